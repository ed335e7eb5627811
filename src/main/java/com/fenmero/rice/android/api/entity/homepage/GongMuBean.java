/*
 * Holds one fund entry as plain mutable state: a code, name, title, tag, two flags, two URL
 * strings and a nested income record. Each field has a matching getter and setter that reads or
 * writes it with no checks or conversion. Nothing here validates or derives values, so a fresh
 * instance has null strings, false flags and no income record until a setter is called.
 */
package com.fenmero.rice.android.api.entity.homepage;

public class GongMuBean {

    private String fund_code;
    private boolean is_monetary;
    /**
     * Stays null until setIncome_data is called, so a caller that reads interval or inc through it
     * must check for null first.
     */
    private IncomeDataProducInfo income_data;
    private String fund_name;
    private String title;
    private String tag;
    private boolean can_buy;
    private String detail_url;
    private String buy_url;

    public String getFund_code() {
        return fund_code;
    }

    public boolean isIs_monetary() {
        return is_monetary;
    }

    public IncomeDataProducInfo getIncome_data() {
        return income_data;
    }

    public String getFund_name() {
        return fund_name;
    }

    public String getTitle() {
        return title;
    }

    public String getTag() {
        return tag;
    }

    public boolean isCan_buy() {
        return can_buy;
    }

    public String getDetail_url() {
        return detail_url;
    }

    public String getBuy_url() {
        return buy_url;
    }

    public void setFund_code(String fund_code) {
        this.fund_code = fund_code;
    }

    public void setIs_monetary(boolean is_monetary) {
        this.is_monetary = is_monetary;
    }

    public void setIncome_data(IncomeDataProducInfo income_data) {
        this.income_data = income_data;
    }

    public void setFund_name(String fund_name) {
        this.fund_name = fund_name;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setTag(String tag) {
        this.tag = tag;
    }

    public void setCan_buy(boolean can_buy) {
        this.can_buy = can_buy;
    }

    public void setDetail_url(String detail_url) {
        this.detail_url = detail_url;
    }

    public void setBuy_url(String buy_url) {
        this.buy_url = buy_url;
    }

    /**
     * Nested record for the income figures; interval and inc are both kept as strings, not
     * numbers, and are stored exactly as the setters receive them.
     */
    public static class IncomeDataProducInfo {

        private String interval;
        private String inc;

        public String getInterval() {
            return interval;
        }

        public String getInc() {
            return inc;
        }

        public void setInterval(String interval) {
            this.interval = interval;
        }

        public void setInc(String inc) {
            this.inc = inc;
        }
    }
}
