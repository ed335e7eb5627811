/*
 * Pairs a list of product entries with a count of all matches. Both are read-only, so a missing
 * list stays null and a missing total stays zero.
 */
package com.fenmero.rice.android.api.entity.search;

import java.util.List;

/** One page of ProductEnty search results and the number of all matches. */
public class ProductResult {
    private List<ProductEnty> items;
    private int total;

    public List<ProductEnty> getItems() {
        return items;
    }

    public int getTotal() {
        return total;
    }
}
