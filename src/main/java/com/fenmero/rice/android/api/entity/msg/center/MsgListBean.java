/*
 * Describes one row of a message list with the same time, body, id, tag and type fields as
 * BodyBean, but with an unread flag in place of enable. It extends BaseVisibleObj rather than
 * implementing Parcelable, so only its nested MsgBodyBean can go into a Parcel on its own.
 */
package com.fenmero.rice.android.api.entity.msg.center;

import com.fenmero.rice.android.api.entity.search.BaseVisibleObj;

public class MsgListBean extends BaseVisibleObj {

    private long created;
    private MsgBodyBean msg_body;
    private String msg_id;
    private String msg_tag;
    private String msg_type;
    /**
     * Defaults to false, so an entry whose flag is never set reads as already read.
     */
    private boolean unread;

    public MsgListBean() {
    }

    public long getCreated() {
        return created;
    }

    public MsgBodyBean getMsg_body() {
        return msg_body;
    }

    public String getMsg_id() {
        return msg_id;
    }

    public String getMsg_tag() {
        return msg_tag;
    }

    public String getMsg_type() {
        return msg_type;
    }

    public boolean isUnread() {
        return unread;
    }

    public void setCreated(long created) {
        this.created = created;
    }

    public void setMsg_body(MsgBodyBean msg_body) {
        this.msg_body = msg_body;
    }

    public void setMsg_id(String msg_id) {
        this.msg_id = msg_id;
    }

    public void setMsg_tag(String msg_tag) {
        this.msg_tag = msg_tag;
    }

    public void setMsg_type(String msg_type) {
        this.msg_type = msg_type;
    }

    public void setUnread(boolean unread) {
        this.unread = unread;
    }

}
