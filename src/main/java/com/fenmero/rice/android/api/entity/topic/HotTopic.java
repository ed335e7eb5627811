/*
 * Holds the hot-topic strings read from the "items" key; getItems returns null when the key is
 * absent.
 */
package com.fenmero.rice.android.api.entity.topic;

import java.util.List;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class HotTopic {
    @Expose
    @SerializedName("items")
    private List<String> mItems;

    public List<String> getItems() {
        return mItems;
    }
}
