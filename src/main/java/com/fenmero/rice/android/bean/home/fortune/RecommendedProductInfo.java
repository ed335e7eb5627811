package com.fenmero.rice.android.bean.home.fortune;

/**
 * Recommended products; ProductsProductInfo is one product of a recommendation list.
 */
public class RecommendedProductInfo {

    public static class ProductsProductInfo {
        public String product_code;
        public int weight;
        public String create_time;

        public int getWeight() {
            return weight;
        }

        public String getCreate_time() {
            return create_time;
        }
    }
}
