/*
 * Carries a user's account summary and a group of per-area state objects, each with an integer
 * code plus area-specific details. Every field is public and also has a getter and setter, so
 * direct field access and the accessors read and write the same storage. No field has an
 * initializer: nested states and strings start null, booleans false and ints 0 until assigned. No
 * method computes, checks or links one value to another, and nothing requires an order of calls.
 */
package com.fenmero.rice.android.api.entity.identification;

public class UserStates {
    /**
     * Public and uninitialized, so a fresh UserStates has null here. The same is true of
     * identity_states, quiz_states, simu_qi_states and the state fields declared further down, so
     * callers must null-check before reading their code.
     */
    public CaStates ca_states;
    public boolean is_adviser;
    /**
     * A plain int that defaults to 0 when never set. Nothing in this class defines what its values
     * mean.
     */
    public int gender;
    public IdentityStates identity_states;
    public QuizStates quiz_states;
    public SimuQiStates simu_qi_states;
    public boolean is_info_valid;
    public String account_id;

    /**
     * Each getter returns the field's current reference. Because the fields are public, a direct
     * write such as states.account_id = x is seen by the getter at once.
     */
    public String getAccount_id() {
        return account_id;
    }

    public AmQiStates getAm_qi_states() {
        return am_qi_states;
    }

    public String getAvatar_url() {
        return avatar_url;
    }

    public BaseInfoStates getBase_info_states() {
        return base_info_states;
    }

    public CaStates getCa_states() {
        return ca_states;
    }

    public String getEmail() {
        return email;
    }

    public int getGender() {
        return gender;
    }

    public IdentityStates getIdentity_states() {
        return identity_states;
    }

    public String getName() {
        return name;
    }

    public String getPhone_num() {
        return phone_num;
    }

    public ProfessionalStates getProfessional_states() {
        return professional_states;
    }

    public QuizStates getQuiz_states() {
        return quiz_states;
    }

    public SimuQiStates getSimu_qi_states() {
        return simu_qi_states;
    }

    public boolean isIs_adviser() {
        return is_adviser;
    }

    public boolean isIs_am_verify() {
        return is_am_verify;
    }

    public boolean isIs_info_valid() {
        return is_info_valid;
    }

    public boolean isIs_simu_verify() {
        return is_simu_verify;
    }

    public void setAccount_id(String account_id) {
        this.account_id = account_id;
    }

    public void setAm_qi_states(AmQiStates am_qi_states) {
        this.am_qi_states = am_qi_states;
    }

    public void setAvatar_url(String avatar_url) {
        this.avatar_url = avatar_url;
    }

    public void setBase_info_states(BaseInfoStates base_info_states) {
        this.base_info_states = base_info_states;
    }

