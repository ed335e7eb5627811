/*
 * Holds one search hit: product and company ids, index name, title, detail link prefix, short
 * names, investment threshold, time limit and a favourite flag, plus a reason string set through
 * setReason. Most values only have getters, so they stay as parsed; only the favourite flag,
 * threshold, time limit and reason can be changed afterwards.
 */
package com.fenmero.rice.android.api.entity;

import com.google.gson.annotations.SerializedName;
import com.google.gson.annotations.Expose;

public class PeSearchResultItem {
    /**
     * The JSON keys differ from the m-prefixed field names, for example "detail_prefix" fills
     * mDetailUrl and "product_abbr_name" fills mProductNameShort, so the annotations, not the
     * field names, set the wire format.
     */
    @SerializedName("product_id")             @Expose private String mProductId;
    @SerializedName("company_id")             @Expose private String mCompanyId;
    @SerializedName("index_name")             @Expose private String mIndexName;
    @SerializedName("title")                  @Expose private String mTitle;
    @SerializedName("detail_prefix")          @Expose private String mDetailUrl;
    @SerializedName("product_abbr_name")      @Expose private String mProductNameShort;
    @SerializedName("company_abbr_name")      @Expose private String mCompanyNameShort;
    @SerializedName("investment_threshold")   @Expose private String mInvestmentThreshold;
    @SerializedName("time_limit")             @Expose private String mTimeLimit;
    /**
     * A primitive boolean, so it reads false when "is_favorite" is absent from the response.
     */
    @SerializedName("is_favorite")            @Expose private boolean mIsFavorited;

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

    /**
     * Replaces the parsed threshold in place, so later reads see the new text rather than the
     * value from the server.
     */
    public void setInvestmentThreshold(String richInvestmentThreshold) {
        mInvestmentThreshold = richInvestmentThreshold;
    }

    public String getTimeLimit() {
        return mTimeLimit;
    }

    public void setTimeLimit(String timeLimit) {
        mTimeLimit = timeLimit;
    }

    /** Why the figures are hidden (sign in, or qualify as an investor), set by the search. */
    private String mReason;

    public void setReason(String reason) {
        mReason = reason;
    }
}
