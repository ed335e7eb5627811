/*
 * Holds a msg String and an is_read String, with one getter and one setter each and no other
 * logic.
 */
package com.fenmero.rice.android.api.entity.asset;

public class PublicPAssetTips {

    private String is_read;
    private String msg;

    public String getIs_read() {
        return is_read;
    }

    public String getMsg() {
        return msg;
    }

    public void setIs_read(String is_read) {
        this.is_read = is_read;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }
}
