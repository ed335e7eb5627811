/*
 * setNumber writes the num field, so the JSON key is num, not number; an unset num goes out as 0.
 */
package com.fenmero.rice.android.api.body;

/** Body of the suggestion call: the typed text and how many suggestions to return. */
public class SearchBody {
    private String query;
    private int num;

    public void setQuery(String query) {
        this.query = query;
    }

    public void setNumber(int number) {
        this.num = number;
    }
}
