/*
 * Describes one ranked fund entry with its figures, tags and flags. It uses the same key-spelled
 * fields as the fund rows in PublicEarningResult, plus three-month figures, rank, purchase state
 * and tags. Each getter returns its field unchanged and each setter overwrites it; there is no
 * validation or derived value.
 */
package com.fenmero.rice.android.api.entity;

public class PublicEarningTopResult {

    /**
     * Field names are the key spellings, so renaming any one, such as inc_3month, changes which
     * value a name-matching mapper puts in it.
     */
    private String btn_desc;
    /**
     * An int rather than a boolean, so the value is kept as sent; a missing key leaves 0.
     */
    private int can_buy;
    private String category_tag;
    private String detail_url;
    private String fundcode;
    private String fundname;
    private String hfincomeratio;
    /**
     * Primitive boolean, so an absent key reads as false, indistinguishable from an explicit
     * false.
     */
    private boolean in_subscribe;
    private String inc;
    private String inc_3month;
    private String inc_desc;
    private String inc_desc_3month;
    private String inc_sign;
    private String incomeratio;
    /**
     * Typed boolean here, although the fund rows in PublicEarningResult keep is_monetary as a
     * String, so code moving data between the two must convert.
     */
    private boolean is_monetary;
    private String pernetvalue;
    private String prodtype;
    /**
     * Defaults to 0 when absent. Ordering entries by it is left to callers, since nothing here
     * sorts.
     */
    private int rank;
    private String risk_tag;

    public String getBtn_desc() {
        return btn_desc;
    }

    public void setBtn_desc(String btn_desc) {
        this.btn_desc = btn_desc;
    }

    public int getCan_buy() {
        return can_buy;
    }

    public void setCan_buy(int can_buy) {
        this.can_buy = can_buy;
    }

    public String getCategory_tag() {
        return category_tag;
    }

    public void setCategory_tag(String category_tag) {
        this.category_tag = category_tag;
    }

    public String getDetail_url() {
        return detail_url;
    }

    public void setDetail_url(String detail_url) {
        this.detail_url = detail_url;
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

    /**
     * Boolean getters use the is prefix, as does isIs_monetary, while every other field is read
     * through get.
     */
    public boolean isIn_subscribe() {
        return in_subscribe;
    }

    public void setIn_subscribe(boolean in_subscribe) {
        this.in_subscribe = in_subscribe;
    }

    public String getInc() {
        return inc;
    }

    public void setInc(String inc) {
        this.inc = inc;
    }

    public String getInc_3month() {
        return inc_3month;
    }

    public void setInc_3month(String inc_3month) {
        this.inc_3month = inc_3month;
    }

    public String getInc_desc() {
        return inc_desc;
    }

    public void setInc_desc(String inc_desc) {
        this.inc_desc = inc_desc;
    }

    public String getInc_desc_3month() {
        return inc_desc_3month;
    }

    public void setInc_desc_3month(String inc_desc_3month) {
        this.inc_desc_3month = inc_desc_3month;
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

    public boolean isIs_monetary() {
        return is_monetary;
    }

    public void setIs_monetary(boolean is_monetary) {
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

    public int getRank() {
        return rank;
    }

    public void setRank(int rank) {
        this.rank = rank;
    }

    public String getRisk_tag() {
        return risk_tag;
    }

    public void setRisk_tag(String risk_tag) {
        this.risk_tag = risk_tag;
    }
}
