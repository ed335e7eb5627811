/*
 * Maps one hot fund entry from JSON onto public fields: access limit, detail URL, code, name, fund
 * type, product type and rate. @Expose only takes effect when the Gson instance is built to
 * require it.
 */
package com.fenmero.rice.android.api.entity;

import com.google.gson.annotations.SerializedName;
import com.google.gson.annotations.Expose;

public class HotFund {

    @SerializedName("access_limit") @Expose
    public boolean accessLimit;
    @SerializedName("detail_url") @Expose
    public String detailUrl;
    @SerializedName("fundcode") @Expose
    public String fundCode;
    @SerializedName("fundname") @Expose
    public String fundName;
    @SerializedName("fundtype") @Expose
    public String fundType;
    @SerializedName("prodtype") @Expose
    public String prodType;
    @SerializedName("rate") @Expose
    public String rate;
}
