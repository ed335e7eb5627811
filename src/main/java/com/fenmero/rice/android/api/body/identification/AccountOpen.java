/*
 * Carries the two strings for an account opening request, the apply serial and the auth code, with
 * JSON keys fixed by @SerializedName; either one left unset stays null.
 */
package com.fenmero.rice.android.api.body.identification;

import com.google.gson.annotations.SerializedName;

public class AccountOpen {

    /**
     * apply_serial :
     * auth_code :
     */

    @SerializedName("apply_serial") private String apply_serial;
    @SerializedName("auth_code")    private String auth_code;

    public String getApply_serial() {
        return apply_serial;
    }

    public String getAuth_code() {
        return auth_code;
    }

    public void setApply_serial(String apply_serial) {
        this.apply_serial = apply_serial;
    }

    public void setAuth_code(String auth_code) {
        this.auth_code = auth_code;
    }
}
