/*
 * A membership record read from JSON by Gson, holding an experience count, a custom id, a level
 * object and a set of privilege flags, each exposed through a getter and setter. The two nested
 * bean types have private constructors, so only code inside GSMemberShipBean or reflection of the
 * kind Gson uses can build them. Outside code reaches them through getLevel and getPrivileges.
 */
package com.fenmero.rice.android.api.entity.ad;

import com.google.gson.annotations.SerializedName;

public class GSMemberShipBean {

    private int exp;
    /**
     * Has no initializer, so it stays null when the JSON has no level object, and callers of
     * getLevel must allow for null.
     */
    @SerializedName("level")
    private GSMemberLevelBean level;
    private String custom_id;
    @SerializedName("privileges")
    private GSMemberPrivilegesBean privileges;

    public String getCustom_id() {
        return custom_id;
    }

    public int getExp() {
        return exp;
    }

    public GSMemberLevelBean getLevel() {
        return level;
    }

    public GSMemberPrivilegesBean getPrivileges() {
        return privileges;
    }

    public void setCustom_id(String custom_id) {
        this.custom_id = custom_id;
    }

    public void setExp(int exp) {
        this.exp = exp;
    }

    public void setLevel(GSMemberLevelBean level) {
        this.level = level;
    }

    public void setPrivileges(GSMemberPrivilegesBean privileges) {
        this.privileges = privileges;
    }

    /**
     * A level given as a display name paired with an int value.
     */
    public static class GSMemberLevelBean {

        private String name;
        private int value;

        /**
         * Private, so this bean cannot be created with new outside GSMemberShipBean.
         */
        private GSMemberLevelBean() {
        }

        public String getName() {
            return name;
        }

        public int getValue() {
            return value;
        }

        public void setName(String name) {
            this.name = name;
        }

        public void setValue(int value) {
            this.value = value;
        }
    }

    public static class GSMemberPrivilegesBean {

        /**
         * Ten independent flags. Each is false when its key is missing from the JSON, because Java
         * booleans default to false.
         */
        private boolean full_browse;
        private boolean festival_greeting;
        private boolean preemptive_right;
        private boolean dedicated_service;
        private boolean subscription_fee_discount;
        private boolean service_upgrade_suggestion;
        private boolean dinner;
        private boolean salon;
        private boolean trip;
        private boolean third_party_cooperation;

        /**
         * Private for the same reason as GSMemberLevelBean's constructor.
         */
        private GSMemberPrivilegesBean() {
        }

        /**
         * The getters use the is prefix and keep the underscore field names, one per flag.
         */
        public boolean isDedicated_service() {
            return dedicated_service;
        }

        public boolean isDinner() {
            return dinner;
        }

        public boolean isFestival_greeting() {
            return festival_greeting;
        }

        public boolean isFull_browse() {
            return full_browse;
        }

        public boolean isPreemptive_right() {
            return preemptive_right;
        }

        public boolean isSalon() {
            return salon;
        }

        public boolean isService_upgrade_suggestion() {
            return service_upgrade_suggestion;
        }

        public boolean isSubscription_fee_discount() {
            return subscription_fee_discount;
        }

        public boolean isThird_party_cooperation() {
            return third_party_cooperation;
        }

        public boolean isTrip() {
            return trip;
        }

        /**
         * The setters mirror the getters one to one, and each changes only the flag it names.
         */
        public void setDedicated_service(boolean dedicated_service) {
            this.dedicated_service = dedicated_service;
        }

        public void setDinner(boolean dinner) {
            this.dinner = dinner;
        }

        public void setFestival_greeting(boolean festival_greeting) {
            this.festival_greeting = festival_greeting;
        }

        public void setFull_browse(boolean full_browse) {
            this.full_browse = full_browse;
        }

        public void setPreemptive_right(boolean preemptive_right) {
            this.preemptive_right = preemptive_right;
        }

        public void setSalon(boolean salon) {
            this.salon = salon;
        }

        public void setService_upgrade_suggestion(boolean service_upgrade_suggestion) {
            this.service_upgrade_suggestion = service_upgrade_suggestion;
        }

        public void setSubscription_fee_discount(boolean subscription_fee_discount) {
            this.subscription_fee_discount = subscription_fee_discount;
        }

        public void setThird_party_cooperation(boolean third_party_cooperation) {
            this.third_party_cooperation = third_party_cooperation;
        }

        public void setTrip(boolean trip) {
            this.trip = trip;
        }
    }
}
