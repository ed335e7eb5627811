/*
 * Fund search hit used both as a Gson model for fund_code, fund_name and detail_url and as a row
 * of the ORMLite search_result table.
 */
package com.fenmero.rice.android.services.fundsearch;

import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

@DatabaseTable(tableName = "search_result")
public class SearchResult {

    @DatabaseField(generatedId = true)
    public int    id;

    @Expose
    @SerializedName("fund_code")
    @DatabaseField(columnName = "fund_code", unique = true)
    public String fundCode;

    @Expose
    @SerializedName("fund_name")
    @DatabaseField(columnName = "fund_name")
    public String fundName;

    @Expose
    @SerializedName("detail_url")
    @DatabaseField(columnName = "detail_url")
    public String detailUrl;
}
