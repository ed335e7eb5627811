/*
 * Holds login and qualification status as plain fields with getter and setter pairs that only read
 * or write them, plus a toString that prints every field. Unset booleans read false, ints read 0
 * and strings read null, and nothing checks ranges or consistency between the flags. All fields
 * are private except jiaming_enabled, which is public and can be written directly without its
 * setter.
 */
package com.fenmero.rice.android.api.entity.login;

public class LoginState {

    /**
     * Fields named with an is_ prefix get accessors named isIs_ and setIs_, for example
     * isIs_adviser and setIs_adviser, and callers must use those exact names.
     */
    private boolean is_adviser;
    private boolean is_peer;
    private String inviter_name;
    private String phone;
    private boolean logined;
    private int qualified_asset;
    private boolean is_inviter_adviser;
    private int qualified_level;
    private boolean qualified_card;
    private boolean is_se;
    private int login_api;
    private int qualified_id;
    private String name;
    private boolean questionnaire_state;
    /**
     * Public, unlike the other fields, so it can be changed by direct assignment as well as by
     * setJiaming_enabled, and both paths write the same value.
     */
    public boolean jiaming_enabled;

    public boolean isIs_adviser() {
        return is_adviser;
    }

    public void setIs_adviser(boolean is_adviser) {
        this.is_adviser = is_adviser;
    }

    public boolean isIs_peer() {
        return is_peer;
    }

    public void setIs_peer(boolean is_peer) {
        this.is_peer = is_peer;
    }

    public String getInviter_name() {
        return inviter_name;
    }

    public void setInviter_name(String inviter_name) {
        this.inviter_name = inviter_name;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public boolean isLogined() {
        return logined;
    }

    public void setLogined(boolean logined) {
        this.logined = logined;
    }

    public int getQualified_asset() {
        return qualified_asset;
    }

    public void setQualified_asset(int qualified_asset) {
        this.qualified_asset = qualified_asset;
    }

    public boolean isIs_inviter_adviser() {
        return is_inviter_adviser;
    }

    public void setIs_inviter_adviser(boolean is_inviter_adviser) {
        this.is_inviter_adviser = is_inviter_adviser;
    }

    public int getQualified_level() {
        return qualified_level;
    }

    public void setQualified_level(int qualified_level) {
        this.qualified_level = qualified_level;
    }

    public boolean isQualified_card() {
        return qualified_card;
    }

    public void setQualified_card(boolean qualified_card) {
        this.qualified_card = qualified_card;
    }

    public boolean isIs_se() {
        return is_se;
    }

    public void setIs_se(boolean is_se) {
        this.is_se = is_se;
    }

    public int getLogin_api() {
        return login_api;
    }

    public void setLogin_api(int login_api) {
        this.login_api = login_api;
    }

    public int getQualified_id() {
        return qualified_id;
    }

    public void setQualified_id(int qualified_id) {
        this.qualified_id = qualified_id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    /**
     * The accessors are spelled questionnair_state, one letter shorter than the field
     * questionnaire_state, but they still read and write that field. Code that matches accessor
     * names to field names sees two different spellings.
     */
    public boolean isQuestionnair_state() {
        return questionnaire_state;
    }

    public void setQuestionnair_state(boolean questionnair_state) {
        this.questionnaire_state = questionnair_state;
    }

    public boolean isJiaming_enabled() {
        return jiaming_enabled;
    }

    public void setJiaming_enabled(boolean jiaming_enabled) {
        this.jiaming_enabled = jiaming_enabled;
    }

    /**
     * Prints strings in single quotes and other fields bare, so a null phone shows as
     * phone='null'. The last field is labelled _jiaming_enabled with a leading underscore, and
     * questionnaire_state keeps the field's spelling, so labels in the output do not always match
     * accessor names.
     */
    @Override
    public String toString() {
        return "LoginState{" +
                "is_adviser=" + is_adviser +
                ", is_peer=" + is_peer +
                ", inviter_name='" + inviter_name + '\'' +
                ", phone='" + phone + '\'' +
                ", logined=" + logined +
                ", qualified_asset=" + qualified_asset +
                ", is_inviter_adviser=" + is_inviter_adviser +
                ", qualified_level=" + qualified_level +
                ", qualified_card=" + qualified_card +
                ", is_se=" + is_se +
                ", login_api=" + login_api +
                ", qualified_id=" + qualified_id +
                ", name='" + name + '\'' +
                ", questionnaire_state=" + questionnaire_state +
                ", _jiaming_enabled=" + jiaming_enabled +
                '}';
    }
}
