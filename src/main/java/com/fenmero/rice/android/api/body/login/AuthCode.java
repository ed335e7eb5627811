/*
 * Carries a verification code request: phone number, business type, code and verify code. The
 * no-argument constructor leaves every field unset for filling through setters or by Gson, while
 * the four-argument one fills them in one call, in the same order as the fields.
 */
package com.fenmero.rice.android.api.body.login;

import com.google.gson.annotations.SerializedName;

public class AuthCode {
    public AuthCode() {
    }
    public AuthCode(String phone_number, int business_type, String code, String verify_code) {
        this.phone_number = phone_number;
        this.business_type = business_type;
        this.code = code;
        this.verify_code = verify_code;
    }

    @SerializedName("phone_number")    private String phone_number;
    /**
     * As a primitive int, business_type is always written, as 0 when the no-argument constructor
     * was used and no setter called.
     */
    @SerializedName("business_type")   private int    business_type;
    @SerializedName("code")            private String code;
    @SerializedName("verify_code")     private String verify_code;

    public int getBusiness_type() {
        return business_type;
    }

    public String getCode() {
        return code;
    }

    public String getPhone_number() {
        return phone_number;
    }

    public String getVerify_code() {
        return verify_code;
    }

    public void setBusiness_type(int business_type) {
        this.business_type = business_type;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public void setPhone_number(String phone_number) {
        this.phone_number = phone_number;
    }

    public void setVerify_code(String verify_code) {
        this.verify_code = verify_code;
    }
}
