/*
 * Wraps a single bank account string as a request body, its JSON key fixed to "bank_account" by
 * @SerializedName.
 */
package com.fenmero.rice.android.api.body.identification;

import com.google.gson.annotations.SerializedName;

public class BankAccount {

    /**
     * bank_account :
     */

    @SerializedName("bank_account")  private String bank_account;

    public String getBank_account() {
        return bank_account;
    }

    public void setBank_account(String bank_account) {
        this.bank_account = bank_account;
    }
}
