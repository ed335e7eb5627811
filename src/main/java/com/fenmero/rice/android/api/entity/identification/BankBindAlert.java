/*
 * Gson fills hint; getHint returns null if the key is missing.
 */
package com.fenmero.rice.android.api.entity.identification;

/** The notice shown before binding a bank card; empty when there is none. */
public class BankBindAlert {
    private String hint;

    public String getHint() {
        return hint;
    }
}
