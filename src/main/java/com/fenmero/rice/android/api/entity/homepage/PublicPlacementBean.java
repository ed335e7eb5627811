/*
 * Holds one fund as thirteen strings plus a list of per-period returns, all settable so the fund
 * can be built field by field. Only fund_code, fund_name, reason, tag and income_data can be read
 * back through getters.
 */
package com.fenmero.rice.android.api.entity.homepage;

import java.util.List;

/**
 * One public fund of the public-placement channel, as PublicPBeanParserAdapter fills it and
 * FundOptimizationAdapterNew shows it.
 */
public class PublicPlacementBean {

    private String buy_url;
    /**
     * Held as text, like is_monetary and top; nothing here turns them into booleans.
     */
    private String can_buy;
    private String category;
    private String detail_url;
    private String fund_code;
    private String fund_name;
    private String fund_risk;
    private String is_monetary;
    private String reason;
    private String sub_term;
    private String tag;
    private String title;
    private String top;
    /**
     * Null until setIncome_data runs or Gson reads the key. The list is stored by reference, not
     * copied.
     */
    private List<IncomeDataProducInfo> income_data;

    public void setBuy_url(String buy_url) {
        this.buy_url = buy_url;
    }

    public void setCan_buy(String can_buy) {
        this.can_buy = can_buy;
    }

    public void setCategory(String category) {
        this.category = category;
    }

    public void setDetail_url(String detail_url) {
        this.detail_url = detail_url;
    }

    public String getFund_code() {
        return fund_code;
    }

    public void setFund_code(String fund_code) {
        this.fund_code = fund_code;
    }

    public String getFund_name() {
        return fund_name;
    }

    public void setFund_name(String fund_name) {
        this.fund_name = fund_name;
    }

    public void setFund_risk(String fund_risk) {
        this.fund_risk = fund_risk;
    }

    public void setIs_monetary(String is_monetary) {
        this.is_monetary = is_monetary;
    }

    /**
     * reason can be read as well as set, unlike category or title.
     */
    public String getReason() {
        return reason;
    }

    public void setReason(String reason) {
        this.reason = reason;
    }

    public void setSub_term(String sub_term) {
        this.sub_term = sub_term;
    }

    public String getTag() {
        return tag;
    }

    public void setTag(String tag) {
        this.tag = tag;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setTop(String top) {
        this.top = top;
    }

    public List<IncomeDataProducInfo> getIncome_data() {
        return income_data;
    }

    /**
     * Keeps the caller's list, so later changes to that list show through getIncome_data.
     */
    public void setIncome_data(List<IncomeDataProducInfo> income_data) {
        this.income_data = income_data;
    }

    /** One period's return: its label (interval) and the figure (inc). */
    public static class IncomeDataProducInfo {
        /**
         * Text, so the figure keeps whatever formatting it arrived with.
         */
        private String inc;
        private String interval;

        public String getInc() {
            return inc;
        }

        public void setInc(String inc) {
            this.inc = inc;
        }

        public String getInterval() {
            return interval;
        }

        public void setInterval(String interval) {
            this.interval = interval;
        }
    }
}
