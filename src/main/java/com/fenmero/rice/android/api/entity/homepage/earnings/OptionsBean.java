/*
 * default is a Java keyword, so the field is defaultBoolean and @SerializedName maps it. It reads
 * false when the key is absent.
 */
package com.fenmero.rice.android.api.entity.homepage.earnings;

import com.google.gson.annotations.SerializedName;

/** One option of a filter group: the value sent back as the filter, its text, and whether it is the group's default. */
public class OptionsBean {
    private String key;
    private String label;
    @SerializedName("default")
    private boolean defaultBoolean;

    public String getKey() {
        return key;
    }

    public String getLabel() {
        return label;
    }

    public boolean isDefaultBoolean() {
        return defaultBoolean;
    }
}
