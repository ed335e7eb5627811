/*
 * Holds one public-fund search result as string fields plus a list of key/value column cells, each
 * cell kept in the nested ColumnsInfoProductInfo. Getters and setters pass values through
 * unchanged, and toString renders every field into one line of text.
 */
package com.fenmero.rice.android.api.entity.search;

import java.util.List;

/**
 * 综合搜索 - 公募基金  实体
 */

public class PublicFundEntity {
    //fund_code	产品代码
    private String fund_code;
    private String fund_name;
    private String prodtype;
    private String detail_url;
    private String risk_tag;
    private String category_tag;
    private List<ColumnsInfoProductInfo> columns_info;

    /**
     * One label/value cell: key holds the label and v holds the value, both as raw strings. Cells
     * keep their list order.
     */
    public static class ColumnsInfoProductInfo {
        private String key;
        private String v;

        public String getKey() {
            return key;
        }

        public String getV() {
            return v;
        }

        public void setKey(String key) {
            this.key = key;
        }

        public void setV(String v) {
            this.v = v;
        }
    }

    public String getCategory_tag() {
        return category_tag;
    }

    /**
     * Returns the list reference itself, so edits by a caller reach this object. The result is
     * null if no list was set.
     */
    public List<ColumnsInfoProductInfo> getColumns_info() {
        return columns_info;
    }

    public String getDetail_url() {
        return detail_url;
    }

    public String getFund_code() {
        return fund_code;
    }

    public String getFund_name() {
        return fund_name;
    }

    public String getProdtype() {
        return prodtype;
    }

    public String getRisk_tag() {
        return risk_tag;
    }

    public void setCategory_tag(String category_tag) {
        this.category_tag = category_tag;
    }

    public void setColumns_info(List<ColumnsInfoProductInfo> columns_info) {
        this.columns_info = columns_info;
    }

    public void setDetail_url(String detail_url) {
        this.detail_url = detail_url;
    }

    public void setFund_code(String fund_code) {
        this.fund_code = fund_code;
    }

    public void setFund_name(String fund_name) {
        this.fund_name = fund_name;
    }

    public void setProdtype(String prodtype) {
        this.prodtype = prodtype;
    }

    public void setRisk_tag(String risk_tag) {
        this.risk_tag = risk_tag;
    }

    @Override
    public String toString() {
        // Only fund_code and fund_name are left unquoted; the other strings sit in single quotes,
        // and null prints as the word null. For example, fund_code "000001" with no name gives
        // "fund_code=000001, fund_name=null". columns_info prints through List.toString, and
        // because ColumnsInfoProductInfo does not override toString, each cell appears as its
        // class name and hash.
        return "PublicFundEntity{" +
                "fund_code=" + fund_code +
                ", fund_name=" + fund_name +
                ", prodtype='" + prodtype + '\'' +
                ", detail_url='" + detail_url + '\'' +
                ", risk_tag='" + risk_tag + '\'' +
                ", category_tag='" + category_tag + '\'' +
                ", columns_info=" + columns_info +
                '}';
    }
}
