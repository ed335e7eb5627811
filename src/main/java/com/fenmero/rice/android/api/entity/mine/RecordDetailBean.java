/*
 * Holds one record's details as plain fields with getter and setter pairs that only read or write
 * them, plus three nested holder types for product data, a trade state and a wire account. The
 * top-level bean owns desc_table, a list of rows in which each row is a list of string cells.
 * desc_table starts as an empty list, so it is non-null until a setter replaces it. Several values
 * are typed Object and must be checked by type before use. The class has no toString, so printing
 * an instance gives the default class name and hash.
 */
package com.fenmero.rice.android.api.entity.mine;

import java.util.ArrayList;
import java.util.List;

public class RecordDetailBean {

    /**
     * Independent of ProductInfoBean.amac_id: setting one never changes the other, so the two can
     * disagree.
     */
    private String amac_id;
    /**
     * Kept as a string, so any arithmetic needs the caller to parse it, and nothing here enforces
     * a number format.
     */
    private String apply_amount;
    private String apply_currency;
    private String apply_date;
    /**
     * Typed Object, like apply_share_amount, so any value can be stored and readers must check its
     * runtime type. A value that was never set reads null.
     */
    private Object apply_net_value;
    private Object apply_share_amount;
    private String apply_unit;
    /**
     * A primitive, so it reads false when never set and cannot be told apart from an explicit
     * false.
     */
    private boolean closed;
    private String id;
    private String product_code;
    /**
     * Null until set, like trade_state and wire_account, so readers must check before calling
     * getters on the nested object.
     */
    private ProductInfoBean product_info;
    private String product_name;
    private String record_type;
    /**
     * Separate from trade_state.state: this string and the nested one are set and read
     * independently.
     */
    private String state;
    private TradeStateBean trade_state;
    private String trade_type;
    private WireAccountBean wire_account;
    /**
     * Starts empty so getDesc_table returns a usable list on a new instance. A table of two rows
     * with three cells each is a list holding two lists of size three. Rows may differ in length,
     * since nothing checks them.
     */
    private List<List<String>> desc_table = new ArrayList<>();

    public String getAmac_id() {
        return amac_id;
    }

    public void setAmac_id(String amac_id) {
        this.amac_id = amac_id;
    }

    public String getApply_amount() {
        return apply_amount;
    }

    public void setApply_amount(String apply_amount) {
        this.apply_amount = apply_amount;
    }

    public String getApply_currency() {
        return apply_currency;
    }

    public void setApply_currency(String apply_currency) {
        this.apply_currency = apply_currency;
    }

    public String getApply_date() {
        return apply_date;
    }

    public void setApply_date(String apply_date) {
        this.apply_date = apply_date;
    }

    public Object getApply_net_value() {
        return apply_net_value;
    }

    public void setApply_net_value(Object apply_net_value) {
        this.apply_net_value = apply_net_value;
    }

    public Object getApply_share_amount() {
        return apply_share_amount;
    }

    public void setApply_share_amount(Object apply_share_amount) {
        this.apply_share_amount = apply_share_amount;
    }

    public String getApply_unit() {
        return apply_unit;
    }

    public void setApply_unit(String apply_unit) {
        this.apply_unit = apply_unit;
    }

    public boolean isClosed() {
        return closed;
    }

