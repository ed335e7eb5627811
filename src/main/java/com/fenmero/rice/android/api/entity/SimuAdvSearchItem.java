/*
 * Holds one advanced-search row bound by Gson and converts it into the SimuSearchResultItem shape
 * read by that class's getters. Most fields are kept as text; index and the two product counts are
 * ints.
 */
package com.fenmero.rice.android.api.entity;

import java.util.List;

import com.google.gson.annotations.SerializedName;
import com.google.gson.annotations.Expose;

public class SimuAdvSearchItem {
    @Expose
    @SerializedName("background")
    public String background;

    @Expose
    @SerializedName("company_phonetic")
    public String companyPhonetic;

    @Expose
    @SerializedName("cmpy_product_num")
    public int companyProductCount;

    @Expose
    @SerializedName("detail_url_company")
    public String detailUrlCompany;

    @Expose
    @SerializedName("detail_url_product")
    public String detailUrlProduct;

    @Expose
    @SerializedName("duration")
    public String duration;

    @Expose
    @SerializedName("establishment_date")
    public String establishmentDate;

    @Expose
    @SerializedName("establishment_date_accurate")
    public String establishmentDateAccurate;

    @Expose
    @SerializedName("establishment_date_fuzzy")
    public String establishmentDateFuzzy;

    @Expose
    @SerializedName("index")
    public int index;

    @Expose
    @SerializedName("is_show")
    public String isShow;

    @Expose
    @SerializedName("is_show_nv")
    public String isShowNv;

    @Expose
    @SerializedName("location")
    public String location;

    @Expose
    @SerializedName("company_code")
    public String companyCode;

    @Expose
    @SerializedName("company_abbr_name")
    public String companyAbbrName;

    @Expose
    @SerializedName("managers")
    public List<Manager> manager;

    @Expose
    @SerializedName("manager_name")
    public String managerName;

    @Expose
    @SerializedName("mger_product_num")
    public int managerProductCount;

    @Expose
    @SerializedName("manager_type")
    public String managerType;

    @Expose
    @SerializedName("nv_unit")
    public String nvUnit;

    @Expose
    @SerializedName("practice_date")
    public String practiceDate;

    @Expose
    @SerializedName("product_abbr_name")
    public String productAbbrName;

    @Expose
    @SerializedName("product_code")
    public String productCode;

    @Expose
    @SerializedName("rank")
    public String rank;

    @Expose
    @SerializedName("rr_since_start")
    public String rrSinceStart;

    @Expose
    @SerializedName("trading_date")
    public String tradingDate;

    @Expose
    @SerializedName("unit_nv")
    public String unitNv;

    @Expose
    @SerializedName("update_date")
    public String updateDate;

    /**
     * Copies field by field into a new item; unmapped fields such as mIsFavorited, mMaxDrawDown
     * and mReason keep their defaults. For example, index 7 and productAbbrName "Alpha" give mId
     * and mIndexName "7", and mProductName, mProductNameShort and mTitle all "Alpha".
     */
    public SimuSearchResultItem toSimuSearchResultItem() {
        SimuSearchResultItem item = new SimuSearchResultItem();
        item.mId = "" + index;
        item.mProductId = productCode;
        item.mProductName = item.mProductNameShort = productAbbrName;
        // Fixed to 1 whatever the source row says, since this class has no status field.
        item.mStatus = 1;
        item.mCompanyId = companyCode;
        item.mCompanyNameShort = companyAbbrName;
        // The full-name slot takes companyPhonetic, not a full company name, as no such field
        // exists here.
        item.mCompanyName = companyPhonetic;
        // 只取第一个
        if (manager != null && manager.size() > 0) {
            item.mManagerId = manager.get(0).getManagerCode();
            item.mManagerName = manager.get(0).getManagerName();
        }
        item.mTotalIncome = rrSinceStart;
        // String concatenation turns a null unitNv into the text null rather than a null
        // reference, unlike the direct copies around it.
        item.mNetValue = "" + unitNv;
        item.mTradingDate = tradingDate;
        item.mIndexName = "" + index;
        item.mTitle = productAbbrName;
        item.mDetailUrl = detailUrlProduct;
        return item;
    }
}
