/*
 * Request body holding a voucher code, a token and a password, all set together by the constructor
 * and serialized under keys equal to the field names.
 */
package com.fenmero.rice.android.api.body;

import com.google.gson.annotations.SerializedName;
import com.google.gson.annotations.Expose;

public class ModifPayPassword {

    @Expose
    @SerializedName("voucher_code")
    public String voucher_code;

    @Expose
    @SerializedName("token")
    public String token;

    @Expose
    @SerializedName("password")
    public String password;

    public ModifPayPassword(String voucher_code, String token, String password) {
        this.voucher_code = voucher_code;
        this.token = token;
        this.password = password;
    }
}
