/*
 * A SolidFilter holding one collect_status_sale string for SolidBody.filter_arr; it stays null
 * until the setter is called.
 */
package com.fenmero.rice.android.api.body;

public class SolidFilterCollectStatusSale extends SolidFilter {
    private String collect_status_sale;

    public String getCollect_status_sale() {
        return collect_status_sale;
    }

    public void setCollect_status_sale(String collect_status_sale) {
        this.collect_status_sale = collect_status_sale;
    }
}
