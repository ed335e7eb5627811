/*
 * Wraps a list of suggestion items, which stays null when it is never set.
 */
package com.fenmero.rice.android.api.entity.search;

import java.util.List;

/** Suggested search words for the typed text. */
public class Suggestion {
    private List<ItemsBean> items;

    public List<ItemsBean> getItems() {
        return items;
    }
}
