/*
 * Wraps a Gson JsonObject of key-value pairs that serializes under the key chopt_dict.
 */
package com.fenmero.rice.android.api.body;

import com.google.gson.annotations.SerializedName;
import com.google.gson.annotations.Expose;
import com.google.gson.JsonObject;

public class FavoriteUpdateBody {

    @Expose
    @SerializedName("chopt_dict")
    public JsonObject keyValues;

    public FavoriteUpdateBody(JsonObject keyValues) {
        this.keyValues = keyValues;
    }

}
