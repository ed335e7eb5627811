/*
 * Carries one product record as plain string fields plus a list of name/value column pairs, with a
 * getter and setter per field and no logic between them. Nothing here carries serialization
 * annotations, so a reflection-based JSON mapper such as Gson matches keys to these exact field
 * names, and renaming a field changes which key it reads. Every value, numeric-looking ones
 * included, stays a String, so parsing, formatting and null checks fall to the code that reads the
 * entity.
 */
package com.fenmero.rice.android.api.entity.fuxin;

import java.util.List;

public class FuXinPrivatePEntity {
    /**
     * product_id is stored as given; nothing checks it for null or uniqueness, so an instance made
     * by the default constructor holds null here until setProduct_id runs.
     */
    private String product_id;
    private String internal_comment;
    /**
     * column_info holds ColumnInfoProducInfo pairs and stays null rather than empty until set, so
     * callers must test for null before looping.
     */
    private List<ColumnInfoProducInfo> column_info;
    private String contract_type;
    private String collect_status_sale;
    /**
     * detail_prefix is held as raw text; nothing here joins it with product_id or any other value,
     * so building a full address is left to the caller.
     */
    private String detail_prefix;
    private String gain_desc;
    /**
     * expected_return_1 and expected_return_2 are two independent strings; no code orders or
     * compares them, so either may be null while the other is set.
     */
    private String expected_return_1;
    private String expected_return_2;
    /**
     * is_app_gain_desc and is_app_product_term_remark are strings, not booleans, so a flag value
     * has to be compared as text by the reader.
     */
    private String is_app_gain_desc;
    private String is_app_product_term_remark;
    /**
     * is_chosen_tag and is_hotsell_tag are Strings here, while TypedFavoriteResult declares fields
     * of the same names as boolean, so a value copied between the two types needs an explicit
     * conversion.
     */
    private String is_chosen_tag;
    private String is_hotsell_tag;
    private String product_abbr_name;
    private String product_class;
    private String product_comment;
    private String product_status;
    private String product_term_1;
    /**
     * rate is kept as text like every other figure here, so a value such as "5.2" must be parsed
     * before any arithmetic, and a blank or null string has to be handled first.
     */
    private String rate;
    /**
     * The rr_ fields are parallel strings that differ only by the period in each name; each is set
     * and read on its own, and none is derived from another here.
     */
    private String rr_in_five_year;
    private String rr_in_single_month;
    private String rr_in_single_year;
    private String rr_in_six_month;
    private String rr_in_three_month;
    private String rr_in_three_year;
    /**
     * The rr_last_N_year fields run from 1 to 10, plus rr_last_1_month; because they are separate
     * fields rather than an array, code that walks the series must call each getter in turn.
     */
    private String rr_last_10_year;
    private String rr_last_1_month;
    private String rr_last_1_year;
    private String rr_last_2_year;
    private String rr_last_3_year;
    private String rr_last_4_year;
    private String rr_last_5_year;
    private String rr_last_6_year;
    private String rr_last_7_year;
    private String rr_last_8_year;
    private String rr_last_9_year;
    private String rr_since_start;
    private String rr_since_this_year;
    private String short_name;
    private String term;
    /**
     * trading_date is a String with no parsing, so its format is whatever the source provides and
     * comparing dates needs a conversion first.
     */
    private String trading_date;

    public String getProduct_id() {
        return product_id;
    }

    public void setProduct_id(String product_id) {
        this.product_id = product_id;
    }

    public String getInternal_comment() {
        return internal_comment;
    }

    public void setInternal_comment(String internal_comment) {
        this.internal_comment = internal_comment;
    }

    /**
     * Returns the stored list itself, not a copy, so adding or removing items through the result
     * changes this entity.
     */
    public List<ColumnInfoProducInfo> getColumn_info() {
        return column_info;
    }

    /**
     * Keeps the caller's list reference, so later edits to that list show through getColumn_info.
     */
    public void setColumn_info(List<ColumnInfoProducInfo> column_info) {
        this.column_info = column_info;
    }

    public String getContract_type() {
        return contract_type;
    }

    public void setContract_type(String contract_type) {
        this.contract_type = contract_type;
    }

    public String getCollect_status_sale() {
        return collect_status_sale;
    }

    public void setCollect_status_sale(String collect_status_sale) {
        this.collect_status_sale = collect_status_sale;
    }

    public String getDetail_prefix() {
        return detail_prefix;
    }

    public void setDetail_prefix(String detail_prefix) {
        this.detail_prefix = detail_prefix;
    }

    public String getGain_desc() {
        return gain_desc;
    }

    public void setGain_desc(String gain_desc) {
        this.gain_desc = gain_desc;
    }

    public String getExpected_return_1() {
        return expected_return_1;
    }

    public void setExpected_return_1(String expected_return_1) {
        this.expected_return_1 = expected_return_1;
    }

    public String getExpected_return_2() {
        return expected_return_2;
    }

    public void setExpected_return_2(String expected_return_2) {
        this.expected_return_2 = expected_return_2;
    }

    public String getIs_app_gain_desc() {
        return is_app_gain_desc;
    }

    public void setIs_app_gain_desc(String is_app_gain_desc) {
        this.is_app_gain_desc = is_app_gain_desc;
    }

    public String getIs_app_product_term_remark() {
        return is_app_product_term_remark;
    }

    public void setIs_app_product_term_remark(String is_app_product_term_remark) {
        this.is_app_product_term_remark = is_app_product_term_remark;
    }

    /**
     * Returns the tag text unchanged; a null result means the value was never set, which differs
     * from any string the source may send.
     */
    public String getIs_chosen_tag() {
        return is_chosen_tag;
    }

