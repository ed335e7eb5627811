package com.fenmero.rice.android.services.fundsearch;

import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

import unnamed.JsonExpose;
import unnamed.JsonName;

/**
 * One fund search hit, read from JSON and cached in the search_result table. Because fund_code is
 * unique, each fund is stored at most once.
 */
@DatabaseTable(tableName = "search_result")
public class SearchResult {

    @DatabaseField(generatedId = true)
    public int    id;

    @JsonExpose
    @JsonName("fund_code")
    @DatabaseField(columnName = "fund_code", unique = true)
    public String fundCode;

    @JsonExpose
    @JsonName("fund_name")
    @DatabaseField(columnName = "fund_name")
    public String fundName;

    @JsonExpose
    @JsonName("detail_url")
    @DatabaseField(columnName = "detail_url")
    public String detailUrl;
}
