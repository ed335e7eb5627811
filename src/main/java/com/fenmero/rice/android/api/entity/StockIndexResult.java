/*
 * Gson fills data with one entry per index. Each entry's name, price, wave and range are strings
 * read only through getters, so nothing here parses or formats the numbers.
 */
package com.fenmero.rice.android.api.entity;

import java.util.List;

/**
 * Stock index quotes shown above the watchlist.
 */
public class StockIndexResult {
    /**
     * Null when the response has no data key.
     */
    private List<StockIndexEntity> data;

    public List<StockIndexEntity> getData() {
        return data;
    }

    public static class StockIndexEntity {
        private String name;
        private String price;
        private String wave;
        private String range;

        public String getName() {
            return name;
        }

        public String getPrice() {
            return price;
        }

        public String getWave() {
            return wave;
        }

        public String getRange() {
            return range;
        }
    }
}
