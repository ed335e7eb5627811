/*
 * Holds a user's asset summary as nested Serializable beans: per-category totals at the top, plus
 * four lists of holdings (GushouBean, SimuBean, ForeignBean, GuquanBean), each with its own
 * product info and, for two of them, a gains bean. Setters store raw values as given, and any
 * display shaping happens in getters. Those getters put "--", "0.00" or "0.00%" in place of empty
 * or non-string values, pass numeric strings through NumberFormatUtils.format and append "%" to
 * some rates. Several getters compare against the shared static labels clearStr and clearString
 * and turn both into clearString. Some getters also write their derived result back into a field,
 * so reading can change the object's state.
 */
package com.fenmero.rice.android.api.entity.mine;

import android.text.TextUtils;

import java.io.Serializable;
import java.util.List;

import unnamed.NumberFormatUtils;

/**
 * Top-level container for one user's assets. Scalar fields group totals by category, and list
 * fields hold the individual holdings. Getters in this class return stored fields untouched, with
 * one exception: getSimu_position_income_rate, which builds a display string. Because the class
 * implements Serializable, every object reachable from its fields must also be Serializable for
 * java.io serialization to succeed. That includes whatever ends up in the Object-typed field.
 */
public class UserAsset implements Serializable {

    /**
     * SimuBounsBean and TotalIncomeBean declare no fields, so simu_bouns and total_income carry
     * nothing beyond whether an instance is present or null.
     */
    private SimuBounsBean simu_bouns;
    private TotalIncomeBean total_income;
    private GushouAssetBean gushou_asset;
    private ForeignAssetBean foreign_asset;
    private GuquanAssetBean guquan_asset;
    /**
     * Typed as Object, so any value type can be stored here. The getter treats only a String as a
     * real rate and replaces every other type, including null, with a fixed text. Serializing this
     * object requires the stored value to be Serializable.
     */
    private Object simu_position_income_rate;
    private SimuAssetBean simu_asset;
    private ForeignIncomeBean foreign_income;
    private SimuIncomeBean simu_income;
    private TotalAssetBean total_asset;
    /**
     * The four holding lists and subscribe_orders are assigned and returned by reference. A caller
     * that mutates a list obtained from a getter therefore changes this object's state, and no
     * empty-list default is applied, so these getters can return null.
     */
    private List<GushouBean> gushou;
    private List<SimuBean> simu;
    private List<ForeignBean> foreign;
    private List<GuquanBean> guquan;
    private List<String> subscribe_orders;

    public SimuBounsBean getSimu_bouns() {
        return simu_bouns;
    }

    public void setSimu_bouns(SimuBounsBean simu_bouns) {
        this.simu_bouns = simu_bouns;
    }

    public TotalIncomeBean getTotal_income() {
        return total_income;
    }

    public void setTotal_income(TotalIncomeBean total_income) {
        this.total_income = total_income;
    }

    public GushouAssetBean getGushou_asset() {
        return gushou_asset;
    }

    public void setGushou_asset(GushouAssetBean gushou_asset) {
        this.gushou_asset = gushou_asset;
    }

    public ForeignAssetBean getForeign_asset() {
        return foreign_asset;
    }

    public void setForeign_asset(ForeignAssetBean foreign_asset) {
        this.foreign_asset = foreign_asset;
    }

    public GuquanAssetBean getGuquan_asset() {
        return guquan_asset;
    }

    public void setGuquan_asset(GuquanAssetBean guquan_asset) {
        this.guquan_asset = guquan_asset;
    }

    /**
     * Builds a percent string from the stored value. For example, a String "12.5" yields "12.5%".
     * A Double 12.5, or null, falls to the else branch and yields "0.00%". No numeric check is
     * made, so any String, including an empty one, simply gets "%" appended: "" becomes "%".
     */
    public Object getSimu_position_income_rate() {
        if (simu_position_income_rate != null && simu_position_income_rate instanceof String) {
            return simu_position_income_rate + "%";
        } else {
            return "0.00%";
        }
    }

    /**
     * Stores the value unchanged. The "%" suffix and the fallback are applied only when reading,
     * so toString shows this raw value.
     */
    public void setSimu_position_income_rate(Object simu_position_income_rate) {
        this.simu_position_income_rate = simu_position_income_rate;
    }

    public SimuAssetBean getSimu_asset() {
        return simu_asset;
    }

    public void setSimu_asset(SimuAssetBean simu_asset) {
        this.simu_asset = simu_asset;
    }

    public ForeignIncomeBean getForeign_income() {
        return foreign_income;
    }

    public void setForeign_income(ForeignIncomeBean foreign_income) {
        this.foreign_income = foreign_income;
    }

    public SimuIncomeBean getSimu_income() {
        return simu_income;
    }

    public void setSimu_income(SimuIncomeBean simu_income) {
        this.simu_income = simu_income;
    }

    public TotalAssetBean getTotal_asset() {
        return total_asset;
    }

    public void setTotal_asset(TotalAssetBean total_asset) {
        this.total_asset = total_asset;
    }

    public List<GushouBean> getGushou() {
        return gushou;
    }

    public void setGushou(List<GushouBean> gushou) {
        this.gushou = gushou;
    }

    public List<SimuBean> getSimu() {
        return simu;
    }

    public void setSimu(List<SimuBean> simu) {
        this.simu = simu;
    }

    public List<ForeignBean> getForeign() {
        return foreign;
    }

    public void setForeign(List<ForeignBean> foreign) {
        this.foreign = foreign;
    }

    public List<GuquanBean> getGuquan() {
        return guquan;
    }

    public void setGuquan(List<GuquanBean> guquan) {
        this.guquan = guquan;
    }

    public List<String> getSubscribe_orders() {
        return subscribe_orders;
    }

    public void setSubscribe_orders(List<String> subscribe_orders) {
        this.subscribe_orders = subscribe_orders;
    }

    /**
     * Declares no fields, so a deserialized instance holds no data and exists only as a non-null
     * marker.
     */
    public static class SimuBounsBean implements Serializable {
    }

    public static class TotalIncomeBean implements Serializable {
    }

    /**
     * Pairs a raw field 人民币 with a display field rmb. Only getRmb connects them, by copying 人民币
     * into rmb on each call.
     */
    public static class GushouAssetBean implements Serializable{

        private String 人民币;
        private String rmb;

        /**
         * Returns the raw value exactly as stored, without the "--" fallback or the formatting
         * that getRmb applies.
         */
        public String get人民币() {
            return 人民币;
        }

        /**
         * Despite the parameter name, this writes the 人民币 field, not rmb. The next getRmb call
         * reads the value given here.
         */
        public void set人民币(String rmb) {
            this.人民币 = rmb;
        }

