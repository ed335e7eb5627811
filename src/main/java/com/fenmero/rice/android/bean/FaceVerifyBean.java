/*
 * Plain data holder of fifteen fields, each with exactly one getter and one setter, and with no
 * validation or derived values. Every field starts as null because there is no constructor. The
 * snake_case names are kept as they are, so any mapper that relies on field names sees those exact
 * names.
 */
package com.fenmero.rice.android.bean;

import java.util.Map;

public class FaceVerifyBean {

    private String licence;
    private String order_no;
    private String user_id;
    private String face_id;
    private String ticket;
    private String nonce;
    private String bizSeq_no;
    private String record_id;
    private String result_page;
    private String app_id;
    private String version;
    private String business_type;
    private String sign;
    /**
     * The only non-string field. It holds whatever map the setter was given.
     */
    private Map<String,String> business_env;
    /**
     * channel follows the same get/set pattern as the other fields.
     */
    private String channel ;

    public String getApp_id() {
        return app_id;
    }

    public String getBizSeq_no() {
        return bizSeq_no;
    }

    public Map<String, String> getBusiness_env() {
        return business_env;
    }

    public String getBusiness_type() {
        return business_type;
    }

    public String getChannel() {
        return channel;
    }

    public String getFace_id() {
        return face_id;
    }

    public String getLicence() {
        return licence;
    }

    public String getNonce() {
        return nonce;
    }

    public String getOrder_no() {
        return order_no;
    }

    public String getRecord_id() {
        return record_id;
    }

    public String getResult_page() {
        return result_page;
    }

    public String getSign() {
        return sign;
    }

    public String getTicket() {
        return ticket;
    }

    public String getUser_id() {
        return user_id;
    }

    public String getVersion() {
        return version;
    }

    /**
     * Setters store the value as given. Null and empty strings are accepted without checks.
     */
    public void setApp_id(String app_id) {
        this.app_id = app_id;
    }

    public void setBizSeq_no(String bizSeq_no) {
        this.bizSeq_no = bizSeq_no;
    }

    /**
     * The caller's map object itself is stored, so later changes to that map show up through
     * getBusiness_env.
     */
    public void setBusiness_env(Map<String, String> business_env) {
        this.business_env = business_env;
    }

    public void setBusiness_type(String business_type) {
        this.business_type = business_type;
    }

    public void setChannel(String channel) {
        this.channel = channel;
    }

    public void setFace_id(String face_id) {
        this.face_id = face_id;
    }

    public void setLicence(String licence) {
        this.licence = licence;
    }

    public void setNonce(String nonce) {
        this.nonce = nonce;
    }

    public void setOrder_no(String order_no) {
        this.order_no = order_no;
    }

    public void setRecord_id(String record_id) {
        this.record_id = record_id;
    }

    public void setResult_page(String result_page) {
        this.result_page = result_page;
    }

    public void setSign(String sign) {
        this.sign = sign;
    }

    public void setTicket(String ticket) {
        this.ticket = ticket;
    }

    public void setUser_id(String user_id) {
        this.user_id = user_id;
    }

    public void setVersion(String version) {
        this.version = version;
    }
}
