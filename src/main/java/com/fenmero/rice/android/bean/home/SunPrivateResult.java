/*
 * Like GSfofResult without a report. Gson fills items, a list of rows of ProductItemBean, and maps
 * productItemBeanList under its own field name; both start empty, so absent keys yield empty
 * lists.
 */
package com.fenmero.rice.android.bean.home;

import java.util.ArrayList;
import java.util.List;

import com.google.gson.annotations.SerializedName;

/**
 * <p> 首页推荐 </p>
 */
public class SunPrivateResult {

    @SerializedName(value = "items")
    private List<List<ProductItemBean>> items = new ArrayList<>();

    private List<ProductItemBean> productItemBeanList = new ArrayList<>();

    public List<List<ProductItemBean>> getItems() {
        return items;
    }

    public void setItems(List<List<ProductItemBean>> items) {
        this.items = items;
    }

    public List<ProductItemBean> getProductItemBeanList() {
        return productItemBeanList;
    }

    public void setProductItemBeanList(List<ProductItemBean> productItemBeanList) {
        this.productItemBeanList = productItemBeanList;
    }

}
