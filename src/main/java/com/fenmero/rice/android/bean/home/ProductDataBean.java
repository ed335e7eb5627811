/*
 * A label and value pair. Only the value has a setter, so code can replace the figure shown while
 * the label stays as received.
 */
package com.fenmero.rice.android.bean.home;

/** One figure of a private-equity channel product: its label and value. */
public class ProductDataBean {
    private String name;
    private String data;

    public String getName() {
        return name;
    }

    public String getData() {
        return data;
    }

    public void setData(String data) {
        this.data = data;
    }
}
