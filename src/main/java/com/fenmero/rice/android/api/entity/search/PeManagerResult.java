/*
 * Pairs a list of manager beans with their overall count. Both are read-only, so an absent list
 * reads as null and an absent total as zero.
 */
package com.fenmero.rice.android.api.entity.search;

import java.util.List;

/** One page of private-equity managers and the number of all of them. */
public class PeManagerResult {
    private List<PeManagerBean> items;
    private int total;

    public List<PeManagerBean> getItems() {
        return items;
    }

    public int getTotal() {
        return total;
    }
}
