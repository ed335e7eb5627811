/*
 * Collects the phone number, identity card, verification code, bank account and customer name for
 * an account authentication request, as five strings with getters and setters. Each
 * @SerializedName repeats its field's own name, which pins the JSON keys so that renaming a Java
 * field does not change them.
 */
package com.fenmero.rice.android.api.body.identification;

import com.google.gson.annotations.SerializedName;

public class AccountAuth {
    /**
     * phone_number :
     * identity_card :
     * verify_code :
     * bank_account :
     * customer_name :
     */

    @SerializedName("phone_number")  private String phone_number;
    /**
     * No field has a default, so anything not set stays null and, under Gson's default settings,
     * is left out of the written JSON rather than sent as an empty value.
     */
    @SerializedName("identity_card") private String identity_card;
    @SerializedName("verify_code")   private String verify_code;
    @SerializedName("bank_account")  private String bank_account;
    @SerializedName("customer_name") private String customer_name;

    public String getBank_account() {
        return bank_account;
    }

    public String getCustomer_name() {
        return customer_name;
    }

    public String getIdentity_card() {
        return identity_card;
    }

    public String getPhone_number() {
        return phone_number;
    }

    public String getVerify_code() {
        return verify_code;
    }

    public void setBank_account(String bank_account) {
        this.bank_account = bank_account;
    }

    public void setCustomer_name(String customer_name) {
        this.customer_name = customer_name;
    }

    public void setIdentity_card(String identity_card) {
        this.identity_card = identity_card;
    }

    public void setPhone_number(String phone_number) {
        this.phone_number = phone_number;
    }

    public void setVerify_code(String verify_code) {
        this.verify_code = verify_code;
    }
}