    public void setIs_chosen_tag(String is_chosen_tag) {
        this.is_chosen_tag = is_chosen_tag;
    }

    public String getIs_hotsell_tag() {
        return is_hotsell_tag;
    }

    public void setIs_hotsell_tag(String is_hotsell_tag) {
        this.is_hotsell_tag = is_hotsell_tag;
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

    public String getProduct_comment() {
        return product_comment;
    }

    public void setProduct_comment(String product_comment) {
        this.product_comment = product_comment;
    }

    public String getProduct_status() {
        return product_status;
    }

    public void setProduct_status(String product_status) {
        this.product_status = product_status;
    }

    public String getProduct_term_1() {
        return product_term_1;
    }

    public void setProduct_term_1(String product_term_1) {
        this.product_term_1 = product_term_1;
    }

    public String getRate() {
        return rate;
    }

    public void setRate(String rate) {
        this.rate = rate;
    }

    public String getRr_in_five_year() {
        return rr_in_five_year;
    }

    public void setRr_in_five_year(String rr_in_five_year) {
        this.rr_in_five_year = rr_in_five_year;
    }

    public String getRr_in_single_month() {
        return rr_in_single_month;
    }

    public void setRr_in_single_month(String rr_in_single_month) {
        this.rr_in_single_month = rr_in_single_month;
    }

    public String getRr_in_single_year() {
        return rr_in_single_year;
    }

    public void setRr_in_single_year(String rr_in_single_year) {
        this.rr_in_single_year = rr_in_single_year;
    }

    public String getRr_in_six_month() {
        return rr_in_six_month;
    }

    public void setRr_in_six_month(String rr_in_six_month) {
        this.rr_in_six_month = rr_in_six_month;
    }

    public String getRr_in_three_month() {
        return rr_in_three_month;
    }

    public void setRr_in_three_month(String rr_in_three_month) {
        this.rr_in_three_month = rr_in_three_month;
    }

    public String getRr_in_three_year() {
        return rr_in_three_year;
    }

    public void setRr_in_three_year(String rr_in_three_year) {
        this.rr_in_three_year = rr_in_three_year;
    }

    public String getRr_last_10_year() {
        return rr_last_10_year;
    }

    public void setRr_last_10_year(String rr_last_10_year) {
        this.rr_last_10_year = rr_last_10_year;
    }

    public String getRr_last_1_month() {
        return rr_last_1_month;
    }

    public void setRr_last_1_month(String rr_last_1_month) {
        this.rr_last_1_month = rr_last_1_month;
    }

    public String getRr_last_1_year() {
        return rr_last_1_year;
    }

    public void setRr_last_1_year(String rr_last_1_year) {
        this.rr_last_1_year = rr_last_1_year;
    }

    public String getRr_last_2_year() {
        return rr_last_2_year;
    }

    public void setRr_last_2_year(String rr_last_2_year) {
        this.rr_last_2_year = rr_last_2_year;
    }

    public String getRr_last_3_year() {
        return rr_last_3_year;
    }

    public void setRr_last_3_year(String rr_last_3_year) {
        this.rr_last_3_year = rr_last_3_year;
    }

    public String getRr_last_4_year() {
        return rr_last_4_year;
    }

    public void setRr_last_4_year(String rr_last_4_year) {
        this.rr_last_4_year = rr_last_4_year;
    }

    public String getRr_last_5_year() {
        return rr_last_5_year;
    }

    public void setRr_last_5_year(String rr_last_5_year) {
        this.rr_last_5_year = rr_last_5_year;
    }

    public String getRr_last_6_year() {
        return rr_last_6_year;
    }

    public void setRr_last_6_year(String rr_last_6_year) {
        this.rr_last_6_year = rr_last_6_year;
    }

    public String getRr_last_7_year() {
        return rr_last_7_year;
    }

    public void setRr_last_7_year(String rr_last_7_year) {
        this.rr_last_7_year = rr_last_7_year;
    }

    public String getRr_last_8_year() {
        return rr_last_8_year;
    }

    public void setRr_last_8_year(String rr_last_8_year) {
        this.rr_last_8_year = rr_last_8_year;
    }

    public String getRr_last_9_year() {
        return rr_last_9_year;
    }

    public void setRr_last_9_year(String rr_last_9_year) {
        this.rr_last_9_year = rr_last_9_year;
    }

    public String getRr_since_start() {
        return rr_since_start;
    }

    public void setRr_since_start(String rr_since_start) {
        this.rr_since_start = rr_since_start;
    }

    public String getRr_since_this_year() {
        return rr_since_this_year;
    }

    public void setRr_since_this_year(String rr_since_this_year) {
        this.rr_since_this_year = rr_since_this_year;
    }

    public String getShort_name() {
        return short_name;
    }

    public void setShort_name(String short_name) {
        this.short_name = short_name;
    }

    public String getTerm() {
        return term;
    }

    public void setTerm(String term) {
        this.term = term;
    }

    public String getTrading_date() {
        return trading_date;
    }

    public void setTrading_date(String trading_date) {
        this.trading_date = trading_date;
    }

    /**
     * Holds one name/value pair from column_info; being static, it needs no enclosing
     * FuXinPrivatePEntity, so a mapper can build it directly.
     */
    public static class ColumnInfoProducInfo {
        /**
         * name and value are free text with no pairing rule enforced, and duplicate names within
         * one column_info list are kept as separate entries.
         */
        private String name;
        private String value;

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getValue() {
            return value;
        }

        /**
         * Setting value does not touch name, so a pair can be half-filled, and readers should
         * allow either side to be null.
         */
        public void setValue(String value) {
            this.value = value;
        }
    }
}
