/*
 * A SolidFilter holding one is_chosen flag for SolidBody.filter_arr, false until set.
 */
package com.fenmero.rice.android.api.body;

public class SolidFilterIsChosen extends SolidFilter {
    private boolean is_chosen;

    public boolean isIs_chosen() {
        return is_chosen;
    }

    public void setIs_chosen(boolean is_chosen) {
        this.is_chosen = is_chosen;
    }
}
