/*
 * Holds a user's certification snapshot: profile text, adviser details, password and activity
 * flags, and a list of StatesBean entries. Each entry pairs a step name with a state string and a
 * PayloadBean of details. The four lookup methods scan that list for a fixed step name and return
 * the first match. When nothing matches they return a new empty StatesBean, so callers can call
 * isDone, isDoing or isWrote on the result without a null check. Every type here implements
 * Serializable, so a whole snapshot, nested payloads included, can be serialized as one object
 * graph.
 */
package com.fenmero.rice.android.api.entity.identification;

import android.text.TextUtils;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * Per-user certification snapshot. Serializable so it can be passed between screens; Perms is
 * Serializable too, so an instance with a non-null perms can be serialized.
 */
public class CertStates implements Serializable {

    private String account_security_level;
    private String activities_joined;
    private String adviser_avatar;
    private String adviser_email;
    private String adviser_intro;
    private String adviser_manage_asset;
    private String adviser_name;
    private String adviser_practice_long;
    private String adviser_service_customs;
    private String gender;
    private boolean is_adviser;
    private String name;
    /**
     * Kept apart from perms.activity_today; setting either flag leaves the other unchanged.
     */
    private boolean activity_today;
    /**
     * Has no initializer, so getPerms returns null until setPerms supplies a value.
     */
    private Perms perms;
    private String phone;
    private boolean set_login_pass;
    private boolean set_pay_pass;
    /**
     * Starts as an empty list, so the lookups on a new instance return the empty fallback instead
     * of throwing. If setStates stores null, every lookup throws NullPointerException as soon as
     * its for-each loop starts.
     */
    private List<StatesBean> states = new ArrayList<>();

    public String getAccount_security_level() {
        return account_security_level;
    }

    public String getActivities_joined() {
        return activities_joined;
    }

    public String getAdviser_avatar() {
        return adviser_avatar;
    }

    public String getAdviser_email() {
        return adviser_email;
    }

    public String getAdviser_intro() {
        return adviser_intro;
    }

    public String getAdviser_manage_asset() {
        return adviser_manage_asset;
    }

    public String getAdviser_name() {
        return adviser_name;
    }

    public String getAdviser_practice_long() {
        return adviser_practice_long;
    }

    public String getAdviser_service_customs() {
        return adviser_service_customs;
    }

    /**
     * 基础信息状态
     */
    public StatesBean getBaseInfoStates() {
        // Linear scan. A null element throws NullPointerException on getName. An element whose
        // name is null is just skipped, because the literal is the receiver of equals. If two
        // entries share the name, the first one wins.
        for (StatesBean statesBean : states) {
            if ("base_info".equals(statesBean.getName())) {
                return statesBean;
            }
        }
        // The fallback is never added to states, so changes made to it are lost. Its state is
        // null, so isWrote, isDoing and isDone all return false for it.
        return new StatesBean();
    }

    public String getGender() {
        return gender;
    }

    /**
     * 一次验证的状态
     */
    public StatesBean getIdVerifyStates() {
        // Same first-match scan as getBaseInfoStates, keyed on identity_verify.
        for (StatesBean statesBean : states) {
            if ("identity_verify".equals(statesBean.getName())) {
                return statesBean;
            }
        }
        return new StatesBean();
    }

    public String getName() {
        return name;
    }

    public Perms getPerms() {
        return perms;
    }

    public String getPhone() {
        return phone;
    }

    /**
     * 风险等级的状态
     */
    public StatesBean getQuizStates() {
        // Same first-match scan, keyed on quiz.
        for (StatesBean statesBean : states) {
            if ("quiz".equals(statesBean.getName())) {
                return statesBean;
            }
        }
        return new StatesBean();
    }

    public List<StatesBean> getStates() {
        return states;
    }

    /**
     * 资产信息的状态
     */
    public StatesBean getAssetStates() {
        // Same first-match scan, keyed on asset.
        for (StatesBean statesBean : states) {
            if ("asset".equals(statesBean.getName())) {
                return statesBean;
            }
        }
        return new StatesBean();
    }

    public boolean isActivity_today() {
        return activity_today;
    }

    public boolean isFemale() {
        // Exact, case-sensitive match, so a null gender or a variant such as "Female" gives false.
        return "female".equals(gender);
    }

