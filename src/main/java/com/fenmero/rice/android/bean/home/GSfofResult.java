/*
 * Holds a Gson-mapped result: "items" is a list of rows, each a list of ProductItemBean, and the
 * key "report" lands in report_url. productItemBeanList is mapped under its own field name. Both
 * lists start empty, so a missing key leaves an empty list.
 */
package com.fenmero.rice.android.bean.home;

import java.util.ArrayList;
import java.util.List;

import com.google.gson.annotations.SerializedName;

public class GSfofResult {

    @SerializedName("items")
    private List<List<ProductItemBean>> items = new ArrayList<>();
    @SerializedName("report")
    private String report_url;

    private List<ProductItemBean> productItemBeanList = new ArrayList<>();

    /**
     * Returns the stored list itself, so callers that add to it change this object.
     */
    public List<List<ProductItemBean>> getItems() {
        return items;
    }

    public void setItems(List<List<ProductItemBean>> items) {
        this.items = items;
    }

    public String getReport_url() {
        return report_url;
    }

    public void setReport_url(String report_url) {
        this.report_url = report_url;
    }

    public List<ProductItemBean> getProductItemBeanList() {
        return productItemBeanList;
    }

    public void setProductItemBeanList(List<ProductItemBean> productItemBeanList) {
        this.productItemBeanList = productItemBeanList;
    }
}
