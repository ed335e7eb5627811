/*
 * Holds one channel row, with read-only getters for the data fields and setters for the state the
 * screen adds. Of the data fields, only show_title can also be set from code. authentication,
 * index, singleTypePosition and seen are transient, so they live only in memory and are never read
 * from or written to data.
 */
package com.fenmero.rice.android.bean.home;

import com.fenmero.rice.android.api.entity.search.ColumnInfoBean;

import java.util.List;

/**
 * One row of a private-securities channel group: a product, a topic or a report. The server sends
 * the group's title, type (the more-list to ask for) and show_title on a group's first row.
 */
public class ProductItemBean {
    private String product_id;
    private String product_abbr_name;
    private String next_url;
    private String title;
    private String type;
    private String summary;
    private String pic;
    private String publish_date;
    private List<ColumnInfoBean> column_info;
    private boolean show_title;
    /** False when the answer hides the figures (code 7001). */
    private transient boolean authentication = true;
    /** The group (0 list, 1 subject, 2 report) and the place in it, set by the channel screen. */
    private transient int index;
    /**
     * singleTypePosition counts within the row's group, so the first row of each group has 0 while
     * index tells which group it is.
     */
    private transient int singleTypePosition;
    /**
     * seen starts false. Because it is transient, the flag is lost whenever the row is rebuilt
     * from data.
     */
    private transient boolean seen;

    public String getProduct_id() {
        return product_id;
    }

    public String getProduct_abbr_name() {
        return product_abbr_name;
    }

    public String getNext_url() {
        return next_url;
    }

    public String getTitle() {
        return title;
    }

    public String getType() {
        return type;
    }

    public String getSummary() {
        return summary;
    }

    public String getPic() {
        return pic;
    }

    public String getPublish_date() {
        return publish_date;
    }

    public List<ColumnInfoBean> getColumn_info() {
        return column_info;
    }

    public boolean isShowTitle() {
        return show_title;
    }

    /**
     * This writes the same field that the data's show_title fills, so a call from the screen
     * overrides the value received.
     */
    public void setShowTitle(boolean showTitle) {
        this.show_title = showTitle;
    }

    public boolean isAuthentication() {
        return authentication;
    }

    public void setAuthentication(boolean authentication) {
        this.authentication = authentication;
    }

    public int getIndex() {
        return index;
    }

    public void setIndex(int index) {
        this.index = index;
    }

    public int getSingleTypePosition() {
        return singleTypePosition;
    }

    public void setSingleTypePosition(int singleTypePosition) {
        this.singleTypePosition = singleTypePosition;
    }

    public boolean isSeen() {
        return seen;
    }

    public void setSeen(boolean seen) {
        this.seen = seen;
    }
}
