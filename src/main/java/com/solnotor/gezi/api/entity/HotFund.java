/*
 * Gson-mapped record for one fund entry, with each field filled from the JSON key named in its
 * annotation; rate stays a string as received.
 */
package com.solnotor.gezi.api.entity;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class HotFund {

    @Expose
    @SerializedName("detail_url")
    public String detailUrl;

    @Expose
    @SerializedName("fundcode")
    public String fundCode;

    @Expose
    @SerializedName("fundname")
    public String fundName;

    @Expose
    @SerializedName("fundtype")
    public String fundType;

    @Expose
    @SerializedName("rate")
    public String rate;

    @Expose
    @SerializedName("prodtype")
    public String prodType;

    /**
     * Defaults to false when the key is absent.
     */
    @Expose
    @SerializedName("access_limit")
    public boolean accessLimit;

}
