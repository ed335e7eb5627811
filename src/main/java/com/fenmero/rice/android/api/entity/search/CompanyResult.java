/*
 * Pairs a list of company entries with a count of all matches. Both are only read through getters,
 * so a missing list stays null and a missing total stays zero.
 */
package com.fenmero.rice.android.api.entity.search;

import java.util.List;

/** One page of CompanyEnty search results and the number of all matches. */
public class CompanyResult {
    private List<CompanyEnty> items;
    private int total;

    public List<CompanyEnty> getItems() {
        return items;
    }

    public int getTotal() {
        return total;
    }
}
