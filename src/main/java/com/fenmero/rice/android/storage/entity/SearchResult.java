/*
 * A Gson-mapped record: the JSON keys fund_code, fund_name and detail_url fill the camelCase
 * fields, while id is matched by its own name.
 */
package com.fenmero.rice.android.storage.entity;

import com.google.gson.annotations.SerializedName;

/**
 * One fund search hit as the search API returns it; stored by SearchResultDao. Same fields as
 * services.fundsearch.SearchResult, the older ORMLite copy.
 */
public class SearchResult {
    public Long id;

    @SerializedName("fund_code")
    public String fundCode;

    @SerializedName("fund_name")
    public String fundName;

    @SerializedName("detail_url")
    public String detailUrl;
}
