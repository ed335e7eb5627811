package com.fenmero.rice.android.api.entity;

import java.util.List;

import unnamed.ApiField;
import unnamed.ApiProperty;

/**
 * Raw advanced-search row, converted for display by toSimuSearchResultItem.
 */
public class SimuAdvSearchItem {
    @ApiProperty
    @ApiField("background")
    public String background;

    @ApiProperty
    @ApiField("company_phonetic")
    public String companyPhonetic;

    @ApiProperty
    @ApiField("cmpy_product_num")
    public int companyProductCount;

    @ApiProperty
    @ApiField("detail_url_company")
    public String detailUrlCompany;

    @ApiProperty
    @ApiField("detail_url_product")
    public String detailUrlProduct;

    @ApiProperty
    @ApiField("duration")
    public String duration;

    @ApiProperty
    @ApiField("establishment_date")
    public String establishmentDate;

    @ApiProperty
    @ApiField("establishment_date_accurate")
    public String establishmentDateAccurate;

    @ApiProperty
    @ApiField("establishment_date_fuzzy")
    public String establishmentDateFuzzy;

    @ApiProperty
    @ApiField("index")
    public int index;

    @ApiProperty
    @ApiField("is_show")
    public String isShow;

    @ApiProperty
    @ApiField("is_show_nv")
    public String isShowNv;

    @ApiProperty
    @ApiField("location")
    public String location;

    @ApiProperty
    @ApiField("company_code")
    public String companyCode;

    @ApiProperty
    @ApiField("company_abbr_name")
    public String companyAbbrName;

    @ApiProperty
    @ApiField("managers")
    public List<Manager> manager;

    @ApiProperty
    @ApiField("manager_name")
    public String managerName;

    @ApiProperty
    @ApiField("mger_product_num")
    public int managerProductCount;

    @ApiProperty
    @ApiField("manager_type")
    public String managerType;

    @ApiProperty
    @ApiField("nv_unit")
    public String nvUnit;

    @ApiProperty
    @ApiField("practice_date")
    public String practiceDate;

    @ApiProperty
    @ApiField("product_abbr_name")
    public String productAbbrName;

    @ApiProperty
    @ApiField("product_code")
    public String productCode;

    @ApiProperty
    @ApiField("rank")
    public String rank;

    @ApiProperty
    @ApiField("rr_since_start")
    public String rrSinceStart;

    @ApiProperty
    @ApiField("trading_date")
    public String tradingDate;

    @ApiProperty
    @ApiField("unit_nv")
    public String unitNv;

    @ApiProperty
    @ApiField("update_date")
    public String updateDate;

    /**
     * Builds a fresh item on every call. Both mId and mIndexName come from index, for example
     * index 7 gives "7". Both product name fields get productAbbrName, and mCompanyName takes
     * companyPhonetic, not a full name. mStatus is always 1.
     */
    public SimuSearchResultItem toSimuSearchResultItem() {
        SimuSearchResultItem item = new SimuSearchResultItem();
        item.mId = "" + index;
        item.mProductId = productCode;
        item.mProductName = item.mProductNameShort = productAbbrName;
        item.mStatus = 1;
        item.mCompanyId = companyCode;
        item.mCompanyNameShort = companyAbbrName;
        item.mCompanyName = companyPhonetic;
        // 只取第一个
        if (manager != null && manager.size() > 0) {
            // With several managers only the first is used; with a null or empty list the manager
            // fields stay null.
            item.mManagerId = manager.get(0).getManagerCode();
            item.mManagerName = manager.get(0).getManagerName();
        }
        item.mTotalIncome = rrSinceStart;
        // Concatenating with "" turns a null unitNv into the text "null", not a null reference.
        item.mNetValue = "" + unitNv;
        item.mTradingDate = tradingDate;
        item.mIndexName = "" + index;
        item.mTitle = productAbbrName;
        item.mDetailUrl = detailUrlProduct;
        return item;
    }
}
