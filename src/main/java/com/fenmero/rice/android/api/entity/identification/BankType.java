/*
 * Bank record holding name, serial, logo, a display number and three limits, each as a String with
 * plain accessors. In AccountTrade the same limits are int or long, but here any numeric use needs
 * a parse, and Integer.parseInt on a null or empty value throws NumberFormatException.
 */
package com.fenmero.rice.android.api.entity.identification;

public class BankType {
    private String bank_logo;
    private String bank_name;
    private String bank_serial;
    private String daily_limit;
    private String display_num;
    private String month_limit;
    private String sum_limit;

    public String getBank_logo() {
        return bank_logo;
    }

    public String getBank_name() {
        return bank_name;
    }

    public String getBank_serial() {
        return bank_serial;
    }

    public String getDaily_limit() {
        return daily_limit;
    }

    public String getDisplay_num() {
        return display_num;
    }

    public String getMonth_limit() {
        return month_limit;
    }

    public String getSum_limit() {
        return sum_limit;
    }

    public void setBank_logo(String bank_logo) {
        this.bank_logo = bank_logo;
    }

    public void setBank_name(String bank_name) {
        this.bank_name = bank_name;
    }

    public void setBank_serial(String bank_serial) {
        this.bank_serial = bank_serial;
    }

    public void setDaily_limit(String daily_limit) {
        this.daily_limit = daily_limit;
    }

    public void setDisplay_num(String display_num) {
        this.display_num = display_num;
    }

    public void setMonth_limit(String month_limit) {
        this.month_limit = month_limit;
    }

    public void setSum_limit(String sum_limit) {
        this.sum_limit = sum_limit;
    }

    /**
     * Lists fields in a different order from their declaration, with serial before name and
     * month_limit before daily_limit, and quotes every one, so null fields show as 'null', e.g.
     * BankType{bank_logo='null', bank_serial='null', ...}.
     */
    @Override
    public String toString() {
        return "BankType{" +
                "bank_logo='" + bank_logo + '\'' +
                ", bank_serial='" + bank_serial + '\'' +
                ", bank_name='" + bank_name + '\'' +
                ", month_limit='" + month_limit + '\'' +
                ", daily_limit='" + daily_limit + '\'' +
                ", display_num='" + display_num + '\'' +
                ", sum_limit='" + sum_limit + '\'' +
                '}';
    }
}
