package com.fenmero.rice.android.api.entity.topic;

import java.util.List;

import unnamed.FieldMarker;
import unnamed.ApiField;

public class HotTopic {
    /**
     * Bound from the "items" key; null if absent.
     */
    @FieldMarker
    @ApiField("items")
    private List<String> mItems;

    public List<String> getItems() {
        return mItems;
    }
}
