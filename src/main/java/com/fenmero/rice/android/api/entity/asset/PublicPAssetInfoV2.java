/*
 * Holds a second form of asset summary: account-wide totals as Strings plus a flat list of
 * AllPositionDetailProductInfo entries. Compared with PublicPAssetInfo, positions are not grouped
 * under products; each entry carries its own product_type and account_id. Every method reads or
 * writes one field only. Nothing sums the list into the totals or checks that they agree, so
 * consistency rests with whoever fills the object. Lists are held and returned by reference, and
 * unset fields read null.
 */
package com.fenmero.rice.android.api.entity.asset;

import java.util.List;

public class PublicPAssetInfoV2 {

    /**
     * un_confirm_capital_total and un_confirm_apply_count_total are both Strings, including the
     * count. A caller must parse them before any arithmetic and handle null.
     */
    private String un_confirm_capital_total;
    /**
     * total_income_date is unparsed text; no date format is fixed here.
     */
    private String total_income_date;
    /**
     * total_last_income, total_holding_income and total_position_income are three separate
     * Strings; none is derived from another or from the list entries.
     */
    private String total_last_income;
    private String un_confirm_apply_count_total;
    private String total_holding_income;
    /**
     * total_aip_count is a count held as text, so comparing it numerically needs a parse first.
     */
    private String total_aip_count;
    private String total_position_income;
    /**
     * total_capital is stored as given and is not recomputed from the total_value of the entries
     * in all_position_detail.
     */
    private String total_capital;
    /**
     * Null and empty are distinct states for this list, so iterating code must check for null.
     */
    private List<AllPositionDetailProductInfo> all_position_detail;

    public String getUn_confirm_capital_total() {
        return un_confirm_capital_total;
    }

    public String getTotal_income_date() {
        return total_income_date;
    }

    public String getTotal_last_income() {
        return total_last_income;
    }

    public String getUn_confirm_apply_count_total() {
        return un_confirm_apply_count_total;
    }

    public String getTotal_holding_income() {
        return total_holding_income;
    }

    public String getTotal_aip_count() {
        return total_aip_count;
    }

    public String getTotal_position_income() {
        return total_position_income;
    }

    public String getTotal_capital() {
        return total_capital;
    }

    /**
     * Returns the stored list itself; changes made through it change this object.
     */
    public List<AllPositionDetailProductInfo> getAll_position_detail() {
        return all_position_detail;
    }

    public void setUn_confirm_capital_total(String un_confirm_capital_total) {
        this.un_confirm_capital_total = un_confirm_capital_total;
    }

    public void setTotal_income_date(String total_income_date) {
        this.total_income_date = total_income_date;
    }

    public void setTotal_last_income(String total_last_income) {
        this.total_last_income = total_last_income;
    }

    public void setUn_confirm_apply_count_total(String un_confirm_apply_count_total) {
        this.un_confirm_apply_count_total = un_confirm_apply_count_total;
    }

    public void setTotal_holding_income(String total_holding_income) {
        this.total_holding_income = total_holding_income;
    }

    public void setTotal_aip_count(String total_aip_count) {
        this.total_aip_count = total_aip_count;
    }

    public void setTotal_position_income(String total_position_income) {
        this.total_position_income = total_position_income;
    }

    public void setTotal_capital(String total_capital) {
        this.total_capital = total_capital;
    }

    /**
     * Keeps the caller's list reference rather than a copy.
     */
    public void setAll_position_detail(List<AllPositionDetailProductInfo> all_position_detail) {
        this.all_position_detail = all_position_detail;
    }

    /**
     * One position with 24 fields, all Strings, so every flag, count, rate and amount arrives as
     * text and is parsed, if at all, by the caller.
     */
    public static class AllPositionDetailProductInfo {

        private String account_id;
        /**
         * bonus_way and bonus_way_desc are stored side by side, and nothing here maps one to the
         * other.
         */
        private String bonus_way;
        private String bonus_way_desc;
        /**
         * can_buy, can_sale, in_aip, in_subscribe and is_monetary are Strings rather than
         * booleans. Any yes/no reading of them is a string comparison done by the caller, and each
         * may be null.
         */
        private String can_buy;
        private String can_sale;
        private String fund_code;
        private String fund_name;
        /**
         * holding_income, position_income, last_income and total_income are four independent
         * amounts; nothing here relates them.
         */
        private String holding_income;
        private String in_aip;
        private String in_subscribe;
        private String income_date;
        /**
         * incomebyhold_rate is an unparsed String, so its scale is not fixed by this class.
         */
        private String incomebyhold_rate;
        private String is_monetary;
        private String last_income;
        private String position_income;
        private String share_balance;
        private String share_type;
        private String total_income;
        private String total_value;
        /**
         * un_confirm_redeem_apply_count and un_confirm_trade_apply_count are kept as separate text
         * counts and are not summed here.
         */
        private String un_confirm_redeem_apply_count;
        private String un_confirm_trade_apply_count;
        /**
         * timestamp is a String; its unit and format are not defined by this class.
         */
        private String timestamp;
        private String product_type;
        /**
         * remain_balance is separate from share_balance and total_value; none is computed from the
         * others.
         */
        private String remain_balance;

