/*
 * Wraps the search_result list from a Gson response; the list stays null when the key is absent.
 */
package com.fenmero.rice.android.api.entity;

import com.fenmero.rice.android.storage.entity.SearchResult;

import java.util.List;

import com.google.gson.annotations.SerializedName;
import com.google.gson.annotations.Expose;

public class Search {
    @Expose
    @SerializedName("search_result")
    public List<SearchResult> searchResultList;
}
