package com.fenmero.rice.android.bean;

import unnamed.ApiField;

public class JMessageExtraBean {

    /**
     * Boxed types are used, so missing keys stay null instead of defaulting to 0.
     */
    @ApiField("msg_id")
    private Long msgId;
    @ApiField("_j_data_")
    private String jData;
    @ApiField("n_title")
    private String nTitle;
    @ApiField("n_content")
    private String nContent;
    @ApiField("rom_type")
    private Integer romType;
    @ApiField("show_type")
    private String showType;
    /**
     * The nested n_extras object exposes only msg_body.
     */
    @ApiField("n_extras")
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
     * Static nested class, so it can be created without an outer instance.
     */
    public static class NExtras {
        @ApiField("msg_body")
        private String msgBody;

        public String getMsgBody() {
            return msgBody;
        }

        public void setMsgBody(String msgBody) {
            this.msgBody = msgBody;
        }
    }
}