    public boolean isIs_adviser() {
        return is_adviser;
    }

    public boolean isSet_login_pass() {
        return set_login_pass;
    }

    public boolean isSet_pay_pass() {
        return set_pay_pass;
    }

    public void setAccount_security_level(String account_security_level) {
        this.account_security_level = account_security_level;
    }

    public void setActivities_joined(String activities_joined) {
        this.activities_joined = activities_joined;
    }

    public void setActivity_today(boolean activity_today) {
        this.activity_today = activity_today;
    }

    public void setAdviser_avatar(String adviser_avatar) {
        this.adviser_avatar = adviser_avatar;
    }

    public void setAdviser_email(String adviser_email) {
        this.adviser_email = adviser_email;
    }

    public void setAdviser_intro(String adviser_intro) {
        this.adviser_intro = adviser_intro;
    }

    public void setAdviser_manage_asset(String adviser_manage_asset) {
        this.adviser_manage_asset = adviser_manage_asset;
    }

    public void setAdviser_name(String adviser_name) {
        this.adviser_name = adviser_name;
    }

    public void setAdviser_practice_long(String adviser_practice_long) {
        this.adviser_practice_long = adviser_practice_long;
    }

    public void setAdviser_service_customs(String adviser_service_customs) {
        this.adviser_service_customs = adviser_service_customs;
    }

    public void setGender(String gender) {
        this.gender = gender;
    }