        /**
         * The assignment inside the condition copies 人民币 into rmb before the empty test, so every
         * call overwrites rmb. A non-empty value goes through NumberFormatUtils.format, and null
         * or "" returns "--" while rmb is left as that null or "". No clearStr or clearString
         * check happens here, so a label value is sent to format as well.
         */
        public String getRmb() {
            if (!TextUtils.isEmpty(rmb = 人民币)) {
                return NumberFormatUtils.format(rmb);
            }

            return "--";
        }

        /**
         * Any value stored here is replaced by 人民币 on the next getRmb call, because getRmb
         * reassigns rmb before reading it.
         */
        public void setRmb(String rmb) {
            this.rmb = rmb;
        }
    }

    /**
     * Holds the raw 美元 amount and a display field dollar, which getDollar recomputes from 美元 on
     * every call.
     */
    public static class ForeignAssetBean implements Serializable {

        private String 美元;
        private String dollar;

        public String get美元() {
            return 美元;
        }

        public void set美元(String dollar) {
            this.美元 = dollar;
        }

        /**
         * Chooses one of three results and leaves it in the dollar field. If 美元 is null or "", the
         * result is "--". If 美元 equals clearString or clearStr, the result is clearString.
         * Anything else is formatted through NumberFormatUtils.format. For example, 美元 = clearStr
         * gives dollar = clearString, so both labels read the same.
         */
        public String getDollar() {
            if (!TextUtils.isEmpty(dollar = 美元)) {
                // Testing the two labels before formatting keeps label text from ever being passed
                // to NumberFormatUtils.format. Both equals calls are made on the static labels, so
                // they cannot throw a NullPointerException here, although the earlier isEmpty test
                // has already excluded null.
                if (!clearString.equals(美元) && !clearStr.equals(美元)) {
                    dollar = NumberFormatUtils.format(美元);
                } else {
                    dollar = clearString;
                }
            } else {
                dollar = "--";
            }

            return dollar;
        }

        /**
         * The stored value survives only until getDollar runs, which reassigns dollar from 美元.
         */
        public void setDollar(String dollar) {
            this.dollar = dollar;
        }
    }

    /**
     * Has the same shape as GushouAssetBean. getRmb copies 人民币 into rmb and formats it, with no
     * label check, so a clearStr or clearString value is sent to NumberFormatUtils.format.
     */
    public static class GuquanAssetBean implements Serializable{

        private String 人民币;
        private String rmb;

        public String get人民币() {
            return 人民币;
        }

        public void set人民币(String rmb) {
            this.人民币 = rmb;
        }

        /**
         * Copies 人民币 into rmb first, then returns the formatted value if it is non-empty,
         * otherwise "--". The rmb field therefore always mirrors the raw 人民币 after a call, never
         * the formatted text.
         */
        public String getRmb() {

            if (!TextUtils.isEmpty(rmb = 人民币)) {
                return NumberFormatUtils.format(rmb);
            }

            return "--";
        }

        public void setRmb(String rmb) {
            this.rmb = rmb;
        }
    }

    // 清算状态的显示文本
    public static String clearStr = "清算";
    /**
     * Both labels are public static and not final, so they are shared by every instance, and
     * reassigning either one changes the comparisons in ForeignAssetBean, SimuAssetBean and
     * ForeignBean at once. clearString is the output those getters use for both labels.
     * ForeignIncomeBean compares against its own literal instead of these fields.
     */
    public static String clearString = "清算中";

    /**
     * The only asset total here that checks for the labels in the rmb direction. getRmb maps empty
     * input to "--", either label to clearString, and any other value to formatted text.
     */
    public static class SimuAssetBean implements Serializable{
        private String 人民币;
        private String rmb;

        public String get人民币() {
            return 人民币;
        }

        public void set人民币(String rmb) {
            this.人民币 = rmb;
        }

        /**
         * Checks run in this order: empty, then labels, then format. The result is stored in rmb
         * and returned. For example, 人民币 = "" gives "--", 人民币 = clearStr gives clearString, and
         * any other non-empty string gives NumberFormatUtils.format(人民币). Whatever setRmb stored
         * is overwritten on each call.
         */
        public String getRmb() {

            if (TextUtils.isEmpty(人民币)) {
                rmb = "--";
            } else {
                if (clearString.equals(人民币) || clearStr.equals(人民币)) {
                    rmb = clearString;
                } else {

                    rmb = NumberFormatUtils.format(人民币);
                }
            }

            return rmb;
        }

        public void setRmb(String rmb) {
            this.rmb = rmb;
        }
    }

    /**
     * Both fields are Object, so any type may be stored. getDollar only formats when 美元 is a
     * String, and the dollar field is recomputed from 美元 on each call.
     */
    public static class ForeignIncomeBean implements Serializable{

        private Object 美元;
        private Object dollar;

        public Object get美元() {
            return 美元;
        }

        public void set美元(Object dollar) {
            this.美元 = dollar;
        }

        /**
         * A non-null String that is not the literal label is formatted, the literal label itself
         * is passed through unchanged, and any other type or null becomes "--". The result is also
         * stored in dollar. There is no empty-string test, so "" is a String and goes to
         * NumberFormatUtils.format. The comparison uses a literal rather than clearString or
         * clearStr, so reassigning those statics has no effect here, and a clearStr value is
         * formatted.
         */
        public Object getDollar() {

            if (美元 != null) {
                if (美元 instanceof String) {
                    if (!"清算中".equals(美元)) {
                        dollar = NumberFormatUtils.format(美元.toString());
                    } else {
                        dollar = 美元;
                    }
                } else {
                    dollar = "--";
                }

            } else {
                dollar = "--";
            }

            return dollar;
        }

        public void setDollar(Object dollar) {
            this.dollar = dollar;
        }
    }

    /**
     * Here 人民币 is typed Object while rmb is a String. getRmb turns any non-String into "0.00"
     * rather than the "--" used by most other getters.
     */
    public static class SimuIncomeBean implements Serializable{

        private Object 人民币;
        private String rmb;

        public Object get人民币() {
            return 人民币;
        }

        public void set人民币(Object rmb) {
            this.人民币 = rmb;
        }

        /**
         * A String 人民币 is formatted through NumberFormatUtils.format and stored in rmb. A non-null
         * value of another type, such as a Double, and null both give "0.00". There is no empty or
         * label check, so "" is also passed to format.
         */
        public String getRmb() {

            if (人民币 != null) {

                if (人民币 instanceof String) {
                    rmb = NumberFormatUtils.format(人民币.toString());
                } else {
                    rmb = "0.00";
                }
            } else {

                rmb = "0.00";
            }

            return rmb;
        }

        public void setRmb(String rmb) {
            this.rmb = rmb;
        }
    }

    /**
     * Holds both currency totals. The rmb and dollar getters copy from 人民币 and 美元 and return them
     * unformatted, unlike the per-category asset beans, which run values through
     * NumberFormatUtils.format.
     */
    public static class TotalAssetBean implements Serializable{

        private String 人民币;
        private String 美元;
        private String rmb;
        private String dollar;

