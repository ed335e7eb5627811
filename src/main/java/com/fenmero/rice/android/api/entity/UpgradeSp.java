/*
 * One int that, having no setter, is set only through the constructor; Gson writes it and reads it
 * back under version_code.
 */
package com.fenmero.rice.android.api.entity;

/**
 * The upgrade the user closed without updating, kept in AppPreferences.closeUpdate: that version
 * and older ones are not offered again.
 */
public class UpgradeSp {
    private int version_code;

    public UpgradeSp(int version_code) {
        this.version_code = version_code;
    }

    public int getVersion_code() {
        return version_code;
    }
}
