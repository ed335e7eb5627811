package com.fenmero.rice.android.api.body;

import unnamed.ApiField;
import unnamed.ApiRequired;

/**
 * All three fields are required and are set only through the constructor.
 */
public class ModifPayPassword {

    @ApiRequired
    @ApiField("voucher_code")
    public String voucher_code;

    @ApiRequired
    @ApiField("token")
    public String token;

    @ApiRequired
    @ApiField("password")
    public String password;

    public ModifPayPassword(String voucher_code, String token, String password) {
        this.voucher_code = voucher_code;
        this.token = token;
        this.password = password;
    }
}
