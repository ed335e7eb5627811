/*
 * Both fields are public and set together by the only constructor; Gson sends them as phone_number
 * and password.
 */
package com.fenmero.rice.android.api.body.login;

/**
 * Request body of the password login.
 */
public class LoginPassword {
    public String phone_number;
    public String password;

    public LoginPassword(String phone_number, String password) {
        this.phone_number = phone_number;
        this.password = password;
    }
}