    public void setIs_adviser(boolean is_adviser) {
        this.is_adviser = is_adviser;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setPerms(Perms perms) {
        this.perms = perms;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public void setSet_login_pass(boolean set_login_pass) {
        this.set_login_pass = set_login_pass;
    }

    public void setSet_pay_pass(boolean set_pay_pass) {
        this.set_pay_pass = set_pay_pass;
    }

    /**
     * Stores the caller's list reference, so later lookups see whatever that list holds at the
     * moment they run.
     */
    public void setStates(List<StatesBean> states) {
        this.states = states;
    }

    /**
     * Serializable, like its enclosing class.
     */
    public static class Perms implements Serializable {
        /**
         * activity_today : true
         */

        private boolean activity_today;

        public boolean isActivity_today() {
            return activity_today;
        }

        public void setActivity_today(boolean activity_today) {
            this.activity_today = activity_today;
        }
    }

    /**
     * One step entry. The lookups in the enclosing class match on name, and the predicates below
     * interpret state.
     */
    public static class StatesBean implements Serializable {

        private String dep;
        private PayloadBean payload;
        private String name;
        private String state;
        /**
         * A plain boolean that defaults to false; isDoing, isDone and isWrote do not consult it.
         */
        private boolean available;

        public String getDep() {
            return dep;
        }

        public PayloadBean getPayload() {
            return payload;
        }

        public String getName() {
            return name;
        }

        public String getState() {
            return state;
        }

        public boolean isAvailable() {
            return available;
        }

        /**
         * 正在审核
         */
        public boolean isDoing() {
            // Exact match against the literal, so surrounding spaces or any other wording give
            // false.
            return "正在审核".equals(state);
        }

        /**
         * 完成
         */
        public boolean isDone() {
            return "完成".equals(state);
        }

        /**
         * 是否已填写过
         */
        public boolean isWrote() {
            // TextUtils.isEmpty treats both null and "" as empty. Any other state counts as
            // written, including the two literals matched by isDoing and isDone, and even a single
            // space.
            return !TextUtils.isEmpty(this.state);
        }

        public void setAvailable(boolean available) {
            this.available = available;
        }

        public void setDep(String dep) {
            this.dep = dep;
        }

        public void setName(String name) {
            this.name = name;
        }

        public void setPayload(PayloadBean payload) {
            this.payload = payload;
        }

        public void setState(String state) {
            this.state = state;
        }

        @Override
        public String toString() {
            // Nests payload through its own toString, or prints null when no payload has been set.
            return "StatesBean{" +
                    "dep='" + dep + '\'' +
                    ", payload=" + payload +
                    ", name='" + name + '\'' +
                    ", state='" + state + '\'' +
                    ", available=" + available +
                    '}';
        }

        /**
         * Detail fields for one step. All of them are Strings except state_number, an int that
         * reads 0 when never set.
         */
        public static class PayloadBean implements Serializable {
            /**
             * audit_info：修改资料之后的提示
             * bank_account：银行账户
             * bank_name：银行名称
             */

            private String audit_info;
            private String bank_account;
            private String bank_name;

            private String expired;
            private int state_number;
            private String identity_id;
            private String name;
            private String idno;
            private String level;
            private String level_number;
            private String expire_date;
            private String customer_name;
            private String identity_card;
            private String identity_type;
            private String identity_expired;
            /**
             * A separate field from customer_name, with its own getter and setter; setting one
             * does not fill the other.
             */
            private String custom_name;
            //过期时间的字符串
            private String expired_show;
            /**
             * identity_verify: 一次验证
             * identity_purify:二次验证
             */
            private String verify_type;

            public String getAudit_info() {
                return audit_info;
            }

            public void setAudit_info(String audit_info) {
                this.audit_info = audit_info;
            }

            public String getVerify_type() {
                return verify_type;
            }

            public void setVerify_type(String verify_type) {
                this.verify_type = verify_type;
            }

            public String getExpired_show() {
                return expired_show;
            }

            public void setExpired_show(String expired_show) {
                this.expired_show = expired_show;
            }

            public String getBank_account() {
                return bank_account;
            }

            public String getBank_name() {
                return bank_name;
            }

            public void setBank_name(String bank_name) {
                this.bank_name = bank_name;
            }

            public void setBank_account(String bank_account) {
                this.bank_account = bank_account;
            }

            public String getIdentity_id() {
                return identity_id;
            }

            public void setIdentity_id(String identity_id) {
                this.identity_id = identity_id;
            }

            public String getIdno() {
                return idno;
            }

            public void setIdno(String idno) {
                this.idno = idno;
            }

            public String getIdentity_type() {
                return identity_type;
            }

            public void setIdentity_type(String identity_type) {
                this.identity_type = identity_type;
            }

            public String getLevel_number() {
                return level_number;
            }

            public void setLevel_number(String level_number) {
                this.level_number = level_number;
            }

            public String getCustomer_name() {
                return customer_name;
            }

            public void setCustomer_name(String customer_name) {
                this.customer_name = customer_name;
            }

            public String getIdentity_expired() {
                return identity_expired;
            }

            public void setIdentity_expired(String identity_expired) {
                this.identity_expired = identity_expired;
            }

            public String getExpired() {
                return expired;
            }

            public int getState_number() {
                return state_number;
            }

            public String getName() {
                return name;
            }

            public String getLevel() {
                return level;
            }

            public String getExpire_date() {
                return expire_date;
            }

            public String getCustom_name() {
                return custom_name;
            }

            public String getIdentity_card() {
                return identity_card;
            }

            public void setExpired(String expired) {
                this.expired = expired;
            }

            public void setState_number(int state_number) {
                this.state_number = state_number;
            }

            public void setName(String name) {
                this.name = name;
            }

            public void setLevel(String level) {
                this.level = level;
            }

            public void setExpire_date(String expire_date) {
                this.expire_date = expire_date;
            }

            public void setCustom_name(String custom_name) {
                this.custom_name = custom_name;
            }

            public void setIdentity_card(String identity_card) {
                this.identity_card = identity_card;
            }

            @Override
            public String toString() {
                // Lists thirteen of the eighteen fields. audit_info, identity_id, level_number,
                // customer_name and expired_show do not appear in the output.
                return "PayloadBean{" +
                        "expired='" + expired + '\'' +
                        ", state_number=" + state_number +
                        ", name='" + name + '\'' +
                        ", idno='" + idno + '\'' +
                        ", level='" + level + '\'' +
                        ", expire_date='" + expire_date + '\'' +
                        ", custom_name='" + custom_name + '\'' +
                        ", identity_card='" + identity_card + '\'' +
                        ", identity_type='" + identity_type + '\'' +
                        ", bank_name='" + bank_name + '\'' +
                        ", bank_account='" + bank_account + '\'' +
                        ", identity_expired='" + identity_expired + '\'' +
                        ", verify_type='" + verify_type + '\'' +
                        '}';
            }
        }
    }

}
