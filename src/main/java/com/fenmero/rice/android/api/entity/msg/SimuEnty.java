package com.fenmero.rice.android.api.entity.msg;

import java.util.List;

public class SimuEnty {
    private String latest_timestamp;
    private List<ProductEnty> items;

    public List<ProductEnty> getItems() {
        return items;
    }

    public String getLatest_timestamp() {
        return latest_timestamp;
    }

    public void setItems(List<ProductEnty> items) {
        this.items = items;
    }

    public void setLatest_timestamp(String latest_timestamp) {
        this.latest_timestamp = latest_timestamp;
    }
}
