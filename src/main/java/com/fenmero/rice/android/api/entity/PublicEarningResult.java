/*
 * Holds one response of fund earnings: a top-level tradingday number plus a list of FundsBean
 * rows, each carrying its figures as text. Plain getters and setters pair with fields whose names
 * keep the exact key spellings, so a name-matching JSON mapper can fill them without annotations.
 * Nothing is computed or checked.
 */
package com.fenmero.rice.android.api.entity;

import java.util.List;

public class PublicEarningResult {

    /**
     * Null until set. An absent key leaves it null rather than an empty list, so callers iterating
     * it should check first.
     */
    private List<FundsBean> funds;

    /**
     * A primitive long, so a missing value reads as 0 rather than null. Each FundsBean also has
     * its own trading_day, kept as a String.
     */
    private long tradingday;

    public List<FundsBean> getFunds() {
        return funds;
    }

    public void setFunds(List<FundsBean> funds) {
        this.funds = funds;
    }

    public long getTradingday() {
        return tradingday;
    }

    public void setTradingday(long tradingday) {
        this.tradingday = tradingday;
    }

    /**
     * Static nested, so it can be built without an outer instance. Every field is a String,
     * numeric-looking figures included, so parsing, signs and formatting are left to callers.
     */
    public static class FundsBean {
        private String detail_url;
        private String fund_category;
        private String fundcode;
        private String fundname;
        private String hfincomeratio;
        private String inc;
        private String inc_sign;
        private String incomeratio;
        private String is_monetary;
        private String pernetvalue;
        private String prodtype;
        private String trading_day;

        public String getDetail_url() {
            return detail_url;
        }

        public void setDetail_url(String detail_url) {
            this.detail_url = detail_url;
        }

        public String getFund_category() {
            return fund_category;
        }

        public void setFund_category(String fund_category) {
            this.fund_category = fund_category;
        }

        public String getFundcode() {
            return fundcode;
        }

        public void setFundcode(String fundcode) {
            this.fundcode = fundcode;
        }

        public String getFundname() {
            return fundname;
        }

        public void setFundname(String fundname) {
            this.fundname = fundname;
        }

        public String getHfincomeratio() {
            return hfincomeratio;
        }

        public void setHfincomeratio(String hfincomeratio) {
            this.hfincomeratio = hfincomeratio;
        }

        public String getInc() {
            return inc;
        }

        public void setInc(String inc) {
            this.inc = inc;
        }

        public String getInc_sign() {
            return inc_sign;
        }

        public void setInc_sign(String inc_sign) {
            this.inc_sign = inc_sign;
        }

        public String getIncomeratio() {
            return incomeratio;
        }

        public void setIncomeratio(String incomeratio) {
            this.incomeratio = incomeratio;
        }

        public String getIs_monetary() {
            return is_monetary;
        }

        /**
         * Returns the same field as getIs_monetary. Both give the raw String, not a boolean, so a
         * test must compare text.
         */
        public String isIs_monetary() {
            return is_monetary;
        }

        public void setIs_monetary(String is_monetary) {
            this.is_monetary = is_monetary;
        }

        public String getPernetvalue() {
            return pernetvalue;
        }

        public void setPernetvalue(String pernetvalue) {
            this.pernetvalue = pernetvalue;
        }

        public String getProdtype() {
            return prodtype;
        }

        public void setProdtype(String prodtype) {
            this.prodtype = prodtype;
        }

        public String getTrading_day() {
            return trading_day;
        }

        public void setTrading_day(String trading_day) {
            this.trading_day = trading_day;
        }
    }
}
