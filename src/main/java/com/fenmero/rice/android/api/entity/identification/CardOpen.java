/*
 * Data holder combining identity details, ids, timestamps as strings, an int state, a token, one
 * trade_account string, a nested UserInfoBean and a list of TradeAccountsBean entries. Every
 * member is a direct field getter or setter with no validation or cross-field logic, so values can
 * be set in any order, and unset ones stay null or 0. Lists and nested objects are stored and
 * returned by reference, so edits through a returned object or list change this record too.
 */
package com.fenmero.rice.android.api.entity.identification;

import java.util.List;

public class CardOpen {

    private String account_id;
    private String created;
    private String customer_name;
    private String finance_id;
    private String identity_card;
    /**
     * identity_type and state are raw ints; no constants or checks here constrain them, so any int
     * is accepted, including 0 when never set.
     */
    private int identity_type;
    private String last_update;
    private int state;
    private String token;
    /**
     * Independent of the trade_account values inside trade_accounts; setting either leaves the
     * other untouched, so the two can disagree.
     */
    private String trade_account;
    private int user_id;
    /**
     * Null unless set, and getUser_info() returns it as is, so reading phone through it needs a
     * null check first.
     */
    private UserInfoBean user_info;
    /**
     * May be null as well as empty; iterating it directly throws NullPointerException when the
     * list was never set.
     */
    private List<TradeAccountsBean> trade_accounts;

    public String getAccount_id() {
        return account_id;
    }

    public String getCreated() {
        return created;
    }

    public String getCustomer_name() {
        return customer_name;
    }

    public String getFinance_id() {
        return finance_id;
    }

    public String getIdentity_card() {
        return identity_card;
    }

    public int getIdentity_type() {
        return identity_type;
    }

    public String getLast_update() {
        return last_update;
    }

    public int getState() {
        return state;
    }

    public String getToken() {
        return token;
    }

    public String getTrade_account() {
        return trade_account;
    }

    public List<TradeAccountsBean> getTrade_accounts() {
        return trade_accounts;
    }

    public int getUser_id() {
        return user_id;
    }

    public UserInfoBean getUser_info() {
        return user_info;
    }

    public void setAccount_id(String account_id) {
        this.account_id = account_id;
    }

    public void setCreated(String created) {
        this.created = created;
    }

    public void setCustomer_name(String customer_name) {
        this.customer_name = customer_name;
    }

    public void setFinance_id(String finance_id) {
        this.finance_id = finance_id;
    }

    public void setIdentity_card(String identity_card) {
        this.identity_card = identity_card;
    }

    public void setIdentity_type(int identity_type) {
        this.identity_type = identity_type;
    }

    public void setLast_update(String last_update) {
        this.last_update = last_update;
    }

    public void setState(int state) {
        this.state = state;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public void setTrade_account(String trade_account) {
        this.trade_account = trade_account;
    }

    public void setTrade_accounts(List<TradeAccountsBean> trade_accounts) {
        this.trade_accounts = trade_accounts;
    }

    public void setUser_id(int user_id) {
        this.user_id = user_id;
    }

    public void setUser_info(UserInfoBean user_info) {
        this.user_info = user_info;
    }

    public static class UserInfoBean {
        /**
         * Typed as Object, so a reader must check its runtime type with instanceof before casting;
         * a wrong cast fails with ClassCastException.
         */
        private Object avatar;
        private String phone;

        public Object getAvatar() {
            return avatar;
        }

        public String getPhone() {
            return phone;
        }

        public void setAvatar(Object avatar) {
            this.avatar = avatar;
        }

        public void setPhone(String phone) {
            this.phone = phone;
        }
    }

    /**
     * Declares the same fields with the same types as AccountTrade, minus upgrade_sign, but the
     * two are unrelated classes, so moving data between them means copying field by field.
     */
    public static class TradeAccountsBean {
        private String bank_account;
        private String bank_logo;
        private String bank_name;
        private String bank_serial;
        private int daily_limit;
        private int display_num;
        /**
         * The only long among the limits; daily_limit and sum_limit are int and cannot exceed
         * 2,147,483,647.
         */
        private long month_limit;
        private String sign_way;
        private int sum_limit;
        private String trade_account;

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
    }
}
