/*
 * A SolidFilter holding one is_foregin flag, which stays false unless setIs_foregin(true) is
 * called.
 */
package com.fenmero.rice.android.api.body;

public class SolidFilterIsForegin extends SolidFilter{

    private boolean is_foregin;

    public boolean isIs_foregin() {
        return is_foregin;
    }

    public void setIs_foregin(boolean is_foregin) {
        this.is_foregin = is_foregin;
    }
}
