/*
 * Pairs a list of manager entries with a count of all matches. Both are read-only, so a missing
 * list stays null and a missing total stays zero.
 */
package com.fenmero.rice.android.api.entity.search;

import java.util.List;

/** One page of ManagerEnty search results and the number of all matches. */
public class ManagerResult {
    private List<ManagerEnty> items;
    private int total;

    public List<ManagerEnty> getItems() {
        return items;
    }

    public int getTotal() {
        return total;
    }
}
