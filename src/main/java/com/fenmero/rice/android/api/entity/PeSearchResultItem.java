package com.fenmero.rice.android.api.entity;

import unnamed.ApiField;
import unnamed.ApiMember;

/**
 * Search result item for private equity. Each field is bound to a wire key that differs from its
 * Java name.
 */
public class PeSearchResultItem {
    @ApiField("product_id")             @ApiMember private String mProductId;
    @ApiField("company_id")             @ApiMember private String mCompanyId;
    @ApiField("index_name")             @ApiMember private String mIndexName;
    @ApiField("title")                  @ApiMember private String mTitle;
    /**
     * The detail_prefix key is read into mDetailUrl, so the value may be a prefix rather than a
     * full address.
     */
    @ApiField("detail_prefix")          @ApiMember private String mDetailUrl;
    @ApiField("product_abbr_name")      @ApiMember private String mProductNameShort;
    @ApiField("company_abbr_name")      @ApiMember private String mCompanyNameShort;
    @ApiField("investment_threshold")   @ApiMember private String mInvestmentThreshold;
    @ApiField("time_limit")             @ApiMember private String mTimeLimit;
    /**
     * Defaults to false when the key is absent. setFavorited lets the local state change without a
     * new response.
     */
    @ApiField("is_favorite")            @ApiMember private boolean mIsFavorited;

    public boolean isFavorited() {
        return mIsFavorited;
    }

    public void setFavorited(boolean favorite) {
        mIsFavorited = favorite;
    }

    public String getProductID() {
        return mProductId;
    }

    public String getCompanyID() {
        return mCompanyId;
    }

    public String getIndexName() {
        return mIndexName;
    }

    public String getTitle() {
        return mTitle;
    }

    public String getDetailUrl() {
        return mDetailUrl;
    }

    public String getProductNameShort() {
        return mProductNameShort;
    }

    public String getCompanyNameShort() {
        return mCompanyNameShort;
    }

    public String getInvestmentThreshold() {
        return mInvestmentThreshold;
    }

    public void setInvestmentThreshold(String richInvestmentThreshold) {
        mInvestmentThreshold = richInvestmentThreshold;
    }

    public String getTimeLimit() {
        return mTimeLimit;
    }

    public void setTimeLimit(String timeLimit) {
        mTimeLimit = timeLimit;
    }
}
