/*
 * Adds five string attributes to the shared favorite fields, which Gson reads from the keys in
 * their @SerializedName annotations. Getters return the raw text, except the risk indicator, which
 * substitutes a placeholder for blank values.
 */
package com.fenmero.rice.android.api.entity.favorite;

import com.google.gson.annotations.SerializedName;
import com.google.gson.annotations.Expose;

public class SimuFavoriteResult extends TypedFavoriteResult {

    /**
     * unit_nv and trading_date have no setters, so only deserialization fills them.
     */
    @Expose
    @SerializedName(value = "unit_nv")
    private String mNetValue;

    @Expose
    @SerializedName(value = "rr_since_start")
    private String mSinceStart;

    @Expose
    @SerializedName(value = "rr_in_single_year")
    private String mSingleYear;

    @Expose
    @SerializedName(value = "trading_date")
    private String mTradingDate;

    @Expose
    @SerializedName(value = "risk_indicator")
    private String mRiskIndicator;

    public String getNetValue() {
        return mNetValue;
    }

    /**
     * Null and "" both come back as "--", so a missing key and an empty value display alike; any
     * other string, even "  ", is returned unchanged.
     */
    public String getRiskIndicator() {
        return mRiskIndicator == null || "".equals(mRiskIndicator) ? "--":mRiskIndicator;
    }

    public String getSinceStart() {
        return mSinceStart;
    }

    public String getSingleYear() {
        return mSingleYear;
    }

    public String getTradingDate() {
        return mTradingDate;
    }

    public void setRiskIndicator(String mRiskIndicator) {
        this.mRiskIndicator = mRiskIndicator;
    }

    public void setSinceStart(String mSinceStart) {
        this.mSinceStart = mSinceStart;
    }

    public void setSingleYear(String mSingleYear) {
        this.mSingleYear = mSingleYear;
    }
}
