/*
 * Gson body with keywords, an int mode and a query string. The two-argument constructor sets
 * keywords and mode only, so query stays null until assigned.
 */
package com.fenmero.rice.android.api.body;

import com.google.gson.annotations.SerializedName;
import com.google.gson.annotations.Expose;

/**
 * 公私募搜索的请求 body
 */
public class PublicPSearchBody {

    @Expose
    @SerializedName("keywords")
    public String keywords;



    @Expose
    @SerializedName("mode")
    public int mode ;

    @Expose
    @SerializedName("query")
    public String query;




    public PublicPSearchBody(String keywords, int mode) {
        this.keywords = keywords;
        this.mode = mode;
    }

    public PublicPSearchBody() {
    }
}
