/*
 * Models a home recommendation result that Gson reads on top of BaseVisibleObj: an index, a banner
 * list, product, topic and report sections, and a research URL. The three section fields start as
 * fresh empty instances, so their getters return non-null values even when the JSON omits them.
 * banner and research_url stay null in that case.
 */
package com.fenmero.rice.android.bean.home;

import com.fenmero.rice.android.api.entity.search.BaseVisibleObj;

import java.util.List;

import com.google.gson.annotations.SerializedName;

/**
 * <p> 首页推荐 </p>
 */
public class SolidChargeResult extends BaseVisibleObj {

    /**
     * Not annotated, so Gson maps it from a key named index; a missing key leaves 0.
     */
    private int index;

    @SerializedName("banner")
    private List<BannerBean> banner;

    @SerializedName("products")
    private ProductsDataBean products = new ProductsDataBean();

    @SerializedName("topic")
    private TopicsDataBean topic = new TopicsDataBean();

    @SerializedName("report")
    private ReportsDataBean report = new ReportsDataBean();

    @SerializedName("research_url")
    private String research_url;

    public int getIndex() {
        return index;
    }

    public void setIndex(int index) {
        this.index = index;
    }

    public String getResearch_url() {
        return research_url;
    }

    public void setResearch_url(String research_url) {
        this.research_url = research_url;
    }

    public List<BannerBean> getBanner() {
        return banner;
    }

    public void setBanner(List<BannerBean> banner) {
        this.banner = banner;
    }

    public ProductsDataBean getProducts() {
        return products;
    }

    public void setProducts(ProductsDataBean products) {
        this.products = products;
    }

    public TopicsDataBean getTopic() {
        return topic;
    }

    public void setTopic(TopicsDataBean topic) {
        this.topic = topic;
    }

    public ReportsDataBean getReport() {
        return report;
    }

    public void setReport(ReportsDataBean report) {
        this.report = report;
    }

    /**
     * The nested section classes do not override toString, so they print as class name plus hash
     * code, and a null banner prints as null.
     */
    @Override
    public String toString() {
        return "SolidChargeResult{" +
                "index=" + index +
                ", research_url='" + research_url + '\'' +
                ", banner=" + banner +
                ", products=" + products +
                ", topic=" + topic +
                ", report=" + report +
                '}';
    }

    /**
     * Declares no fields, so Gson creates an instance and ignores any keys inside the JSON object.
     */
    public static class BannerBean {
    }

    public static class ProductsDataBean {
    }

    public static class TopicsDataBean {
    }

    public static class ReportsDataBean {
    }
}