    public void setCa_states(CaStates ca_states) {
        this.ca_states = ca_states;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public void setGender(int gender) {
        this.gender = gender;
    }

    public void setIdentity_states(IdentityStates identity_states) {
        this.identity_states = identity_states;
    }

    public void setIs_adviser(boolean is_adviser) {
        this.is_adviser = is_adviser;
    }

    public void setIs_am_verify(boolean is_am_verify) {
        this.is_am_verify = is_am_verify;
    }

    public void setIs_info_valid(boolean is_info_valid) {
        this.is_info_valid = is_info_valid;
    }

    public void setIs_simu_verify(boolean is_simu_verify) {
        this.is_simu_verify = is_simu_verify;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setPhone_num(String phone_num) {
        this.phone_num = phone_num;
    }

    public void setProfessional_states(ProfessionalStates professional_states) {
        this.professional_states = professional_states;
    }

    public void setQuiz_states(QuizStates quiz_states) {
        this.quiz_states = quiz_states;
    }

    public void setSimu_qi_states(SimuQiStates simu_qi_states) {
        this.simu_qi_states = simu_qi_states;
    }

    /**
     * These nine fields sit after the accessors but belong to the same instance, and the getters
     * and setters above read and write them. Together with the eight at the top there are
     * seventeen fields. All start at Java defaults here as well.
     */
    public ProfessionalStates professional_states;
    public AmQiStates am_qi_states;
    public BaseInfoStates base_info_states;
    public String name;
    public String avatar_url;
    public boolean is_am_verify;
    public boolean is_simu_verify;
    public String email;
    public String phone_num;

    /**
     * Holds only code, which defaults to 0, so an unset CaStates cannot be told apart from one
     * explicitly set to 0.
     */
    public static class CaStates {
        public int code;

        public int getCode() {
            return code;
        }

        public void setCode(int code) {
            this.code = code;
        }
    }

    /**
     * voucher_expire_date is kept as a string and never parsed here, so its format is whatever was
     * assigned. code and voucher_type default to 0, and reason and voucher_code to null.
     */
    public static class IdentityStates {
        public int code;
        public String reason;
        public String voucher_code;
        public String voucher_expire_date;
        public int voucher_type;

        public int getCode() {
            return code;
        }

        public String getReason() {
            return reason;
        }

        public String getVoucher_code() {
            return voucher_code;
        }

        public String getVoucher_expire_date() {
            return voucher_expire_date;
        }

        public int getVoucher_type() {
            return voucher_type;
        }

        public void setCode(int code) {
            this.code = code;
        }

        public void setReason(String reason) {
            this.reason = reason;
        }

        public void setVoucher_code(String voucher_code) {
            this.voucher_code = voucher_code;
        }

        public void setVoucher_expire_date(String voucher_expire_date) {
            this.voucher_expire_date = voucher_expire_date;
        }

        public void setVoucher_type(int voucher_type) {
            this.voucher_type = voucher_type;
        }


    }

    /**
     * risk_level and code are ints defaulting to 0. expire_time stays a raw string that callers
     * must parse themselves.
     */
    public static class QuizStates {
        public int code;
        public String expire_time;
        public int risk_level;

        public int getCode() {
            return code;
        }

        public String getExpire_time() {
            return expire_time;
        }

        public int getRisk_level() {
            return risk_level;
        }

        public void setCode(int code) {
            this.code = code;
        }

        public void setExpire_time(String expire_time) {
            this.expire_time = expire_time;
        }

        public void setRisk_level(int risk_level) {
            this.risk_level = risk_level;
        }
    }

    /**
     * Same shape as AmQiStates except for the name of its boolean. The two are separate types and
     * are read through different fields of UserStates.
     */
    public static class SimuQiStates {
        public int code;
        public boolean simu_unsigned_guarantee;
        public String expire_time;

        public int getCode() {
            return code;
        }

        public String getExpire_time() {
            return expire_time;
        }

        public boolean isSimu_unsigned_guarantee() {
            return simu_unsigned_guarantee;
        }

        public void setCode(int code) {
            this.code = code;
        }

        public void setExpire_time(String expire_time) {
            this.expire_time = expire_time;
        }

        public void setSimu_unsigned_guarantee(boolean simu_unsigned_guarantee) {
            this.simu_unsigned_guarantee = simu_unsigned_guarantee;
        }
    }

    /**
     * Carries two independent ints, code and base_info_attachment_state. Setting one never touches
     * the other.
     */
    public static class BaseInfoStates {
        public int code;
        public int base_info_attachment_state;

        public int getBase_info_attachment_state() {
            return base_info_attachment_state;
        }

        public int getCode() {
            return code;
        }

        public void setBase_info_attachment_state(int base_info_attachment_state) {
            this.base_info_attachment_state = base_info_attachment_state;
        }

        public void setCode(int code) {
            this.code = code;
        }
    }

    /**
     * expire_time and custom_action_time are both unparsed strings, and either may be null while
     * code is set.
     */
    public static class ProfessionalStates {
        public int code;
        public String expire_time;
        public String custom_action_time;

        public int getCode() {
            return code;
        }

        public String getCustom_action_time() {
            return custom_action_time;
        }

        public String getExpire_time() {
            return expire_time;
        }

        public void setCode(int code) {
            this.code = code;
        }

        public void setCustom_action_time(String custom_action_time) {
            this.custom_action_time = custom_action_time;
        }

        public void setExpire_time(String expire_time) {
            this.expire_time = expire_time;
        }
    }

    /**
     * am_unsigned_guarantee defaults to false, code to 0 and expire_time to null. Its getter uses
     * the is prefix because the field is a boolean.
     */
    public static class AmQiStates {
        public int code;
        public boolean am_unsigned_guarantee;
        public String expire_time;

        public int getCode() {
            return code;
        }

        public String getExpire_time() {
            return expire_time;
        }

        public boolean isAm_unsigned_guarantee() {
            return am_unsigned_guarantee;
        }

        public void setAm_unsigned_guarantee(boolean am_unsigned_guarantee) {
            this.am_unsigned_guarantee = am_unsigned_guarantee;
        }

        public void setCode(int code) {
            this.code = code;
        }

        public void setExpire_time(String expire_time) {
            this.expire_time = expire_time;
        }
    }
}
