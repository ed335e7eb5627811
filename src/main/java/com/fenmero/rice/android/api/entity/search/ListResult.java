/*
 * Generic form of the paged result classes: items keeps the element type T, and a missing total
 * reads as zero.
 */
package com.fenmero.rice.android.api.entity.search;

import java.util.List;

/** One page of a list and the number of all its items. */
public class ListResult<T> {
    private List<T> items;
    private int total;

    public List<T> getItems() {
        return items;
    }

    public int getTotal() {
        return total;
    }
}
