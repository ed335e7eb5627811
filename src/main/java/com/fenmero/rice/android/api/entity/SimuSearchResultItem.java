package com.fenmero.rice.android.api.entity;

import unnamed.ApiField;
import unnamed.ApiProperty;

/**
 * Fields are bound by ApiField keys, or filled directly by
 * SimuAdvSearchItem.toSimuSearchResultItem. Some fields have getters with ID spelled in capitals,
 * and some are declared below the accessors.
 */
public class SimuSearchResultItem {
    @ApiProperty
    @ApiField("index_name")
    public String mIndexName;

    @ApiProperty
    @ApiField("title")
    public String mTitle;

    @ApiProperty
    @ApiField("product_full_name")
    public String mProductName;

    @ApiProperty
    @ApiField("product_abbr_name")
    public String mProductNameShort;

    @ApiProperty
    @ApiField("company_full_name")
    public String mCompanyName;

    @ApiProperty
    @ApiField("company_abbr_name")
    public String mCompanyNameShort;

    @ApiProperty
    @ApiField("unit_nv")
    public String mNetValue;

    public void setTotalIncome(String totalIncome) {
        mTotalIncome = totalIncome;
    }

    /**
     * Only mTotalIncome and mIsFavorited have setters; the other fields are public and assigned
     * directly.
     */
    public void setFavorited(boolean favorited) {
        mIsFavorited = favorited;
    }

    public String getIndexName() {
        return mIndexName;
    }

    public String getTitle() {
        return mTitle;
    }

    public String getProductNameShort() {
        return mProductNameShort;
    }

    public String getCompanyNameShort() {
        return mCompanyNameShort;
    }

    public String getNetValue() {
        return mNetValue;
    }

    public String getTotalIncome() {
        return mTotalIncome;
    }

    public boolean isFavorited() {
        return mIsFavorited;
    }

    public String getTradingDate() {
        return mTradingDate;
    }

    @ApiProperty
    @ApiField("trading_date")
    public String mTradingDate;

    @ApiProperty
    @ApiField("id")
    public String mId;

    @ApiProperty
    @ApiField("product_id")
    public String mProductId;

    @ApiProperty
    @ApiField("product_status")
    public int mStatus;

    @ApiProperty
    @ApiField("is_favorite")
    public boolean mIsFavorited;

    @ApiProperty
    @ApiField("company_id")
    public String mCompanyId;

    @ApiProperty
    @ApiField("manager_id")
    public String mManagerId;

    @ApiProperty
    @ApiField("manager_name")
    public String mManagerName;

    @ApiProperty
    @ApiField("rr_since_start")
    public String mTotalIncome;

    /**
     * Bound from the key "detail_prefix", but the conversion fills it with the full product detail
     * URL.
     */
    @ApiProperty
    @ApiField("detail_prefix")
    public String mDetailUrl;

    public String getProductID() {
        return mProductId;
    }

    public String getID() {
        return mId;
    }

    public String getCompanyID() {
        return mCompanyId;
    }

    public String getManagerID() {
        return mManagerId;
    }

    public String getManagerName() {
        return mManagerName;
    }

    public int getStatus() {
        return mStatus;
    }

    public String getProductName() {
        return mProductName;
    }

    public String getCompanyName() {
        return mCompanyName;
    }

    public String getDetailUrl() {
        return mDetailUrl;
    }
}
