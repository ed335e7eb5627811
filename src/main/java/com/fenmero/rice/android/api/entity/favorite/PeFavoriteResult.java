/*
 * Adds six string attributes to the shared favorite fields, which Gson reads from the keys in
 * their @SerializedName annotations. Every getter returns the stored text as is and every setter
 * overwrites it, with no parsing, validation or defaults, so null means the key was missing or
 * never set.
 */
package com.fenmero.rice.android.api.entity.favorite;

import com.google.gson.annotations.SerializedName;
import com.google.gson.annotations.Expose;

public class PeFavoriteResult extends TypedFavoriteResult {
    @Expose
    @SerializedName(value = "subscribe_threshold")
    private String subscribe_threshold;

    @Expose
    @SerializedName(value = "investment_orientation")
    private String investment_orientation;

    /**
     * pe_term and time_limit are separate keys held independently; neither stands in for the other
     * when absent.
     */
    @Expose
    @SerializedName(value = "pe_term")
    private String mPeTerm;

    @Expose
    @SerializedName(value = "time_limit")
    private String mTimeLimit;

    /**
     * investment_threshold is distinct from subscribe_threshold above; both are kept and neither
     * is derived from the other.
     */
    @Expose
    @SerializedName(value = "investment_threshold")
    private String mInvestmentThreshold;

    /**
     * The unit for subscribe_threshold comes under its own key and is never joined to the amount
     * here.
     */
    @Expose
    @SerializedName(value = "subscribe_threshold_unit")
    private String subscribe_threshold_unit;

    public String getInvestmentThreshold() {
        return mInvestmentThreshold;
    }

    public String getInvestment_orientation() {
        return investment_orientation;
    }

    public String getPeTerm() {
        return mPeTerm;
    }

    public String getSubscribe_threshold() {
        return subscribe_threshold;
    }

    public String getSubscribe_threshold_unit() {
        return subscribe_threshold_unit;
    }

    public String getTimeLimit() {
        return mTimeLimit;
    }

    public void setInvestmentThreshold(String mInvestmentThreshold) {
        this.mInvestmentThreshold = mInvestmentThreshold;
    }

    public void setInvestment_orientation(String investment_orientation) {
        this.investment_orientation = investment_orientation;
    }

    public void setPeTerm(String mPeTerm) {
        this.mPeTerm = mPeTerm;
    }

    public void setSubscribe_threshold(String subscribe_threshold) {
        this.subscribe_threshold = subscribe_threshold;
    }

    public void setSubscribe_threshold_unit(String subscribe_threshold_unit) {
        this.subscribe_threshold_unit = subscribe_threshold_unit;
    }

    public void setTimeLimit(String mTimeLimit) {
        this.mTimeLimit = mTimeLimit;
    }
}
