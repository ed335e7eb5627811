/*
 * Gson data holder for a push message extra payload. @SerializedName maps JSON keys such as
 * "msg_id" and "n_extras" onto camelCase fields. The nested NExtras carries msg_body as a raw
 * string, so any structure inside it has to be parsed separately by the caller.
 */
package com.fenmero.rice.android.bean;

import com.google.gson.annotations.SerializedName;

public class JMessageExtraBean {

    /**
     * msgId and romType are boxed types, so a key missing from the JSON leaves them null rather
     * than 0.
     */
    @SerializedName("msg_id")
    private Long msgId;
    @SerializedName("_j_data_")
    private String jData;
    @SerializedName("n_title")
    private String nTitle;
    @SerializedName("n_content")
    private String nContent;
    @SerializedName("rom_type")
    private Integer romType;
    @SerializedName("show_type")
    private String showType;
    /**
     * A JSON object under "n_extras" is parsed into NExtras. If the key is absent, this stays
     * null.
     */
    @SerializedName("n_extras")
    private NExtras nExtras;

    public String getJData() {
        return jData;
    }

    public Long getMsgId() {
        return msgId;
    }

    public String getNContent() {
        return nContent;
    }

    public NExtras getNExtras() {
        return nExtras;
    }

    public String getNTitle() {
        return nTitle;
    }

    public Integer getRomType() {
        return romType;
    }

    public String getShowType() {
        return showType;
    }

    public void setJData(String jData) {
        this.jData = jData;
    }

    public void setMsgId(Long msgId) {
        this.msgId = msgId;
    }

    public void setNContent(String nContent) {
        this.nContent = nContent;
    }

    public void setNExtras(NExtras nExtras) {
        this.nExtras = nExtras;
    }

    public void setNTitle(String nTitle) {
        this.nTitle = nTitle;
    }

    public void setRomType(Integer romType) {
        this.romType = romType;
    }

    public void setShowType(String showType) {
        this.showType = showType;
    }


    /**
     * Only the "msg_body" key is mapped. Other keys inside n_extras are ignored by Gson.
     */
    public static class NExtras {
        /**
         * Stored as a plain string. If the JSON value here is an object rather than a string, Gson
         * will not convert it into this field.
         */
        @SerializedName("msg_body")
        private String msgBody;

        public String getMsgBody() {
            return msgBody;
        }

        public void setMsgBody(String msgBody) {
            this.msgBody = msgBody;
        }
    }
}
