/*
 * Carries a registration request: phone number, token, password, business type and worker. It can
 * be built empty and filled through setters, or filled at once by the five-argument constructor,
 * whose parameters come in the same order as the fields.
 */
package com.fenmero.rice.android.api.body.login;

import com.google.gson.annotations.SerializedName;

public class RegisterBody {
    public RegisterBody() {
    }

    /**
     * The string arguments are stored as given, including null, so a null argument is left out of
     * the JSON under Gson's default settings, while business_type is always written.
     */
    public RegisterBody(String phone_number, String token, String password, int business_type, String worker) {
        this.phone_number = phone_number;
        this.token = token;
        this.password = password;
        this.business_type = business_type;
        this.worker = worker;
    }

    @SerializedName("phone_number") private String phone_number;
    @SerializedName("token")        private String token;
    @SerializedName("password")     private String password;
    @SerializedName("business_type")private int    business_type;
    @SerializedName("worker")       private String worker;


    public int getBusiness_type() {
        return business_type;
    }

    public String getPassword() {
        return password;
    }

    public String getPhone_number() {
        return phone_number;
    }

    public String getToken() {
        return token;
    }

    public String getWorker() {
        return worker;
    }

    public void setBusiness_type(int business_type) {
        this.business_type = business_type;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    public void setPhone_number(String phone_number) {
        this.phone_number = phone_number;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public void setWorker(String worker) {
        this.worker = worker;
    }
}
