/*
 * Holds a single apply_serial string through its getter and setter; it stays null until set.
 */
package com.fenmero.rice.android.api.entity.identification;

public class AccountVerify {

    private String apply_serial;

    public String getApply_serial() {
        return apply_serial;
    }

    public void setApply_serial(String apply_serial) {
        this.apply_serial = apply_serial;
    }
}
