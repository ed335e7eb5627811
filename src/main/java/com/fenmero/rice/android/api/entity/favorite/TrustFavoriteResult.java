/*
 * Adds term, expected return, investment threshold and an item order to the shared favorite
 * fields. All four have only getters, so nothing in this class changes them after Gson fills them.
 */
package com.fenmero.rice.android.api.entity.favorite;

import com.google.gson.annotations.SerializedName;
import com.google.gson.annotations.Expose;

public class TrustFavoriteResult extends TypedFavoriteResult {
    @Expose
    @SerializedName(value = "product_term")
    private String mProductTerm;

    @Expose
    @SerializedName(value = "expected_return")
    private String mExpectedReturn;

    @Expose
    @SerializedName(value = "investment_threshold")
    private String mInvestmentThreshold;

    /**
     * A float that stays 0.0f when item_order is absent, so a missing order and an explicit zero
     * read the same.
     */
    @Expose
    @SerializedName(value = "item_order")
    private float mItemOrder;

    public String getExpectedReturn() {
        return mExpectedReturn;
    }

    public String getInvestmentThreshold() {
        return mInvestmentThreshold;
    }

    public float getItemOrder() {
        return mItemOrder;
    }

    public String getProductTerm() {
        return mProductTerm;
    }
}
