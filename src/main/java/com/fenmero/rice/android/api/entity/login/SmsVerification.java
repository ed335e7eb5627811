/*
 * Fields are public. time is a string, so the wait arrives as text and any caller has to parse it.
 */
package com.fenmero.rice.android.api.entity.login;

/**
 * Answer of the SMS/voice code and login calls: the phone, a token, the code channel (1 SMS,
 * 2 voice) and, when codes are asked too often, the seconds to wait.
 */
public class SmsVerification {
    public String phone;
    public String token;
    public int type;
    public String time;

    public String getToken() {
        return token;
    }
}
