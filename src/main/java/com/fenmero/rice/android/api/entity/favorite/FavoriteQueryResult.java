/*
 * Holds the result of a favorites query as four lists of OptionalProductEnty, one per JSON key,
 * filled by Gson. A key absent from the response leaves its list null, not empty, so callers must
 * check before iterating.
 */
package com.fenmero.rice.android.api.entity.favorite;

import com.fenmero.rice.android.api.entity.optional.OptionalProductEnty;

import java.util.List;

import com.google.gson.annotations.SerializedName;
import com.google.gson.annotations.Expose;

public class FavoriteQueryResult {
    @Expose
    @SerializedName(value = "simu")
    private List<OptionalProductEnty> mSimuFavoriteResults;

    @Expose
    @SerializedName(value = "pe")
    private List<OptionalProductEnty> mPeFavoriteResults;

    @Expose
    @SerializedName(value = "trust")
    private List<OptionalProductEnty> mTrustFavoriteResults;

    /**
     * The quasi_fixed key fills this field, and getSolidFavoriteResults returns it.
     */
    @Expose
    @SerializedName(value = "quasi_fixed")
    private List<OptionalProductEnty> mSolidFavoriteResults;

    public List<OptionalProductEnty> getPeFavoriteResults() {
        return mPeFavoriteResults;
    }

    public List<OptionalProductEnty> getSimuFavoriteResults() {
        return mSimuFavoriteResults;
    }

    public List<OptionalProductEnty> getSolidFavoriteResults() {
        return mSolidFavoriteResults;
    }

    public List<OptionalProductEnty> getTrustFavoriteResults() {
        return mTrustFavoriteResults;
    }
}
