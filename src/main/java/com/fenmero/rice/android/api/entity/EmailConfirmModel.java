/*
 * Holds the data for an email or visit confirmation popup: the messages to show, the email
 * address, a popup switch and URL, and an int type, each with a getter and setter.
 */
package com.fenmero.rice.android.api.entity;

/**
* 邮箱弹窗-是否需要确认、已经确认
*/
public class EmailConfirmModel  {
	
	/**
	 * type is a plain int and nothing in this class limits it to these three values, so any other
	 * number from the response is kept as it is.
	 */
	public static final int EMAIL_BILL = 1;             //【邮箱】-账单邮箱-显示弹窗类型-[账单邮箱]
	public static final int EMAIL_INFO_DISCLOSURE = 2;  //【邮箱】-邮件披露信息-显示弹窗类型-[存续期信息披露邮箱]
	public static final int SUITABLE_VISIT = 3;         //【适当性回访】--[适当性回访]

	/**
	 * With no serialization annotations, any mapping from JSON relies on these field names exactly
	 * as written.
	 */
	private String confirm_msg;
	private String email;
	private String notify_msg;
	private String popup;
	private String popup_msg;
	private String popup_url;
	private int type;

    public String getConfirm_msg() {
        return confirm_msg;
    }

    public String getEmail() {
        return email;
    }

    public String getNotify_msg() {
        return notify_msg;
    }

    public String getPopup() {
        return popup;
    }

    public String getPopup_msg() {
        return popup_msg;
    }

    public String getPopup_url() {
        return popup_url;
    }

    public int getType() {
        return type;
    }

    public void setConfirm_msg(String confirm_msg) {
        this.confirm_msg = confirm_msg;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public void setNotify_msg(String notify_msg) {
        this.notify_msg = notify_msg;
    }

    public void setPopup(String popup) {
        this.popup = popup;
    }

    public void setPopup_msg(String popup_msg) {
        this.popup_msg = popup_msg;
    }

    public void setPopup_url(String popup_url) {
        this.popup_url = popup_url;
    }

    public void setType(int type) {
        this.type = type;
    }

}
