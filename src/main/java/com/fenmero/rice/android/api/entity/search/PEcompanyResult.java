/*
 * Pairs a list of company beans with their overall count. Both are read-only, so an absent list
 * reads as null and an absent total as zero.
 */
package com.fenmero.rice.android.api.entity.search;

import java.util.List;

/** One page of private-equity companies and the number of all of them. */
public class PEcompanyResult {
    private List<PEcompanyBean> items;
    private int total;

    public List<PEcompanyBean> getItems() {
        return items;
    }

    public int getTotal() {
        return total;
    }
}
