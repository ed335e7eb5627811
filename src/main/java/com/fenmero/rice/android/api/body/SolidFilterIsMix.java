/*
 * A SolidFilter holding one is_mix flag, written through setIs_mix and read only inside the class.
 */
package com.fenmero.rice.android.api.body;

public class SolidFilterIsMix extends SolidFilter{
    private boolean is_mix;

    private boolean isIs_mix() {
        return is_mix;
    }

    public void setIs_mix(boolean is_mix) {
        this.is_mix = is_mix;
    }
}
