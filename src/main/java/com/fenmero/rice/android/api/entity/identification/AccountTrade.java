/*
 * Mutable data holder for one trade account together with bank fields: bank name, serial and logo,
 * account strings, a signing method, an upgrade flag, three limits and a display number. Each
 * accessor reads or writes one field with no checks, so string fields stay null and numbers stay 0
 * until set.
 */
package com.fenmero.rice.android.api.entity.identification;

public class AccountTrade {
    /**
     * Absent from CardOpen.TradeAccountsBean, which otherwise declares the same fields with the
     * same types.
     */
    private boolean upgrade_sign;
    private String bank_serial;
    private String bank_name;
    /**
     * month_limit is a long while daily_limit and sum_limit are int, so only month_limit can hold
     * values above 2,147,483,647.
     */
    private long month_limit;
    private int daily_limit;
    private String bank_account;
    private int display_num;
    private int sum_limit;
    private String trade_account;
    private String sign_way;
    private String bank_logo;

    public String getBank_account() {
        return bank_account;
    }

    public String getBank_logo() {
        return bank_logo;
    }

    public String getBank_name() {
        return bank_name;
    }

    public String getBank_serial() {
        return bank_serial;
    }

    public int getDaily_limit() {
        return daily_limit;
    }

    public int getDisplay_num() {
        return display_num;
    }

    public long getMonth_limit() {
        return month_limit;
    }

    public String getSign_way() {
        return sign_way;
    }

    public int getSum_limit() {
        return sum_limit;
    }

    public String getTrade_account() {
        return trade_account;
    }

    public boolean isUpgrade_sign() {
        return upgrade_sign;
    }

    public void setBank_account(String bank_account) {
        this.bank_account = bank_account;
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

    public void setDaily_limit(int daily_limit) {
        this.daily_limit = daily_limit;
    }

    public void setDisplay_num(int display_num) {
        this.display_num = display_num;
    }

    public void setMonth_limit(long month_limit) {
        this.month_limit = month_limit;
    }

    public void setSign_way(String sign_way) {
        this.sign_way = sign_way;
    }

    public void setSum_limit(int sum_limit) {
        this.sum_limit = sum_limit;
    }

    public void setTrade_account(String trade_account) {
        this.trade_account = trade_account;
    }

    public void setUpgrade_sign(boolean upgrade_sign) {
        this.upgrade_sign = upgrade_sign;
    }
}
