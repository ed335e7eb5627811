/*
 * Nests the recommended-product model: the top level holds strategy groups, each group holds
 * products, and each product holds display fields and two sets of links. Most product fields are
 * public and read directly, while weight, create_time and the group fields go through accessors.
 * DataProductInfo also has setters, so code can build groups itself.
 */
package com.fenmero.rice.android.bean.home.fortune;

import java.util.List;

/**
 * Recommended products on the home page: a carousel of products, and strategy groups of products
 * (read by RecommendProductAdapter).
 */
public class RecommendedProductInfo {
    /** The strategy groups, as the older home (FortuneFragment) lists them. */
    private List<DataProductInfo> data;

    public List<DataProductInfo> getData() {
        return data;
    }

    public void setData(List<DataProductInfo> data) {
        this.data = data;
    }

    /**
     * One recommended product; lists are ordered by weight, then create_time.
     */
    public static class ProductsProductInfo {
        public String product_code;
        /**
         * weight and create_time only carry the ordering keys; nothing here sorts, so callers must
         * put lists in order themselves.
         */
        private int weight;
        private String create_time;

        public int getWeight() {
            return weight;
        }

        public String getCreate_time() {
            return create_time;
        }

        // Read by the watchlist's hot-this-month list.
        public String product_name;
        public String p_url;
        public String product_comment;
        public int type;
        public boolean isRaise;
        public boolean optional;
        /**
         * show_fields lists label and value pairs for display; button_url and optional_url each
         * hold a detail address and a buy address.
         */
        public List<ShowFieldsProductInfo> show_fields;
        public UrlInfo button_url;
        public UrlInfo optional_url;
        // Read by the older home's product rows (CashManagerAdapter).
        public boolean is_hotsell_tag;
        public boolean is_chosen_tag;
        public String product_status;
        public String contract_type;

        public boolean isOptional() {
            return optional;
        }

        public static class ShowFieldsProductInfo {
            public String k_cn;
            public String value;
        }

        public static class UrlInfo {
            public String detail_url;
            public String buy_url;
        }
    }

    /**
     * One strategy group: its name and its products.
     */
    public static class DataProductInfo {
        private String group_name;
        private List<ProductsProductInfo> strategy_pattern;
        /**
         * description is typed Object, so it keeps whatever shape the data gives, and callers must
         * check its runtime type before using it.
         */
        private Object description;

        public Object getDescription() {
            return description;
        }

        public void setGroup_name(String group_name) {
            this.group_name = group_name;
        }

        public void setStrategy_pattern(List<ProductsProductInfo> strategy_pattern) {
            this.strategy_pattern = strategy_pattern;
        }

        public String getGroup_name() {
            return group_name;
        }

        public List<ProductsProductInfo> getStrategy_pattern() {
            return strategy_pattern;
        }
    }
}
