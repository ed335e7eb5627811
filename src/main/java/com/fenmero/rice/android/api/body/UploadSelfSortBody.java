/*
 * The map's keys become the group names in the JSON, and each value lists that group's entries in
 * the order they are added. The fields are public and have no accessors.
 */
package com.fenmero.rice.android.api.body;

import java.util.List;
import java.util.Map;

/**
 * Request body of the watchlist order: one list of positions per group (public, simu, quasi_fixed, pe).
 */
public class UploadSelfSortBody {
    public Map<String, List<SelfSortEntity>> fund;

    public static class SelfSortEntity {
        public int index;
        public boolean is_top;
        public String product_code;
    }
}
