/*
 * Represents one row of the combined search list as an itemType code, an optional tag string and
 * six payload slots (company, product, manager, video, news and public fund). Setters fill any
 * slot independently, and nothing ties a slot to itemType, so reading code relies on the code to
 * pick which slot to use.
 */
package com.fenmero.rice.android.api.entity.search;

/**
 * 综合搜索
 */
public class SynthesisEnty {
    /**
     * Eighteen distinct int codes: a content code, a matching MORE code and a TITLE code for each
     * of six categories. In the first three pairs MORE is the base plus 3 (FUND 1 gives FUND_MORE
     * 4); in the later three it is the base plus 103 (VIDEO 104 gives VIDEO_MORE 207). Each value
     * is written out by hand, so a new category needs fresh values that clash with none of these.
     */
    public static final int FUND = 1;
    public static final int FUND_MORE = 4;

    public static final int COMPANY = 2;
    public static final int COMPANY_MORE = 5;

    public static final int MANAGER = 3;
    public static final int MANAGER_MORE = 6;

    public static final int VIDEO = 104;
    public static final int VIDEO_MORE = 207;

    public static final int NEWS = 105;
    public static final int NEWS_MORE = 208;

    public static final int FUND_PUBLIC = 106;
    public static final int FUND_PUBLIC_MORE = 209;

    public static final int TITLE_FUND = 7;
    public static final int TITLE_COMPANY = 8;
    public static final int TITLE_MANAGER = 9;
    public static final int TITLE_VIDEO = 300;
    public static final int TITLE_NEWS = 301;
    public static final int TITLE_FUND_PUBLIC = 302;


    /**
     * One display label per category. Nothing in this class maps a label to its int code.
     */
    public static final String SEARCH_TAG_FUND = "私募基金";
    public static final String SEARCH_TAG_COMPANY = "基金公司";
    public static final String SEARCH_TAG_MANAGER = "基金经理";
    public static final String SEARCH_TAG_VIDEO = "视频";
    public static final String SEARCH_TAG_NEWS = "资讯";
    public static final String SEARCH_TAG_FUND_PUBLIC = "公募基金";

    /**
     * Defaults to 0, which matches none of the codes above, until setItemType runs.
     */
    private int itemType;

    private CompanyEnty company;
    private ProductEnty product;
    private ManagerEnty manager;
    private SearchVideoEntity videoEntity;
    private SearchNewsEntity newsEntity;
    private PublicFundEntity mPublicPFund;

    /**
     * Free text: setTag stores any string, including null, without checking it against the
     * SEARCH_TAG_ labels.
     */
    private String tag;

    public CompanyEnty getCompany() {
        return company;
    }

    public int getItemType() {
        return itemType;
    }

    public ManagerEnty getManager() {
        return manager;
    }

    public SearchNewsEntity getNewsEntity() {
        return newsEntity;
    }

    public ProductEnty getProduct() {
        return product;
    }

    public PublicFundEntity getPublicPFund() {
        return mPublicPFund;
    }

    public String getTag() {
        return tag;
    }

    public SearchVideoEntity getVideoEntity() {
        return videoEntity;
    }

    public void setCompany(CompanyEnty company) {
        this.company = company;
    }

    public void setItemType(int itemType) {
        this.itemType = itemType;
    }

    public void setManager(ManagerEnty manager) {
        this.manager = manager;
    }

    public void setNewsEntity(SearchNewsEntity newsEntity) {
        this.newsEntity = newsEntity;
    }

    public void setProduct(ProductEnty product) {
        this.product = product;
    }

    public void setPublicPFund(PublicFundEntity publicPFund) {
        mPublicPFund = publicPFund;
    }

    public void setTag(String tag) {
        this.tag = tag;
    }

    public void setVideoEntity(SearchVideoEntity videoEntity) {
        this.videoEntity = videoEntity;
    }
}
