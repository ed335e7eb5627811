/*
 * Write-only body of three strings named as their JSON keys: product_id, index_name and title. A
 * default Gson drops any of them left null.
 */
package com.fenmero.rice.android.api.body.earnings;

public class PickBody {
    private String product_id;
    private String index_name;
    private String title;

    public void setProduct_id(String product_id) {
        this.product_id = product_id;
    }

    public void setIndex_name(String index_name) {
        this.index_name = index_name;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
