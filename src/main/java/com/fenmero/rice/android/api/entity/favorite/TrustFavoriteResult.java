package com.fenmero.rice.android.api.entity.favorite;

import unnamed.ApiField;
import unnamed.ApiMember;

/**
 * Favorite entry for the "trust" kind. Unlike its siblings it has getters only, so values are set
 * solely through field mapping.
 */
public class TrustFavoriteResult extends TypedFavoriteResult {
    @ApiMember
    @ApiField(value = "product_term")
    private String mProductTerm;

    @ApiMember
    @ApiField(value = "expected_return")
    private String mExpectedReturn;

    @ApiMember
    @ApiField(value = "investment_threshold")
    private String mInvestmentThreshold;

    /**
     * The only float in these entries; when the key is absent it keeps the Java default of 0.0.
     */
    @ApiMember
    @ApiField(value = "item_order")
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
