/*
 * Holds an identity-status record: customer and identity-card text, an expiry display string, a
 * list of attachment strings, a StateBean and a BankMsgBean with card details and limits. The
 * three object-valued fields start as new instances, so their getters return non-null values on a
 * fresh object until a setter passes null. BankMsgBean.isEmpty reports whether any bank identity
 * is present.
 */
package com.fenmero.rice.android.api.entity.identification;

import android.text.TextUtils;

import java.util.ArrayList;
import java.util.List;

import unnamed.StringUtils2;

public class IdentityStatus {

    private String expired_show;
    /**
     * Defaults to an empty StateBean. That class declares no members, so toString prints it in
     * Object's default class-name-and-hash form.
     */
    private StateBean state = new StateBean();
    private BankMsgBean bank_msg = new BankMsgBean();
    private String customer_name;
    private String identity_expired;
    private String identity_card;
    private String identity_type;
    private List<String> attachments = new ArrayList<>();

    public String getExpired_show() {
        return expired_show;
    }

    public void setExpired_show(String expired_show) {
        this.expired_show = expired_show;
    }

    public List<String> getAttachments() {
        return attachments;
    }

    /**
     * Replaces the default empty list with the caller's reference, null included.
     */
    public void setAttachments(List<String> attachments) {
        this.attachments = attachments;
    }

    public String getIdentity_expired() {
        return identity_expired;
    }

    public void setIdentity_expired(String identity_expired) {
        this.identity_expired = identity_expired;
    }

    public BankMsgBean getBank_msg() {
        return bank_msg;
    }

    public void setBank_msg(BankMsgBean bank_msg) {
        this.bank_msg = bank_msg;
    }

    public String getCustomer_name() {
        return customer_name;
    }

    public void setCustomer_name(String customer_name) {
        this.customer_name = customer_name;
    }

    public String getIdentity_card() {
        return identity_card;
    }

    public void setIdentity_card(String identity_card) {
        this.identity_card = identity_card;
    }

    public String getIdentity_type() {
        return identity_type;
    }

    public void setIdentity_type(String identity_type) {
        this.identity_type = identity_type;
    }


    public StateBean getState() {
        return state;
    }

    public void setState(StateBean state) {
        this.state = state;
    }

    @Override
    public String toString() {
        // Nests bank_msg through its own toString and prints attachments with the list's toString.
        return "IdentityStatus{" +
                "identity_expired='" + identity_expired + '\'' +
                ", identity_card='" + identity_card + '\'' +
                ", identity_type='" + identity_type + '\'' +
                ", expired_show='" + expired_show + '\'' +
                ", state=" + state +
                ", bank_msg=" + bank_msg +
                ", customer_name='" + customer_name + '\'' +
                ", attachments=" + attachments +
                '}';
    }

    public static class BankMsgBean {
        /**
         * display_num : 4
         * bank_name : 银行名
         * month_limit : 5000
         * bank_logo : 图标链接
         * bank_serial : 银行流水号
         * daily_limit : 1000
         * sum_limit : 10000
         * bank_account : 银行账号
         */

        private int display_num;
        private String bank_name;
        /**
         * month_limit is a long, while daily_limit and sum_limit are ints. Every numeric field
         * reads 0 when never set.
         */
        private long month_limit;
        private String bank_logo;
        private String bank_serial;
        private int daily_limit;
        private int sum_limit;
        private String bank_account;

        public String getBank_account() {
            return bank_account;
        }

        public void setBank_account(String bank_account) {
            this.bank_account = bank_account;
        }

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

        public int getDaily_limit() {
            return daily_limit;
        }

        public void setDaily_limit(int daily_limit) {
            this.daily_limit = daily_limit;
        }

        public int getDisplay_num() {
            return display_num;
        }

        public void setDisplay_num(int display_num) {
            this.display_num = display_num;
        }

        public long getMonth_limit() {
            return month_limit;
        }

        public void setMonth_limit(long month_limit) {
            this.month_limit = month_limit;
        }

        public int getSum_limit() {
            return sum_limit;
        }

        public void setSum_limit(int sum_limit) {
            this.sum_limit = sum_limit;
        }

        @Override
        public String toString() {
            return "BankMsgBean{" +
                    "display_num=" + display_num +
                    ", bank_name='" + bank_name + '\'' +
                    ", month_limit=" + month_limit +
                    ", bank_logo='" + bank_logo + '\'' +
                    ", bank_serial='" + bank_serial + '\'' +
                    ", daily_limit=" + daily_limit +
                    ", sum_limit=" + sum_limit +
                    ", bank_account='" + bank_account + '\'' +
                    '}';
        }

        public boolean isEmpty() {
            // True only when both fields are empty: bank_account as judged by
            // StringUtils2.isEmpty, and bank_name by TextUtils.isEmpty, which counts null and "".
            // For example, bank_name "X" with bank_account null gives false, because one field is
            // present.
            return StringUtils2.isEmpty(bank_account) && TextUtils.isEmpty(bank_name);
        }
    }

    /**
     * Declares no members, so instances differ only by identity.
     */
    public static class StateBean {
    }
}
