/*
 * Mutable data holder for three lists of product entries; each entry carries a URL, a short name,
 * an int weight, two lists of field records and one nested object. Every member is a plain getter
 * or setter with no validation, so reference fields stay null until set and weight starts at 0.
 * Setters store the passed list itself and getters return that same list, so a caller that edits a
 * returned list changes what every other reader of this object sees.
 */
package com.fenmero.rice.android.api.entity.homepage;

import java.util.List;

public class TopProductEntity {
    /**
     * The three list fields are independent: nothing here keeps them in step or sorted, so their
     * sizes may differ and any of them may be null.
     */
    private List<ProductInfo> PP_00004;
    private List<ProductInfo> PP_00005;
    private List<ProductInfo> PP_00006;

    public List<ProductInfo> getPP_00004() {
        return PP_00004;
    }

    public List<ProductInfo> getPP_00005() {
        return PP_00005;
    }

    public List<ProductInfo> getPP_00006() {
        return PP_00006;
    }

    public void setPP_00004(List<ProductInfo> PP_00004) {
        this.PP_00004 = PP_00004;
    }

    public void setPP_00005(List<ProductInfo> PP_00005) {
        this.PP_00005 = PP_00005;
    }

    public void setPP_00006(List<ProductInfo> PP_00006) {
        this.PP_00006 = PP_00006;
    }

    public static class ProductInfo {

        private String url;
        private String product_abbr_name;
        private CustomManulProductInfo custom_manul;
        private List<CommonFieldsProductInfo> common_fields;
        /**
         * Uses the same element type as common_fields, so entries from both lists can go through
         * one routine.
         */
        private List<CommonFieldsProductInfo> custom_fields;
        /**
         * Only stored here; nothing in this class orders entries by it, so any ordering is left to
         * the caller.
         */
        private int weight;

        public List<CommonFieldsProductInfo> getCommon_fields() {
            return common_fields;
        }

        public List<CommonFieldsProductInfo> getCustom_fields() {
            return custom_fields;
        }

        public CustomManulProductInfo getCustom_manul() {
            return custom_manul;
        }

        public String getProduct_abbr_name() {
            return product_abbr_name;
        }

        public String getUrl() {
            return url;
        }

        public int getWeight() {
            return weight;
        }

        public void setCommon_fields(List<CommonFieldsProductInfo> common_fields) {
            this.common_fields = common_fields;
        }

        public void setCustom_fields(List<CommonFieldsProductInfo> custom_fields) {
            this.custom_fields = custom_fields;
        }

        public void setCustom_manul(CustomManulProductInfo custom_manul) {
            this.custom_manul = custom_manul;
        }

        public void setProduct_abbr_name(String product_abbr_name) {
            this.product_abbr_name = product_abbr_name;
        }

        public void setUrl(String url) {
            this.url = url;
        }

        public void setWeight(int weight) {
            this.weight = weight;
        }

        public static class CommonFieldsProductInfo {
            private String k;
            private String k_cn;
            private List<String> v;

            public String getK() {
                return k;
            }

            public String getK_cn() {
                return k_cn;
            }

            public List<String> getV() {
                return v;
            }

            public void setK(String k) {
                this.k = k;
            }

            public void setK_cn(String k_cn) {
                this.k_cn = k_cn;
            }

            public void setV(List<String> v) {
                this.v = v;
            }
        }

        /**
         * Declares no fields or methods, so an instance carries no values beyond being present or
         * null.
         */
        public static class CustomManulProductInfo {
        }
    }
}
