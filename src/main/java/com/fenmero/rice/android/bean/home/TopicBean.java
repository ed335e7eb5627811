/*
 * A read-only topic row whose fields come only from data. product_id is kept as a string and is
 * never parsed as a number here.
 */
package com.fenmero.rice.android.bean.home;

/** A product topic of the private-equity channel. */
public class TopicBean {
    private String product_id;
    private String title;
    private String summary;
    private String pic;
    private String next_url;

    public String getProduct_id() {
        return product_id;
    }

    public String getTitle() {
        return title;
    }

    public String getSummary() {
        return summary;
    }

    public String getPic() {
        return pic;
    }

    public String getNext_url() {
        return next_url;
    }
}