        public String get人民币() {
            return 人民币;
        }

        public void set人民币(String rmb) {
            this.人民币 = rmb;
        }

        public String get美元() {
            return 美元;
        }

        public void set美元(String dollar) {
            this.美元 = dollar;
        }

        /**
         * Copies 人民币 into rmb and returns it raw when non-empty. For example, "1000.5" is returned
         * as "1000.5", not formatted. Null or "" returns "--", but rmb keeps that null or "".
         */
        public String getRmb() {
            if (TextUtils.isEmpty(rmb = 人民币)) {
                return "--";
            }

            return rmb;
        }
        public float getRmbFloat() {
            float rmbFloat = 0f;

            return rmbFloat;
        }

        public void setRmb(String rmb) {
            this.rmb = rmb;
        }

        /**
         * Works like getRmb for 美元: the copy into dollar happens before the empty test, so dollar
         * mirrors 美元 after each call, and the result is either the raw value or "--".
         */
        public String getDollar() {
            return TextUtils.isEmpty(dollar = 美元) ? "--" : dollar;
        }

        public void setDollar(String dollar) {
            this.dollar = dollar;
        }
    }

    /**
     * One holding in the gushou list. Its getters put "--" in place of empty dates, names and
     * amounts and format apply_amount. isJiaMingChoiceness checks this bean's quasi_fixed_type
     * and, if that doesn't match, the one on product_info.
     */
    public static class GushouBean implements Serializable {

        private String apply_unit;
        /**
         * This is GushouBean.ProductGainsBean, a separate class from ForeignBean.ProductGainsBean
         * despite the same simple name. The two differ in how getTerm treats the text "null".
         */
        private ProductGainsBean product_gains;
        private String apply_date;
        private String id;
        private String product_code;
        private String apply_currency;
        private String dealed;
        private String apply_amount;
        private String product_name;
        private String custom_id;
        private ProductInfoBean product_info;
        /**
         * Read by isJiaMingChoiceness before the copy on product_info is consulted.
         */
        private String quasi_fixed_type;

        public String getApply_unit() {
            return apply_unit;
        }

        public void setApply_unit(String apply_unit) {
            this.apply_unit = apply_unit;
        }

        public ProductGainsBean getProduct_gains() {
            return product_gains;
        }

        public void setProduct_gains(ProductGainsBean product_gains) {
            this.product_gains = product_gains;
        }

        /**
         * Returns "--" for null or "". Any other text, including "null", is returned unchanged,
         * unlike GuquanBean.getApply_date.
         */
        public String getApply_date() {
            if (TextUtils.isEmpty(apply_date)) {
                return "--";
            }
            return apply_date;
        }

