/*
 * Adds product fields to ProductEnty for Gson: a name, a next URL, an image URL, a replacement
 * string, a fof type and a list of ProductDataBean. Each annotation repeats its field name, which
 * pins the JSON key so that renaming a field does not change what is read or written.
 */
package com.fenmero.rice.android.bean.home;

import com.fenmero.rice.android.api.entity.search.ProductEnty;

import java.util.List;

import com.google.gson.annotations.SerializedName;

public class PrivateEquityProductBean extends ProductEnty {

    @SerializedName("product_name")
    private String product_name;
    @SerializedName("next_url")
    private String next_url;
    @SerializedName("img_url")
    private String img_url;
    @SerializedName("replace_str")
    private String replace_str;
    @SerializedName("fof_type")
    private String fof_type;
    /**
     * Has no initializer, so it stays null when the JSON lacks product_data or when the object is
     * built directly; check for null before iterating.
     */
    @SerializedName("product_data")
    private List<ProductDataBean> product_data;

    public String getProduct_name() {
        return product_name;
    }

    public void setProduct_name(String product_name) {
        this.product_name = product_name;
    }

    public String getNext_url() {
        return next_url;
    }

    public void setNext_url(String next_url) {
        this.next_url = next_url;
    }

    public String getImg_url() {
        return img_url;
    }

    public void setImg_url(String img_url) {
        this.img_url = img_url;
    }

    public String getReplace_str() {
        return replace_str;
    }

    public void setReplace_str(String replace_str) {
        this.replace_str = replace_str;
    }

    public String getFof_type() {
        return fof_type;
    }

    public void setFof_type(String fof_type) {
        this.fof_type = fof_type;
    }

    public List<ProductDataBean> getProduct_data() {
        return product_data;
    }

    public void setProduct_data(List<ProductDataBean> product_data) {
        this.product_data = product_data;
    }

}
