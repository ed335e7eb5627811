/*
 * Read-only mapping: Gson fills key, label and the options list, each of which is null when its
 * JSON key is missing.
 */
package com.fenmero.rice.android.api.entity.homepage.earnings;

import java.util.List;

/** One filter group of a product list: its title, the field it filters and its options. */
public class FilterResult {
    private String key;
    private String label;
    private List<OptionsBean> options;

    public String getKey() {
        return key;
    }

    public String getLabel() {
        return label;
    }

    public List<OptionsBean> getOptions() {
        return options;
    }
}
