/*
 * Describes a bank with a logo, serial, display number and limits, using the same keys as
 * IdentityStatus.BankMsgBean except bank_account, which it lacks.
 */
package com.fenmero.rice.android.api.entity.identification;

public class SuperBank {

    /**
     * display_num : 4
     * bank_name : 银行名
     * month_limit : 5000
     * bank_logo : 图标链接
     * bank_serial : 银行流水号
     * daily_limit : 1000
     * sum_limit : 10000
     */

    private int display_num;
    private String bank_name;
    /**
     * The three limit fields are Strings here, unlike the numeric fields of
     * IdentityStatus.BankMsgBean, so numeric comparison needs parsing first. display_num alone is
     * an int and reads 0 when unset.
     */
    private String month_limit;
    private String bank_logo;
    private String bank_serial;
    private String daily_limit;
    private String sum_limit;

    public String getBank_logo() {
        return bank_logo;
    }

    public void setBank_logo(String bank_logo) {
        this.bank_logo = bank_logo;
    }

    public String getBank_name() {
        return bank_name;
    }

    public void setBank_name(String bank_name) {
        this.bank_name = bank_name;
    }

    public String getBank_serial() {
        return bank_serial;
    }

    public void setBank_serial(String bank_serial) {
        this.bank_serial = bank_serial;
    }

    public String getDaily_limit() {
        return daily_limit;
    }

    public void setDaily_limit(String daily_limit) {
        this.daily_limit = daily_limit;
    }

    public int getDisplay_num() {
        return display_num;
    }

    public void setDisplay_num(int display_num) {
        this.display_num = display_num;
    }

    public String getMonth_limit() {
        return month_limit;
    }

    public void setMonth_limit(String month_limit) {
        this.month_limit = month_limit;
    }

    public String getSum_limit() {
        return sum_limit;
    }

    public void setSum_limit(String sum_limit) {
        this.sum_limit = sum_limit;
    }
}
