/*
 * Holds one search result entry, filled either by Gson from the keys named in SerializedName or by
 * SimuAdvSearchItem.toSimuSearchResultItem, which writes the public fields directly. Getters
 * return fields unchanged. Only total income, the favorite flag and the reason have setters, so
 * those are the only values changed through methods.
 */
package com.fenmero.rice.android.api.entity;

import com.google.gson.annotations.SerializedName;
import com.google.gson.annotations.Expose;

public class SimuSearchResultItem {
    @Expose
    @SerializedName("index_name")
    public String mIndexName;

    @Expose
    @SerializedName("title")
    public String mTitle;

    @Expose
    @SerializedName("product_full_name")
    public String mProductName;

    @Expose
    @SerializedName("product_abbr_name")
    public String mProductNameShort;

    @Expose
    @SerializedName("company_full_name")
    public String mCompanyName;

    @Expose
    @SerializedName("company_abbr_name")
    public String mCompanyNameShort;

    @Expose
    @SerializedName("unit_nv")
    public String mNetValue;

    public void setTotalIncome(String totalIncome) {
        mTotalIncome = totalIncome;
    }

    /**
     * Overwrites the flag that Gson reads from is_favorite. Conversion from SimuAdvSearchItem
     * leaves it false until this is called.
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

    @Expose
    @SerializedName("trading_date")
    public String mTradingDate;

    @Expose
    @SerializedName("id")
    public String mId;

    @Expose
    @SerializedName("product_id")
    public String mProductId;

    /**
     * Primitive int, so it is 0 when the key is absent, while the conversion path always sets 1.
     */
    @Expose
    @SerializedName("product_status")
    public int mStatus;

    @Expose
    @SerializedName("is_favorite")
    public boolean mIsFavorited;

    @Expose
    @SerializedName("company_id")
    public String mCompanyId;

    @Expose
    @SerializedName("manager_id")
    public String mManagerId;

    @Expose
    @SerializedName("manager_name")
    public String mManagerName;

    @Expose
    @SerializedName("rr_since_start")
    public String mTotalIncome;

    /**
     * Bound to detail_prefix, not detail_url, yet SimuAdvSearchItem copies a full product URL into
     * it, so its content depends on which path built the item.
     */
    @Expose
    @SerializedName("detail_prefix")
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

    @Expose
    @SerializedName("max_drawdown")
    public String mMaxDrawDown;

    /** Why the figures are hidden (sign in, or qualify as an investor), set by the search. */
    public String mReason;

    public String getMaxDrawDown() {
        return mMaxDrawDown;
    }

    /**
     * mReason has no Expose or SerializedName, so a Gson built to require Expose never fills it.
     * This setter and direct assignment are the ways it gets a value.
     */
    public void setReason(String reason) {
        mReason = reason;
    }
}
