/*
 * Holds the roadshow section of MsgTabVideoBean: a list of TabVideoBean items with a
 * latest_timestamp string, the same two fields as the other three section classes.
 */
package com.fenmero.rice.android.api.entity.msg.tab_video;

import java.util.List;

public class RoadshowBean {

    private List<TabVideoBean> items;
    private String latest_timestamp;

    public List<TabVideoBean> getItems() {
        return items;
    }

    public String getLatest_timestamp() {
        return latest_timestamp;
    }

    public void setItems(List<TabVideoBean> items) {
        this.items = items;
    }

    public void setLatest_timestamp(String latest_timestamp) {
        this.latest_timestamp = latest_timestamp;
    }
}
