/*
 * Gson maps each snake_case key onto an m-prefixed field through @SerializedName, so the JSON keys
 * stay fixed if the fields are renamed. Every value except the favourite flag is a read-only
 * string.
 */
package com.fenmero.rice.android.api.entity;

import com.google.gson.annotations.SerializedName;

/**
 * Search result item for a trust product (信托), the row of TrustSearchItem.
 */
public class TrustSearchResultItem {
    @SerializedName("id")             private String mId;
    @SerializedName("title")          private String mTitle;
    @SerializedName("time_limit")     private String mTimeLimit;
    @SerializedName("threshold")      private String mThreshold;
    @SerializedName("income")         private String mIncome;
    @SerializedName("detail_path")    private String mDetailPath;
    /**
     * False when the key is absent.
     */
    @SerializedName("is_favorite")    private boolean mIsFavorite;

    public String getId() {
        return mId;
    }

    public String getTitle() {
        return mTitle;
    }

    public String getTimeLimit() {
        return mTimeLimit;
    }

    public String getThreshold() {
        return mThreshold;
    }

    public String getIncome() {
        return mIncome;
    }

    public String getDetailPath() {
        return mDetailPath;
    }

    public boolean isFavorite() {
        return mIsFavorite;
    }

    /**
     * The only setter. It lets the favourite state change on an item after it has been parsed.
     */
    public void setFavorite(boolean favorite) {
        mIsFavorite = favorite;
    }
}
