/*
 * Request body carrying a product code and an orders string; the @SerializedName keys equal the
 * field names.
 */
package com.fenmero.rice.android.api.body;

import com.google.gson.annotations.SerializedName;

public class AssetDetailBody {

    public AssetDetailBody() {
    }

    @SerializedName("product_code")
    private String product_code;

    @SerializedName("orders")
    private String orders;

    public String getOrders() {
        return orders;
    }

    public String getProduct_code() {
        return product_code;
    }

    public void setOrders(String orders) {
        this.orders = orders;
    }

    public void setProduct_code(String product_code) {
        this.product_code = product_code;
    }

    /**
     * Fills both fields at once; the no-argument constructor leaves both null for the setters.
     */
    public AssetDetailBody(String product_code, String orders) {
        this.product_code = product_code;
        this.orders = orders;

    }
}
