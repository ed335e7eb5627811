package com.fenmero.rice.android.api.entity.homepage.earnings;

/** One option of a list filter: the key sent to the server, and whether it is picked. */
public class FilterMultiEnty {
    private String key;
    private boolean selected;

    public String getKey() {
        return key;
    }

    public boolean isSelected() {
        return selected;
    }
}
