/*
 * Gson fills items from the items key; getItems returns null when that key is missing.
 */
package com.fenmero.rice.android.api.entity;

import com.fenmero.rice.android.api.entity.search.ProductEnty;

import java.util.List;

/** One page of the quasi-fixed-income product list. */
public class SolidResult {
    private List<ProductEnty> items;

    public List<ProductEnty> getItems() {
        return items;
    }
}
