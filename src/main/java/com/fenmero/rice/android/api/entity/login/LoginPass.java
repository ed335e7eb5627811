/*
 * Holds a set of account flags, counts and identifiers as plain private fields, each with a getter
 * and setter that only read or write it, plus a toString that prints every field. Nothing
 * validates or derives values: unset booleans read false, unset ints read 0 and unset references
 * read null. The two nested types are empty, so user_info and customer_info carry only whether an
 * instance is present. gesture_password is typed Object, so any value can be stored there.
 */
package com.fenmero.rice.android.api.entity.login;

public class LoginPass {

    private boolean new_user;
    private int bank_num;
    private boolean set_login_pass;
    private int risk_ability;
    private boolean set_pay_pass;
    private String risk_ability_desc;
    private String id;
    private String last_update;
    private boolean hide_capital;
    /**
     * Points to an empty nested type, so printing it gives the default Object form: the full class
     * name ending in LoginPass$UserInfoBean, then @ and a hex hash, or null when unset.
     */
    private UserInfoBean user_info;
    private boolean email_verified;
    private String created;
    /**
     * Typed Object, so the setter accepts any value and callers must check its runtime type before
     * casting. toString prints it through its own toString, or as the text null.
     */
    private Object gesture_password;
    private boolean open_finger_unlock;
    private boolean open_account;
    private CustomerInfoBean customer_info;
    private boolean open_gesture_pass;

    public boolean isNew_user() {
        return new_user;
    }

    public void setNew_user(boolean new_user) {
        this.new_user = new_user;
    }

    public int getBank_num() {
        return bank_num;
    }

    public void setBank_num(int bank_num) {
        this.bank_num = bank_num;
    }

    public boolean isSet_login_pass() {
        return set_login_pass;
    }

    public void setSet_login_pass(boolean set_login_pass) {
        this.set_login_pass = set_login_pass;
    }

    public int getRisk_ability() {
        return risk_ability;
    }

    public void setRisk_ability(int risk_ability) {
        this.risk_ability = risk_ability;
    }

    public boolean isSet_pay_pass() {
        return set_pay_pass;
    }

    public void setSet_pay_pass(boolean set_pay_pass) {
        this.set_pay_pass = set_pay_pass;
    }

    public String getRisk_ability_desc() {
        return risk_ability_desc;
    }

    public void setRisk_ability_desc(String risk_ability_desc) {
        this.risk_ability_desc = risk_ability_desc;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getLast_update() {
        return last_update;
    }

    public void setLast_update(String last_update) {
        this.last_update = last_update;
    }

    public boolean isHide_capital() {
        return hide_capital;
    }

    public void setHide_capital(boolean hide_capital) {
        this.hide_capital = hide_capital;
    }

    public UserInfoBean getUser_info() {
        return user_info;
    }

    public void setUser_info(UserInfoBean user_info) {
        this.user_info = user_info;
    }

    public boolean isEmail_verified() {
        return email_verified;
    }

    public void setEmail_verified(boolean email_verified) {
        this.email_verified = email_verified;
    }

    public String getCreated() {
        return created;
    }

    public void setCreated(String created) {
        this.created = created;
    }

    public Object getGesture_password() {
        return gesture_password;
    }

    public void setGesture_password(Object gesture_password) {
        this.gesture_password = gesture_password;
    }

    public boolean isOpen_finger_unlock() {
        return open_finger_unlock;
    }

    public void setOpen_finger_unlock(boolean open_finger_unlock) {
        this.open_finger_unlock = open_finger_unlock;
    }

    public boolean isOpen_account() {
        return open_account;
    }

    public void setOpen_account(boolean open_account) {
        this.open_account = open_account;
    }

    public CustomerInfoBean getCustomer_info() {
        return customer_info;
    }

    public void setCustomer_info(CustomerInfoBean customer_info) {
        this.customer_info = customer_info;
    }

    public boolean isOpen_gesture_pass() {
        return open_gesture_pass;
    }

    public void setOpen_gesture_pass(boolean open_gesture_pass) {
        this.open_gesture_pass = open_gesture_pass;
    }

    /**
     * Declares no members, so an instance records presence only. It is a distinct type from the
     * same-named class nested in LoginPassword, and the two cannot be assigned to each other.
     */
    public static class UserInfoBean {
    }

    public static class CustomerInfoBean {
    }


    /**
     * String fields are wrapped in single quotes and the rest are not, so a null id prints as
     * id='null', which looks the same as an id holding the text null. On a fresh instance the
     * booleans and ints print bare, for example new_user=false, bank_num=0.
     */
    @Override
    public String toString() {
        return "LoginPass{" +
                "new_user=" + new_user +
                ", bank_num=" + bank_num +
                ", set_login_pass=" + set_login_pass +
                ", risk_ability=" + risk_ability +
                ", set_pay_pass=" + set_pay_pass +
                ", risk_ability_desc='" + risk_ability_desc + '\'' +
                ", id='" + id + '\'' +
                ", last_update='" + last_update + '\'' +
                ", hide_capital=" + hide_capital +
                ", user_info=" + user_info +
                ", email_verified=" + email_verified +
                ", created='" + created + '\'' +
                ", gesture_password=" + gesture_password +
                ", open_finger_unlock=" + open_finger_unlock +
                ", open_account=" + open_account +
                ", customer_info=" + customer_info +
                ", open_gesture_pass=" + open_gesture_pass +
                '}';
    }
}
