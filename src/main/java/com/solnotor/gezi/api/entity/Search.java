/*
 * Gson wrapper that maps the search_result array to a list; the list is null when the key is
 * absent.
 */
package com.solnotor.gezi.api.entity;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.fenmero.rice.android.storage.entity.SearchResult;

import java.util.List;

public class Search {

    @Expose
    @SerializedName("search_result")
    public List<SearchResult> searchResultList;
}
