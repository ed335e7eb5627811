package com.fenmero.rice.android.api.body;

import unnamed.ApiField;
import unnamed.ApiRequired;
import unnamed.JsonParser;

/**
 * keyValues is required and is sent as chopt_dict.
 */
public class FavoriteUpdateBody {

    @ApiRequired
    @ApiField("chopt_dict")
    public JsonParser.Dict keyValues;

    public FavoriteUpdateBody(JsonParser.Dict keyValues) {
        this.keyValues = keyValues;
    }

}
