package com.fenmero.rice.android.api.entity.msg;

import java.util.List;

public class PeEnty {
    private List<ProductEnty> items;
    private String latest_timestamp;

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