        public String getAccount_id() {
            return account_id;
        }

        public String getBonus_way() {
            return bonus_way;
        }

        public String getBonus_way_desc() {
            return bonus_way_desc;
        }

        public String getCan_buy() {
            return can_buy;
        }

        public String getCan_sale() {
            return can_sale;
        }

        public String getFund_code() {
            return fund_code;
        }

        public String getFund_name() {
            return fund_name;
        }

        public String getHolding_income() {
            return holding_income;
        }

        public String getIn_aip() {
            return in_aip;
        }

        public String getIn_subscribe() {
            return in_subscribe;
        }

        public String getIncome_date() {
            return income_date;
        }

        public String getIncomebyhold_rate() {
            return incomebyhold_rate;
        }

        public String getIs_monetary() {
            return is_monetary;
        }

        public String getLast_income() {
            return last_income;
        }

        public String getPosition_income() {
            return position_income;
        }

        public String getShare_balance() {
            return share_balance;
        }

        public String getShare_type() {
            return share_type;
        }

        public String getTotal_income() {
            return total_income;
        }

        public String getTotal_value() {
            return total_value;
        }

        public String getUn_confirm_redeem_apply_count() {
            return un_confirm_redeem_apply_count;
        }

        public String getUn_confirm_trade_apply_count() {
            return un_confirm_trade_apply_count;
        }

        public String getTimestamp() {
            return timestamp;
        }

        public String getProduct_type() {
            return product_type;
        }

        public String getRemain_balance() {
            return remain_balance;
        }

        public void setAccount_id(String account_id) {
            this.account_id = account_id;
        }

        public void setBonus_way(String bonus_way) {
            this.bonus_way = bonus_way;
        }

        public void setBonus_way_desc(String bonus_way_desc) {
            this.bonus_way_desc = bonus_way_desc;
        }

        public void setCan_buy(String can_buy) {
            this.can_buy = can_buy;
        }

        public void setCan_sale(String can_sale) {
            this.can_sale = can_sale;
        }

        public void setFund_code(String fund_code) {
            this.fund_code = fund_code;
        }

        public void setFund_name(String fund_name) {
            this.fund_name = fund_name;
        }

        public void setHolding_income(String holding_income) {
            this.holding_income = holding_income;
        }

        public void setIn_aip(String in_aip) {
            this.in_aip = in_aip;
        }

        public void setIn_subscribe(String in_subscribe) {
            this.in_subscribe = in_subscribe;
        }

        public void setIncome_date(String income_date) {
            this.income_date = income_date;
        }

        public void setIncomebyhold_rate(String incomebyhold_rate) {
            this.incomebyhold_rate = incomebyhold_rate;
        }

        public void setIs_monetary(String is_monetary) {
            this.is_monetary = is_monetary;
        }

        public void setLast_income(String last_income) {
            this.last_income = last_income;
        }

        public void setPosition_income(String position_income) {
            this.position_income = position_income;
        }

        public void setShare_balance(String share_balance) {
            this.share_balance = share_balance;
        }

        public void setShare_type(String share_type) {
            this.share_type = share_type;
        }

        public void setTotal_income(String total_income) {
            this.total_income = total_income;
        }

        public void setTotal_value(String total_value) {
            this.total_value = total_value;
        }

        public void setUn_confirm_redeem_apply_count(String un_confirm_redeem_apply_count) {
            this.un_confirm_redeem_apply_count = un_confirm_redeem_apply_count;
        }

        public void setUn_confirm_trade_apply_count(String un_confirm_trade_apply_count) {
            this.un_confirm_trade_apply_count = un_confirm_trade_apply_count;
        }

        public void setTimestamp(String timestamp) {
            this.timestamp = timestamp;
        }

        public void setProduct_type(String product_type) {
            this.product_type = product_type;
        }

        public void setRemain_balance(String remain_balance) {
            this.remain_balance = remain_balance;
        }
    }
}