    public void setClosed(boolean closed) {
        this.closed = closed;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getProduct_code() {
        return product_code;
    }

    public void setProduct_code(String product_code) {
        this.product_code = product_code;
    }

    public ProductInfoBean getProduct_info() {
        return product_info;
    }

    public void setProduct_info(ProductInfoBean product_info) {
        this.product_info = product_info;
    }

    public String getProduct_name() {
        return product_name;
    }

    public void setProduct_name(String product_name) {
        this.product_name = product_name;
    }

    public String getRecord_type() {
        return record_type;
    }

    public void setRecord_type(String record_type) {
        this.record_type = record_type;
    }

    public String getState() {
        return state;
    }

    public void setState(String state) {
        this.state = state;
    }

    /**
     * Returns the nested object itself, so setting its date or state through the result changes
     * what this bean holds. The same holds for getProduct_info and getWire_account.
     */
    public TradeStateBean getTrade_state() {
        return trade_state;
    }

    public void setTrade_state(TradeStateBean trade_state) {
        this.trade_state = trade_state;
    }

    public String getTrade_type() {
        return trade_type;
    }

    public void setTrade_type(String trade_type) {
        this.trade_type = trade_type;
    }

    public WireAccountBean getWire_account() {
        return wire_account;
    }

    public void setWire_account(WireAccountBean wire_account) {
        this.wire_account = wire_account;
    }

    /**
     * Returns the stored list itself, so adding or removing rows through the result changes this
     * bean.
     */
    public List<List<String>> getDesc_table() {
        return desc_table;
    }

    /**
     * Stores the given reference as is. Passing null makes getDesc_table return null afterwards
     * and drops the empty default.
     */
    public void setDesc_table(List<List<String>> desc_table) {
        this.desc_table = desc_table;
    }

    /**
     * Groups product fields for this record. Some yes/no values are booleans, such as
     * is_appointment, which default to false. Others, such as is_del and is_show, are strings, so
     * callers compare them as text with equals rather than testing a flag.
     */
    public static class ProductInfoBean {

        private String amac_id;
        private String delivery_date_first;
        private Object gain_desc;
        private boolean is_app_gain_desc;
        private boolean is_app_product_term_remark;
        private boolean is_appointment;
        /**
         * String-typed despite the is_ prefix, so its getter is getIs_asset_from_gbm rather than
         * an is-style getter, unlike the boolean fields above.
         */
        private String is_asset_from_gbm;
        private String is_del;
        private String is_show;
        private String is_show_asset;
        private String is_single_tag;
        private String nv_unit;
        /**
         * This field and the other Object-typed fields here (gain_desc, product_term_remark,
         * rehabilitation_nv, trading_date, unit_nv) accept any value and read null until set.
         */
        private Object pe_term;
        private String product_abbr_name;
        private String product_class;
        private String product_full_name;
        private String product_status;
        private Object product_term_remark;
        private Object rehabilitation_nv;
        private Object trading_date;
        private Object unit_nv;

        public String getAmac_id() {
            return amac_id;
        }

        public void setAmac_id(String amac_id) {
            this.amac_id = amac_id;
        }

        public String getDelivery_date_first() {
            return delivery_date_first;
        }

        public void setDelivery_date_first(String delivery_date_first) {
            this.delivery_date_first = delivery_date_first;
        }

        public Object getGain_desc() {
            return gain_desc;
        }

        public void setGain_desc(Object gain_desc) {
            this.gain_desc = gain_desc;
        }

        public boolean isIs_app_gain_desc() {
            return is_app_gain_desc;
        }

        public void setIs_app_gain_desc(boolean is_app_gain_desc) {
            this.is_app_gain_desc = is_app_gain_desc;
        }

        public boolean isIs_app_product_term_remark() {
            return is_app_product_term_remark;
        }

        public void setIs_app_product_term_remark(boolean is_app_product_term_remark) {
            this.is_app_product_term_remark = is_app_product_term_remark;
        }

        public boolean isIs_appointment() {
            return is_appointment;
        }

        public void setIs_appointment(boolean is_appointment) {
            this.is_appointment = is_appointment;
        }

        public String getIs_asset_from_gbm() {
            return is_asset_from_gbm;
        }

        public void setIs_asset_from_gbm(String is_asset_from_gbm) {
            this.is_asset_from_gbm = is_asset_from_gbm;
        }

        public String getIs_del() {
            return is_del;
        }

        public void setIs_del(String is_del) {
            this.is_del = is_del;
        }

        public String getIs_show() {
            return is_show;
        }

        public void setIs_show(String is_show) {
            this.is_show = is_show;
        }

        public String getIs_show_asset() {
            return is_show_asset;
        }

        public void setIs_show_asset(String is_show_asset) {
            this.is_show_asset = is_show_asset;
        }

        public String getIs_single_tag() {
            return is_single_tag;
        }

        public void setIs_single_tag(String is_single_tag) {
            this.is_single_tag = is_single_tag;
        }

        public String getNv_unit() {
            return nv_unit;
        }

        public void setNv_unit(String nv_unit) {
            this.nv_unit = nv_unit;
        }

        public Object getPe_term() {
            return pe_term;
        }

        public void setPe_term(Object pe_term) {
            this.pe_term = pe_term;
        }

        public String getProduct_abbr_name() {
            return product_abbr_name;
        }

        public void setProduct_abbr_name(String product_abbr_name) {
            this.product_abbr_name = product_abbr_name;
        }

        public String getProduct_class() {
            return product_class;
        }

        public void setProduct_class(String product_class) {
            this.product_class = product_class;
        }

        public String getProduct_full_name() {
            return product_full_name;
        }

        public void setProduct_full_name(String product_full_name) {
            this.product_full_name = product_full_name;
        }

        public String getProduct_status() {
            return product_status;
        }

        public void setProduct_status(String product_status) {
            this.product_status = product_status;
        }

        public Object getProduct_term_remark() {
            return product_term_remark;
        }

        public void setProduct_term_remark(Object product_term_remark) {
            this.product_term_remark = product_term_remark;
        }

        public Object getRehabilitation_nv() {
            return rehabilitation_nv;
        }

        public void setRehabilitation_nv(Object rehabilitation_nv) {
            this.rehabilitation_nv = rehabilitation_nv;
        }

        public Object getTrading_date() {
            return trading_date;
        }

        public void setTrading_date(Object trading_date) {
            this.trading_date = trading_date;
        }

        public Object getUnit_nv() {
            return unit_nv;
        }

        public void setUnit_nv(Object unit_nv) {
            this.unit_nv = unit_nv;
        }
    }

    /**
     * Pairs a date string with a state string and does no parsing or checking of either.
     */
    public static class TradeStateBean {

        private String date;
        private String state;

        public String getDate() {
            return date;
        }

        public void setDate(String date) {
            this.date = date;
        }

        public String getState() {
            return state;
        }

        public void setState(String state) {
            this.state = state;
        }
    }

    /**
     * Holds two strings for the wire account, with no formatting or validation.
     */
    public static class WireAccountBean {

        private String bank;
        private String code;

        public String getBank() {
            return bank;
        }

        public void setBank(String bank) {
            this.bank = bank;
        }

        public String getCode() {
            return code;
        }

        public void setCode(String code) {
            this.code = code;
        }
    }
}
