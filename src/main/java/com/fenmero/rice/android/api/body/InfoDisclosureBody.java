/*
 * Request body with one public string, d_type, settable by field, setter or constructor; the
 * no-argument constructor leaves it null.
 */
package com.fenmero.rice.android.api.body;

public class InfoDisclosureBody {

    public InfoDisclosureBody() {
    }

    public String d_type;


    public String getD_type() {
        return d_type;
    }

    public void setD_type(String d_type) {
        this.d_type = d_type;
    }

    public InfoDisclosureBody(String d_type) {
        this.d_type = d_type;
    }
}
