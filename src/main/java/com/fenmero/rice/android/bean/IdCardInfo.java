/*
 * A mutable holder for the fields read from an ID card, each a plain string with a getter and a
 * setter. Nothing here validates or formats the values, so sex, number and validity date keep
 * whatever form the caller sets.
 */
package com.fenmero.rice.android.bean;

/** The ID card read by the scan: name, sex, number, issuing authority, validity, and a submit id. */
public class IdCardInfo {
    private String name;
    private String sex;
    private String idNum;
    private String authority;
    private String validDate;
    /**
     * uuid is set separately from the card fields; nothing in this class ties it to idNum or
     * checks that it is present.
     */
    private String uuid;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getSex() {
        return sex;
    }

    public void setSex(String sex) {
        this.sex = sex;
    }

    public String getIdNum() {
        return idNum;
    }

    public void setIdNum(String idNum) {
        this.idNum = idNum;
    }

    public String getAuthority() {
        return authority;
    }

    public void setAuthority(String authority) {
        this.authority = authority;
    }

    public String getValidDate() {
        return validDate;
    }

    public void setValidDate(String validDate) {
        this.validDate = validDate;
    }

    public String getUuid() {
        return uuid;
    }

    public void setUuid(String uuid) {
        this.uuid = uuid;
    }
}
