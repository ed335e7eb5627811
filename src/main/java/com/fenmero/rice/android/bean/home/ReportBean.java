/*
 * A read-only report row. content_id is an int, so an absent id reads as 0; next_url keeps
 * whatever path form the data gives.
 */
package com.fenmero.rice.android.bean.home;

/** A visit report of the private-equity channel. */
public class ReportBean {
    private int content_id;
    private String title;
    private String publish_date;
    private String next_url;

    public int getContent_id() {
        return content_id;
    }

    public String getTitle() {
        return title;
    }

    public String getPublish_date() {
        return publish_date;
    }

    public String getNext_url() {
        return next_url;
    }
}
