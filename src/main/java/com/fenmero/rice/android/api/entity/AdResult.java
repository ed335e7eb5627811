/*
 * Gson fills this wrapper from the JSON "results" array. items stays null when that key is absent.
 */
package com.fenmero.rice.android.api.entity;

import java.util.List;

import com.google.gson.annotations.SerializedName;

public class AdResult {


    @SerializedName("results")
    private List<AdEntity> items;

    public List<AdEntity> getItems() {
        return items;
    }

    public void setItems(List<AdEntity> items) {
        this.items = items;
    }
}
