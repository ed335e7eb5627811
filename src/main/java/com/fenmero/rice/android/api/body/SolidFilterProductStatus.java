/*
 * A SolidFilter holding one product_status string, null until setProduct_status is called.
 */
package com.fenmero.rice.android.api.body;

public class SolidFilterProductStatus extends SolidFilter{
    private String product_status;

    public String getProduct_status() {
        return product_status;
    }

    public void setProduct_status(String product_status) {
        this.product_status = product_status;
    }
}
