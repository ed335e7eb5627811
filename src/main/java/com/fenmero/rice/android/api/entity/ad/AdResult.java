/*
 * Wraps the JSON results array as AdEntity items. The list starts empty, so getItems stays
 * non-null until setItems replaces it.
 */
package com.fenmero.rice.android.api.entity.ad;

import java.util.ArrayList;
import java.util.List;

import com.google.gson.annotations.SerializedName;

public class AdResult {
    @SerializedName("results")
    private List<AdEntity> items = new ArrayList<>();

    public List<AdEntity> getItems() {
        return items;
    }

    public void setItems(List<AdEntity> items) {
        this.items = items;
    }
}
