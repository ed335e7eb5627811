package com.fenmero.rice.android.api.body;

import com.google.gson.annotations.SerializedName;
import com.google.gson.annotations.Expose;
import unnamed.JsonParser;

/**
 * keyValues is required and is sent as chopt_dict.
 */
public class FavoriteUpdateBody {

    @Expose
    @SerializedName("chopt_dict")
    public JsonParser.Dict keyValues;

    public FavoriteUpdateBody(JsonParser.Dict keyValues) {
        this.keyValues = keyValues;
    }

}