        public void setApply_date(String apply_date) {
            this.apply_date = apply_date;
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

        public String getApply_currency() {
            return apply_currency;
        }

        public void setApply_currency(String apply_currency) {
            this.apply_currency = apply_currency;
        }

        public String getDealed() {
            return dealed;
        }

        public void setDealed(String dealed) {
            this.dealed = dealed;
        }

        /**
         * Formats non-empty input through NumberFormatUtils.format and returns "--" for null or
         * "". The raw value stays in the field, so toString shows it unformatted.
         */
        public String getApply_amount() {

            if (!TextUtils.isEmpty(apply_amount)) {
                return NumberFormatUtils.format(apply_amount);
            }

            return "--";
        }

        public void setApply_amount(String apply_amount) {
            this.apply_amount = apply_amount;
        }

        /**
         * Returns "--" for a null or empty name, otherwise the name as stored.
         */
        public String getProduct_name() {
            if (TextUtils.isEmpty(product_name)) {
                return "--";
            }
            return product_name;
        }

        public void setProduct_name(String product_name) {
            this.product_name = product_name;
        }

        public String getCustom_id() {
            return custom_id;
        }

        public void setCustom_id(String custom_id) {
            this.custom_id = custom_id;
        }

        public ProductInfoBean getProduct_info() {
            return product_info;
        }

        public void setProduct_info(ProductInfoBean product_info) {
            this.product_info = product_info;
        }

        public String getQuasi_fixed_type() {
            return quasi_fixed_type;
        }

        public void setQuasi_fixed_type(String quasi_fixed_type) {
            this.quasi_fixed_type = quasi_fixed_type;
        }

        /**
         * Prints raw field values, not getter output, so the "--" fallbacks and formatted amounts
         * do not appear. product_gains and product_info do not override toString, so they print as
         * the default class-name-and-hash text, or "null".
         */
        @Override
        public String toString() {
            return "GushouBean{" +
                    "apply_unit='" + apply_unit + '\'' +
                    ", product_gains=" + product_gains +
                    ", apply_date='" + apply_date + '\'' +
                    ", id='" + id + '\'' +
                    ", product_code='" + product_code + '\'' +
                    ", apply_currency='" + apply_currency + '\'' +
                    ", dealed='" + dealed + '\'' +
                    ", apply_amount='" + apply_amount + '\'' +
                    ", product_name='" + product_name + '\'' +
                    ", custom_id='" + custom_id + '\'' +
                    ", product_info=" + product_info +
                    ", quasi_fixed_type='" + quasi_fixed_type + '\'' +
                    '}';
        }

        /**
         * 判断是否为精选挂牌：本条或其产品信息中的 quasi_fixed_type 为精选类型
         */
        public Boolean isJiaMingChoiceness() {
            // Returns Boolean.TRUE or Boolean.FALSE and never null. This bean's own
            // quasi_fixed_type is tested first, and product_info is looked at only when that test
            // fails. Both tests use exact, case-sensitive equals against the same fixed label, so
            // surrounding spaces prevent a match. For example, an empty own value with
            // product_info holding the label returns true. If both differ, or product_info is
            // null, the result is false.
            if (!TextUtils.isEmpty(quasi_fixed_type)) {
                if ("迦明精选".equals(quasi_fixed_type)) {
                    return true;
                }
            }

            // The null check on product_info is needed because it may be absent, and calling
            // getQuasi_fixed_type on null would throw. The getter is called twice, which is fine
            // because it only returns the field.
            if (product_info != null) {
                if (!TextUtils.isEmpty(product_info.getQuasi_fixed_type())) {
                    if ("迦明精选".equals(product_info.getQuasi_fixed_type())) {
                        return true;
                    }
                }
            }

            return false;
        }

        /**
         * Gains terms for a GushouBean. Only getRate and getTerm shape their output, and the other
         * getters return raw strings.
         */
        public static class ProductGainsBean implements Serializable {

            private String amount;
            private String amount_max;
            private String coefficient;
            private String customer_type;
            private String rate;
            private String remarks;
            private String structured;
            private String term;

            public String getAmount() {
                return amount;
            }

            public void setAmount(String amount) {
                this.amount = amount;
            }

            public String getAmount_max() {
                return amount_max;
            }

            public void setAmount_max(String amount_max) {
                this.amount_max = amount_max;
            }

            public String getCoefficient() {
                return coefficient;
            }

            public void setCoefficient(String coefficient) {
                this.coefficient = coefficient;
            }

            public String getCustomer_type() {
                return customer_type;
            }

            public void setCustomer_type(String customer_type) {
                this.customer_type = customer_type;
            }

            /**
             * Appends "%" to any non-empty rate without checking that it is numeric. For example,
             * "6.5" gives "6.5%", "abc" gives "abc%", and null or "" gives "--".
             */
            public String getRate() {

                if (TextUtils.isEmpty(rate)) {
                    return "--";
                }

                return rate + "%";
            }

            public void setRate(String rate) {
                this.rate = rate;
            }

            public String getRemarks() {
                return remarks;
            }

            public void setRemarks(String remarks) {
                this.remarks = remarks;
            }

            public String getStructured() {
                return structured;
            }

            public void setStructured(String structured) {
                this.structured = structured;
            }

            /**
             * Returns "--" for null or "". The text "null" is returned as is here, whereas
             * ForeignBean.ProductGainsBean.getTerm also maps it to "--".
             */
            public String getTerm() {
                if (TextUtils.isEmpty(term)) {
                    return "--";
                }
                return term;
            }

            public void setTerm(String term) {
                this.term = term;
            }
        }

        /**
         * Product details attached to a GushouBean. All accessors pass values through untouched.
         * Several fields are Object, so their runtime type is whatever was stored, and the shown
         * code never inspects them.
         */
        public static class ProductInfoBean implements Serializable{

            private String delivery_date_first;
            private String product_status;
            private String is_single_tag;
            private String product_class;
            private String product_full_name;
            private Object rehabilitation_nv;
            private String is_asset_from_gbm;
            private String is_del;
            private String nv_unit;
            private String amac_id;
            private String is_show_asset;
            private Object trading_date;
            private String is_show;
            private Object unit_nv;
            private Object pe_term;
            /**
             * A primitive boolean, so it is false unless set, and it cannot represent an absent
             * value the way the Object and String fields can.
             */
            private boolean is_appointment;
            private String product_abbr_name;
            /**
             * Secondary source for GushouBean.isJiaMingChoiceness, consulted only when the
             * holding's own quasi_fixed_type does not match.
             */
            private String quasi_fixed_type;

            public String getDelivery_date_first() {
                return delivery_date_first;
            }

            public void setDelivery_date_first(String delivery_date_first) {
                this.delivery_date_first = delivery_date_first;
            }

            public String getProduct_status() {
                return product_status;
            }

            public void setProduct_status(String product_status) {
                this.product_status = product_status;
            }

            public String getIs_single_tag() {
                return is_single_tag;
            }

            public void setIs_single_tag(String is_single_tag) {
                this.is_single_tag = is_single_tag;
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

            public Object getRehabilitation_nv() {
                return rehabilitation_nv;
            }

            public void setRehabilitation_nv(Object rehabilitation_nv) {
                this.rehabilitation_nv = rehabilitation_nv;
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

            public String getNv_unit() {
                return nv_unit;
            }

            public void setNv_unit(String nv_unit) {
                this.nv_unit = nv_unit;
            }

            public String getAmac_id() {
                return amac_id;
            }

            public void setAmac_id(String amac_id) {
                this.amac_id = amac_id;
            }

            public String getIs_show_asset() {
                return is_show_asset;
            }

            public void setIs_show_asset(String is_show_asset) {
                this.is_show_asset = is_show_asset;
            }

            public Object getTrading_date() {
                return trading_date;
            }

            public void setTrading_date(Object trading_date) {
                this.trading_date = trading_date;
            }

            public String getIs_show() {
                return is_show;
            }

            public void setIs_show(String is_show) {
                this.is_show = is_show;
            }

            public Object getUnit_nv() {
                return unit_nv;
            }

            public void setUnit_nv(Object unit_nv) {
                this.unit_nv = unit_nv;
            }

            public Object getPe_term() {
                return pe_term;
            }

            public void setPe_term(Object pe_term) {
                this.pe_term = pe_term;
            }

            public boolean isIs_appointment() {
                return is_appointment;
            }

            public void setIs_appointment(boolean is_appointment) {
                this.is_appointment = is_appointment;
            }

            public String getProduct_abbr_name() {
                return product_abbr_name;
            }

            public void setProduct_abbr_name(String product_abbr_name) {
                this.product_abbr_name = product_abbr_name;
            }

            public String getQuasi_fixed_type() {
                return quasi_fixed_type;
            }

            public void setQuasi_fixed_type(String quasi_fixed_type) {
                this.quasi_fixed_type = quasi_fixed_type;
            }
        }
    }

    /**
     * One holding in the simu list. The position asset and position income are formatted, the rate
     * and unit value get only the "--" fallback, and the remaining fields are returned raw. The
     * class does not override toString.
     */
    public static class SimuBean implements Serializable{

        private String position_asset;
        private String apply_currency;
        private String apply_date;
        private String bouns_amount;
        private String product_code;
        private String position_income_rate;
        private ProductInfoBeanX product_info;
        private String product_name;
        private String position_share_amount;
        private String position_income;
        private String trading_date;
        private String custom_id;
        private String unit_nv;
        private List<String> order_ids;

        /**
         * Null or "" gives "--", and any other text goes through NumberFormatUtils.format. There
         * is no clearStr or clearString check here, unlike ForeignBean.getPosition_asset.
         */
        public String getPosition_asset() {
            if (TextUtils.isEmpty(position_asset)) {
                return "--";
            }

            return NumberFormatUtils.format(position_asset);
        }

        public void setPosition_asset(String position_asset) {
            this.position_asset = position_asset;
        }

        public String getApply_currency() {
            return apply_currency;
        }

        public void setApply_currency(String apply_currency) {
            this.apply_currency = apply_currency;
        }

        /**
         * Returns the stored date untouched, so it can be null, unlike the apply-date getters of
         * the other holding beans.
         */
        public String getApply_date() {
            return apply_date;
        }

        public void setApply_date(String apply_date) {
            this.apply_date = apply_date;
        }

        public String getBouns_amount() {
            return bouns_amount;
        }

        public void setBouns_amount(String bouns_amount) {
            this.bouns_amount = bouns_amount;
        }

        public String getProduct_code() {
            return product_code;
        }

        public void setProduct_code(String product_code) {
            this.product_code = product_code;
        }

        /**
         * Returns the stored rate without adding "%", unlike
         * UserAsset.getSimu_position_income_rate. For example, "3.2" stays "3.2", and null or ""
         * gives "--".
         */
        public String getPosition_income_rate() {
            if (TextUtils.isEmpty(position_income_rate)) {
                return "--";
            }

            return position_income_rate;
        }

        public void setPosition_income_rate(String position_income_rate) {
            this.position_income_rate = position_income_rate;
        }

        public ProductInfoBeanX getProduct_info() {
            return product_info;
        }

        public void setProduct_info(ProductInfoBeanX product_info) {
            this.product_info = product_info;
        }

        public String getProduct_name() {
            return product_name;
        }

        public void setProduct_name(String product_name) {
            this.product_name = product_name;
        }

        public String getPosition_share_amount() {
            return position_share_amount;
        }

        public void setPosition_share_amount(String position_share_amount) {
            this.position_share_amount = position_share_amount;
        }

        /**
         * Same pattern as getPosition_asset: "--" for empty input, otherwise formatted text. The
         * raw value stays in the field.
         */
        public String getPosition_income() {
            if (TextUtils.isEmpty(position_income)) {
                return "--";
            }

            return NumberFormatUtils.format(position_income);
        }

        public void setPosition_income(String position_income) {
            this.position_income = position_income;
        }

        public String getTrading_date() {
            return trading_date;
        }

        public void setTrading_date(String trading_date) {
            this.trading_date = trading_date;
        }

        public String getCustom_id() {
            return custom_id;
        }

        public void setCustom_id(String custom_id) {
            this.custom_id = custom_id;
        }

        /**
         * Returns "--" for null or "", otherwise the stored text unformatted.
         */
        public String getUnit_nv() {
            if (TextUtils.isEmpty(unit_nv)) {
                return "--";
            }
            return unit_nv;
        }

        public void setUnit_nv(String unit_nv) {
            this.unit_nv = unit_nv;
        }

        /**
         * The same list instance the setter received, with no copy and no empty default, so the
         * result can be null.
         */
        public List<String> getOrder_ids() {
            return order_ids;
        }

        public void setOrder_ids(List<String> order_ids) {
            this.order_ids = order_ids;
        }

        /**
         * Product details for a SimuBean. Unlike ProductInfoBean, most fields here are String, and
         * there is no quasi_fixed_type. pe_term stays Object. All accessors pass values through
         * untouched.
         */
        public static class ProductInfoBeanX implements Serializable {

            private String delivery_date_first;
            private String product_status;
            private String is_single_tag;
            private String product_class;
            private String product_full_name;
            private String rehabilitation_nv;
            private String is_asset_from_gbm;
            private String is_del;
            private String nv_unit;
            private String amac_id;
            private String trading_date;
            private String is_show;
            private String unit_nv;
            private String is_show_asset;
            private Object pe_term;
            /**
             * A primitive boolean that defaults to false when never set.
             */
            private boolean is_appointment;
            private String product_abbr_name;

            public String getDelivery_date_first() {
                return delivery_date_first;
            }

            public void setDelivery_date_first(String delivery_date_first) {
                this.delivery_date_first = delivery_date_first;
            }

            public String getProduct_status() {
                return product_status;
            }

            public void setProduct_status(String product_status) {
                this.product_status = product_status;
            }

            public String getIs_single_tag() {
                return is_single_tag;
            }

            public void setIs_single_tag(String is_single_tag) {
                this.is_single_tag = is_single_tag;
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

            public String getRehabilitation_nv() {
                return rehabilitation_nv;
            }

            public void setRehabilitation_nv(String rehabilitation_nv) {
                this.rehabilitation_nv = rehabilitation_nv;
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

            public String getNv_unit() {
                return nv_unit;
            }

            public void setNv_unit(String nv_unit) {
                this.nv_unit = nv_unit;
            }

            public String getAmac_id() {
                return amac_id;
            }

            public void setAmac_id(String amac_id) {
                this.amac_id = amac_id;
            }

            public String getTrading_date() {
                return trading_date;
            }

            public void setTrading_date(String trading_date) {
                this.trading_date = trading_date;
            }

            public String getIs_show() {
                return is_show;
            }

            public void setIs_show(String is_show) {
                this.is_show = is_show;
            }

            public String getUnit_nv() {
                return unit_nv;
            }

            public void setUnit_nv(String unit_nv) {
                this.unit_nv = unit_nv;
            }

            public String getIs_show_asset() {
                return is_show_asset;
            }

            public void setIs_show_asset(String is_show_asset) {
                this.is_show_asset = is_show_asset;
            }

            public Object getPe_term() {
                return pe_term;
            }

            public void setPe_term(Object pe_term) {
                this.pe_term = pe_term;
            }

            public boolean isIs_appointment() {
                return is_appointment;
            }

            public void setIs_appointment(boolean is_appointment) {
                this.is_appointment = is_appointment;
            }

            public String getProduct_abbr_name() {
                return product_abbr_name;
            }

            public void setProduct_abbr_name(String product_abbr_name) {
                this.product_abbr_name = product_abbr_name;
            }
        }
    }

    /**
     * One holding in the foreign list. It combines position fields (asset, income, rate, unit
     * value) with application fields (amounts, dates, duration). Several getters also treat the
     * literal text "null" as empty and output "--".
     */
    public static class ForeignBean implements Serializable{

        private String position_asset;
        private Object position_income_rate;
        private String bouns_amount;
        private String apply_currency;
        private String product_name;
        private String trading_date;
        private ProductInfoBeanXX product_info;
        private Object unit_nv;
        private String position_share_amount;
        private String apply_date;
        private String product_code;
        private Object position_income;
        private String custom_id;
        private List<String> order_ids;
        private String apply_unit;
        private String dealed;
        private String real_apply_amount;
        private String id;
        private String product_duration;
        private String subscription_amount;
        private String apply_amount;
        private ProductGainsBean product_gains;
        private String first_delivery_date;

        /**
         * Null or "" gives "--", either label gives clearString, and any other text is formatted.
         * Unlike the asset beans, nothing is written back into a field here. For example,
         * position_asset = clearStr returns clearString, and the field keeps clearStr.
         */
        public String getPosition_asset() {
            if (!TextUtils.isEmpty(position_asset)) {
                if (!clearString.equals(position_asset) && !clearStr.equals(position_asset)) {
                    return NumberFormatUtils.format(position_asset.toString());
                } else {
                    return clearString;
                }
            }

            return "--";
        }

        public void setPosition_asset(String position_asset) {
            this.position_asset = position_asset;
        }

        /**
         * Returns a String in every branch even though the declared type is Object. A String value
         * comes back unchanged with no "%", and any other type or null gives "--".
         */
        public Object getPosition_income_rate() {
            if (position_income_rate != null && position_income_rate instanceof String)  {
                return position_income_rate.toString();
            } else {
                return "--";
            }
        }

        public void setPosition_income_rate(Object position_income_rate) {
            this.position_income_rate = position_income_rate;
        }

        public String getBouns_amount() {
            return bouns_amount;
        }

        public void setBouns_amount(String bouns_amount) {
            this.bouns_amount = bouns_amount;
        }

        public String getApply_currency() {
            return apply_currency;
        }

        public void setApply_currency(String apply_currency) {
            this.apply_currency = apply_currency;
        }

        /**
         * Null or "" gives "--", otherwise the stored name.
         */
        public String getProduct_name() {
            if (TextUtils.isEmpty(product_name)) {
                return "--";
            }
            return product_name;
        }

        public void setProduct_name(String product_name) {
            this.product_name = product_name;
        }

        public String getTrading_date() {
            return trading_date;
        }

        public void setTrading_date(String trading_date) {
            this.trading_date = trading_date;
        }

        public ProductInfoBeanXX getProduct_info() {
            return product_info;
        }

        public void setProduct_info(ProductInfoBeanXX product_info) {
            this.product_info = product_info;
        }

        /**
         * Returns the raw Object with no fallback, so callers get null or whatever type was
         * stored.
         */
        public Object getUnit_nv() {
            return unit_nv;
        }

        public void setUnit_nv(Object unit_nv) {
            this.unit_nv = unit_nv;
        }

        public String getPosition_share_amount() {
            return position_share_amount;
        }

        public void setPosition_share_amount(String position_share_amount) {
            this.position_share_amount = position_share_amount;
        }

        public String getApply_date() {
            if (TextUtils.isEmpty(apply_date)) {
                return "--";
            }
            return apply_date;
        }

        public void setApply_date(String apply_date) {
            this.apply_date = apply_date;
        }

        public String getProduct_code() {
            return product_code;
        }

        public void setProduct_code(String product_code) {
            this.product_code = product_code;
        }

        /**
         * Only a String is considered. The labels map to clearString, other text is formatted, and
         * any non-String type, such as a Number, gives "--". There is no empty test, so "" is
         * formatted rather than mapped to "--".
         */
        public Object getPosition_income() {

            if (position_income != null && position_income instanceof String) {
                if (!clearString.equals(position_income) && !clearStr.equals(position_income)) {
                    return NumberFormatUtils.format(position_income.toString());
                } else {
                    return clearString;
                }
            }

            return "--";
        }

        public void setPosition_income(Object position_income) {
            this.position_income = position_income;
        }

        public String getCustom_id() {
            return custom_id;
        }

        public void setCustom_id(String custom_id) {
            this.custom_id = custom_id;
        }

        public List<String> getOrder_ids() {
            return order_ids;
        }

        public void setOrder_ids(List<String> order_ids) {
            this.order_ids = order_ids;
        }

        public String getApply_unit() {
            return apply_unit;
        }

        public void setApply_unit(String apply_unit) {
            this.apply_unit = apply_unit;
        }

        public String getDealed() {
            return dealed;
        }

        public void setDealed(String dealed) {
            this.dealed = dealed;
        }

        /**
         * Formats non-empty input and returns "--" for null or "". Unlike
         * GuquanBean.getReal_apply_amount, the text "null" is not caught here and goes to
         * NumberFormatUtils.format.
         */
        public String getReal_apply_amount() {

            if (!TextUtils.isEmpty(real_apply_amount)) {
                return NumberFormatUtils.format(real_apply_amount);
            }

            return "--";
        }

        public void setReal_apply_amount(String real_apply_amount) {
            this.real_apply_amount = real_apply_amount;
        }

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        /**
         * Null, "" and the literal text "null" all give "--". For example, "null" returns "--",
         * while "12" returns "12" unformatted.
         */
        public String getProduct_duration() {
            return TextUtils.isEmpty(product_duration) || "null".equals(product_duration) ? "--" : product_duration;
        }

        public void setProduct_duration(String product_duration) {
            this.product_duration = product_duration;
        }

        /**
         * Returns "--" for empty or "null" text and otherwise returns the raw value, without the
         * NumberFormatUtils.format step that GuquanBean.getSubscription_amount applies.
         */
        public String getSubscription_amount() {
            return TextUtils.isEmpty(subscription_amount) || "null".equals(subscription_amount) ? "--" : subscription_amount;
        }

        public void setSubscription_amount(String subscription_amount) {
            this.subscription_amount = subscription_amount;
        }

        /**
         * Null or "" gives "--", and anything else is formatted. "null" text is not special-cased
         * here.
         */
        public String getApply_amount() {

            if (TextUtils.isEmpty(apply_amount)) {
                return "--";
            }

            return NumberFormatUtils.format(apply_amount);
        }

        public void setApply_amount(String apply_amount) {
            this.apply_amount = apply_amount;
        }

        public ProductGainsBean getProduct_gains() {
            return product_gains;
        }

        public void setProduct_gains(ProductGainsBean product_gains) {
            this.product_gains = product_gains;
        }

        /**
         * The same rule as getProduct_duration, with the condition written the other way round: a
         * non-empty value other than "null" is returned, otherwise "--".
         */
        public String getFirst_delivery_date() {
            return !TextUtils.isEmpty(first_delivery_date) && !"null".equals(first_delivery_date) ? first_delivery_date : "--";
        }

        public void setFirst_delivery_date(String first_delivery_date) {
            this.first_delivery_date = first_delivery_date;
        }


        /**
         * Prints raw fields, not getter results, so label normalization, formatting and "--"
         * fallbacks are absent. product_info and product_gains lack a toString override and print
         * as default object text, or "null".
         */
        @Override
        public String toString() {
            return "ForeignBean{" +
                    "position_asset='" + position_asset + '\'' +
                    ", position_income_rate=" + position_income_rate +
                    ", bouns_amount='" + bouns_amount + '\'' +
                    ", apply_currency='" + apply_currency + '\'' +
                    ", product_name='" + product_name + '\'' +
                    ", trading_date='" + trading_date + '\'' +
                    ", product_info=" + product_info +
                    ", unit_nv=" + unit_nv +
                    ", position_share_amount='" + position_share_amount + '\'' +
                    ", apply_date='" + apply_date + '\'' +
                    ", product_code='" + product_code + '\'' +
                    ", position_income=" + position_income +
                    ", custom_id='" + custom_id + '\'' +
                    ", order_ids=" + order_ids +
                    ", apply_unit='" + apply_unit + '\'' +
                    ", dealed='" + dealed + '\'' +
                    ", first_delivery_date='" + first_delivery_date + '\'' +
                    ", id='" + id + '\'' +
                    ", product_duration='" + product_duration + '\'' +
                    ", real_apply_amount='" + real_apply_amount + '\'' +
                    ", subscription_amount='" + subscription_amount + '\'' +
                    ", apply_amount='" + apply_amount + '\'' +
                    ", product_gains=" + product_gains +
                    '}';
        }

        /**
         * Product details for a ForeignBean. Compared with the other product-info beans, it adds
         * gain and term description fields and their is_app flags, all stored and returned as raw
         * strings.
         */
        public static class ProductInfoBeanXX implements Serializable {

            private String delivery_date_first;
            private String is_del;
            private String nv_unit;
            private String amac_id;
            private String is_show_asset;
            private String is_show;
            private String is_single_tag;
            private Object trading_date;
            private String product_status;
            private String product_class;
            private Object unit_nv;
            private String product_full_name;
            private Object rehabilitation_nv;
            private String is_asset_from_gbm;
            private Object pe_term;
            private boolean is_appointment;
            private String product_abbr_name;
            /**
             * The flag fields and description fields are independent here. No accessor consults
             * one when reading the other.
             */
            private String is_app_gain_desc;
            private String is_app_product_term_remark;
            private String gain_desc;
            private String product_term_remark;

            public String getDelivery_date_first() {
                return delivery_date_first;
            }

            public void setDelivery_date_first(String delivery_date_first) {
                this.delivery_date_first = delivery_date_first;
            }

            public String getIs_del() {
                return is_del;
            }

            public void setIs_del(String is_del) {
                this.is_del = is_del;
            }

            public String getNv_unit() {
                return nv_unit;
            }

            public void setNv_unit(String nv_unit) {
                this.nv_unit = nv_unit;
            }

            public String getAmac_id() {
                return amac_id;
            }

            public void setAmac_id(String amac_id) {
                this.amac_id = amac_id;
            }

            public String getIs_show_asset() {
                return is_show_asset;
            }

            public void setIs_show_asset(String is_show_asset) {
                this.is_show_asset = is_show_asset;
            }

            public String getIs_show() {
                return is_show;
            }

            public void setIs_show(String is_show) {
                this.is_show = is_show;
            }

            public String getIs_single_tag() {
                return is_single_tag;
            }

            public void setIs_single_tag(String is_single_tag) {
                this.is_single_tag = is_single_tag;
            }

            public Object getTrading_date() {
                return trading_date;
            }

            public void setTrading_date(Object trading_date) {
                this.trading_date = trading_date;
            }

            public String getProduct_status() {
                return product_status;
            }

            public void setProduct_status(String product_status) {
                this.product_status = product_status;
            }

            public String getProduct_class() {
                return product_class;
            }

            public void setProduct_class(String product_class) {
                this.product_class = product_class;
            }

            public Object getUnit_nv() {
                return unit_nv;
            }

            public void setUnit_nv(Object unit_nv) {
                this.unit_nv = unit_nv;
            }

            public String getProduct_full_name() {
                return product_full_name;
            }

            public void setProduct_full_name(String product_full_name) {
                this.product_full_name = product_full_name;

            }

            public Object getRehabilitation_nv() {
                return rehabilitation_nv;
            }

            public void setRehabilitation_nv(Object rehabilitation_nv) {
                this.rehabilitation_nv = rehabilitation_nv;
            }

            public String getIs_asset_from_gbm() {
                return is_asset_from_gbm;
            }

            public void setIs_asset_from_gbm(String is_asset_from_gbm) {
                this.is_asset_from_gbm = is_asset_from_gbm;
            }

            public Object getPe_term() {
                return pe_term;
            }

            public void setPe_term(Object pe_term) {
                this.pe_term = pe_term;
            }

            public boolean isIs_appointment() {
                return is_appointment;
            }

            public void setIs_appointment(boolean is_appointment) {
                this.is_appointment = is_appointment;
            }

            public String getProduct_abbr_name() {
                return product_abbr_name;
            }

            public void setProduct_abbr_name(String product_abbr_name) {
                this.product_abbr_name = product_abbr_name;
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

            public String getGain_desc() {
                return gain_desc;
            }

            public void setGain_desc(String gain_desc) {
                this.gain_desc = gain_desc;
            }

            public String getProduct_term_remark() {
                return product_term_remark;
            }

            public void setProduct_term_remark(String product_term_remark) {
                this.product_term_remark = product_term_remark;
            }
        }

        /**
         * Gains terms for a ForeignBean. It matches GushouBean.ProductGainsBean except that
         * getTerm also treats the text "null" as empty.
         */
        public static class ProductGainsBean implements Serializable{

            private String amount;
            private String amount_max;
            private String coefficient;
            private String customer_type;
            private String rate;
            private String remarks;
            private String structured;
            private String term;

            public String getAmount() {
                return amount;
            }

            public void setAmount(String amount) {
                this.amount = amount;
            }

            public String getAmount_max() {
                return amount_max;
            }

            public void setAmount_max(String amount_max) {
                this.amount_max = amount_max;
            }

            public String getCoefficient() {
                return coefficient;
            }

            public void setCoefficient(String coefficient) {
                this.coefficient = coefficient;
            }

            public String getCustomer_type() {
                return customer_type;
            }

            public void setCustomer_type(String customer_type) {
                this.customer_type = customer_type;
            }

            /**
             * Any non-empty rate gets "%" appended without a numeric check. For example, "4" gives
             * "4%", and null or "" gives "--".
             */
            public String getRate() {

                if (TextUtils.isEmpty(rate)) {
                    return "--";
                }

                return rate + "%";
            }

            public void setRate(String rate) {
                this.rate = rate;
            }

            public String getRemarks() {
                return remarks;
            }

            public void setRemarks(String remarks) {
                this.remarks = remarks;
            }

            public String getStructured() {
                return structured;
            }

            public void setStructured(String structured) {
                this.structured = structured;
            }

            /**
             * Null, "" or the literal text "null" give "--". Any other term, such as "12", is
             * returned unchanged.
             */
            public String getTerm() {

                if (TextUtils.isEmpty(term) || "null".equals(term)) {
                    return "--";
                }

                return term;
            }

            public void setTerm(String term) {
                this.term = term;
            }
        }
    }

    /**
     * One holding in the guquan list. Its getters add "--" fallbacks, catch "null" text in several
     * fields, and format the two amount fields. The class does not override toString.
     */
    public static class GuquanBean implements Serializable{

        private String apply_currency;
        private String apply_date;
        private String apply_unit;
        private String custom_id;
        private String dealed;
        private String first_delivery_date;
        private String id;
        private String product_code;
        private String product_duration;
        private ProductInfoBeanXXX product_info;
        private String product_name;
        private String real_apply_amount;
        private String subscription_amount;

        public String getApply_currency() {
            return apply_currency;
        }

        public void setApply_currency(String apply_currency) {
            this.apply_currency = apply_currency;
        }

        /**
         * Null or "" returns "--" without changing the field. The literal text "null" is replaced
         * in the field itself by "--" and then returned. Later calls still return "--", because
         * "--" is neither empty nor "null", but getApply_date now changes state.
         */
        public String getApply_date() {

            if (TextUtils.isEmpty(apply_date)) {
                return "--";
            }
            if ("null".equals(apply_date)) {
                apply_date = "--";
            }
            return apply_date;
        }

        public void setApply_date(String apply_date) {
            this.apply_date = apply_date;
        }

        public String getApply_unit() {
            return apply_unit;
        }

        public void setApply_unit(String apply_unit) {
            this.apply_unit = apply_unit;
        }

        public String getCustom_id() {
            return custom_id;
        }

        public void setCustom_id(String custom_id) {
            this.custom_id = custom_id;
        }

        public String getDealed() {
            return dealed;
        }

        public void setDealed(String dealed) {
            this.dealed = dealed;
        }

        /**
         * Empty or "null" text gives "--", otherwise the stored date unchanged.
         */
        public String getFirst_delivery_date() {
            return TextUtils.isEmpty(first_delivery_date) || "null".equals(first_delivery_date) ? "--" : first_delivery_date;
        }

        public void setFirst_delivery_date(String first_delivery_date) {
            this.first_delivery_date = first_delivery_date;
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

        /**
         * Only null or "" map to "--". The text "null" is returned as is here, unlike
         * ForeignBean.getProduct_duration. For example, "null" stays "null".
         */
        public String getProduct_duration() {
            return TextUtils.isEmpty(product_duration) ? "--" : product_duration;
        }

        public void setProduct_duration(String product_duration) {
            this.product_duration = product_duration;
        }

        public ProductInfoBeanXXX getProduct_info() {
            return product_info;
        }

        public void setProduct_info(ProductInfoBeanXXX product_info) {
            this.product_info = product_info;
        }

        /**
         * Null or "" gives "--", otherwise the stored name.
         */
        public String getProduct_name() {
            return TextUtils.isEmpty(product_name) ? "--" : product_name;
        }

        public void setProduct_name(String product_name) {
            this.product_name = product_name;
        }

        /**
         * Empty or "null" text gives "--". Other text is formatted through
         * NumberFormatUtils.format, and the raw value stays in the field.
         */
        public String getReal_apply_amount() {

            if (TextUtils.isEmpty(real_apply_amount) || "null".equals(real_apply_amount)) {
                return "--";
            }

            return NumberFormatUtils.format(real_apply_amount);
        }

        public void setReal_apply_amount(String real_apply_amount) {
            this.real_apply_amount = real_apply_amount;
        }

        /**
         * Same rule as getReal_apply_amount: empty or "null" gives "--", and anything else is
         * formatted. This differs from ForeignBean.getSubscription_amount, which returns the raw
         * text.
         */
        public String getSubscription_amount() {

            if (TextUtils.isEmpty(subscription_amount) || "null".equals(subscription_amount)) {
                return "--";
            }
            return NumberFormatUtils.format(subscription_amount);
        }

        public void setSubscription_amount(String subscription_amount) {
            this.subscription_amount = subscription_amount;
        }

        /**
         * Product details for a GuquanBean. pe_term is a String here, while ProductInfoBean,
         * ProductInfoBeanX and ProductInfoBeanXX hold it as Object. trading_date,
         * rehabilitation_nv and unit_nv remain Object. All accessors pass values through.
         */
        public static class ProductInfoBeanXXX implements Serializable {

            private String delivery_date_first;
            private String is_del;
            private String nv_unit;
            private String amac_id;
            private String is_show_asset;
            private String is_show;
            private String is_single_tag;
            private Object trading_date;
            private String product_status;
            private String product_class;
            private String product_full_name;
            private Object rehabilitation_nv;
            private String is_asset_from_gbm;
            private String pe_term;
            /**
             * A primitive boolean, false unless set.
             */
            private boolean is_appointment;
            private String product_abbr_name;
            private Object unit_nv;

            public String getDelivery_date_first() {
                return delivery_date_first;
            }

            public void setDelivery_date_first(String delivery_date_first) {
                this.delivery_date_first = delivery_date_first;
            }

            public String getIs_del() {
                return is_del;
            }

            public void setIs_del(String is_del) {
                this.is_del = is_del;
            }

            public String getNv_unit() {
                return nv_unit;
            }

            public void setNv_unit(String nv_unit) {
                this.nv_unit = nv_unit;
            }

            public String getAmac_id() {
                return amac_id;
            }

            public void setAmac_id(String amac_id) {
                this.amac_id = amac_id;
            }

            public String getIs_show_asset() {
                return is_show_asset;
            }

            public void setIs_show_asset(String is_show_asset) {
                this.is_show_asset = is_show_asset;
            }

            public String getIs_show() {
                return is_show;
            }

            public void setIs_show(String is_show) {
                this.is_show = is_show;
            }

            public String getIs_single_tag() {
                return is_single_tag;
            }

            public void setIs_single_tag(String is_single_tag) {
                this.is_single_tag = is_single_tag;
            }

            public Object getTrading_date() {
                return trading_date;
            }

            public void setTrading_date(Object trading_date) {
                this.trading_date = trading_date;
            }

            public String getProduct_status() {
                return product_status;
            }

            public void setProduct_status(String product_status) {
                this.product_status = product_status;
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

            public Object getRehabilitation_nv() {
                return rehabilitation_nv;
            }

            public void setRehabilitation_nv(Object rehabilitation_nv) {
                this.rehabilitation_nv = rehabilitation_nv;
            }

            public String getIs_asset_from_gbm() {
                return is_asset_from_gbm;
            }

            public void setIs_asset_from_gbm(String is_asset_from_gbm) {
                this.is_asset_from_gbm = is_asset_from_gbm;
            }

            public String getPe_term() {
                return pe_term;
            }

            public void setPe_term(String pe_term) {
                this.pe_term = pe_term;
            }

            public boolean isIs_appointment() {
                return is_appointment;
            }

            public void setIs_appointment(boolean is_appointment) {
                this.is_appointment = is_appointment;
            }

            public String getProduct_abbr_name() {
                return product_abbr_name;
            }

            public void setProduct_abbr_name(String product_abbr_name) {
                this.product_abbr_name = product_abbr_name;
            }

            public Object getUnit_nv() {
                return unit_nv;
            }

            public void setUnit_nv(Object unit_nv) {
                this.unit_nv = unit_nv;
            }
        }
    }

    /**
     * Prints raw field values. simu_position_income_rate appears without the "%" or the "0.00%"
     * fallback, and the asset beans, which lack toString overrides, print as default object text.
     * Within the lists, GushouBean and ForeignBean entries print their fields, while SimuBean and
     * GuquanBean entries print default object text.
     */
    @Override
    public String toString() {
        return "UserAsset{" +
                "simu_bouns=" + simu_bouns +
                ", total_income=" + total_income +
                ", gushou_asset=" + gushou_asset +
                ", foreign_asset=" + foreign_asset +
                ", guquan_asset=" + guquan_asset +
                ", simu_position_income_rate=" + simu_position_income_rate +
                ", simu_asset=" + simu_asset +
                ", foreign_income=" + foreign_income +
                ", simu_income=" + simu_income +
                ", total_asset=" + total_asset +
                ", gushou=" + gushou +
                ", simu=" + simu +
                ", foreign=" + foreign +
                ", guquan=" + guquan +
                ", subscribe_orders=" + subscribe_orders +
                '}';
    }
}
