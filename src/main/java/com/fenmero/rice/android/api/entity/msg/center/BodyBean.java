/*
 * Holds one message-center record, with an enable flag, type, creation time, id, tag and a nested
 * MsgBodyBean, and lets it pass between Android components as a Parcel. writeToParcel writes the
 * six fields in a fixed sequence, CREATOR hands incoming parcels to the Parcel constructor, and
 * that constructor reads them back in the same sequence, so both lists must change together.
 */
package com.fenmero.rice.android.api.entity.msg.center;

import android.os.Parcel;
import android.os.Parcelable;

public class BodyBean implements Parcelable {

    private boolean enable;
    private String msg_type;
    private long created;
    private String msg_id;
    private String msg_tag;
    private MsgBodyBean msg_body;

    public BodyBean() {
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

    public boolean isEnable() {
        return enable;
    }

    public void setCreated(long created) {
        this.created = created;
    }

    public void setEnable(boolean enable) {
        this.enable = enable;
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

    /**
     * Android looks up this public static field by name to rebuild instances; newArray only
     * allocates, leaving each slot null.
     */
    public static final Parcelable.Creator<BodyBean> CREATOR = new Parcelable.Creator<BodyBean>() {

        @Override
        public BodyBean createFromParcel(Parcel source) {
            return new BodyBean(source);
        }

        @Override
        public BodyBean[] newArray(int size) {
            return new BodyBean[size];
        }

    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The flag travels as one byte, 1 or 0, and the reader treats any nonzero byte as true.
        dest.writeByte(enable ? (byte) 1 : (byte) 0);
        dest.writeString(this.msg_type);
        dest.writeLong(this.created);
        dest.writeString(this.msg_id);
        dest.writeString(this.msg_tag);
        // The body is written through its own writeToParcel, so the order of its inner fields is
        // kept by MsgBodyBean.
        dest.writeParcelable(this.msg_body, flags);
    }

    public BodyBean(Parcel in) {
        this.enable = in.readByte() != 0;
        this.msg_type = in.readString();
        this.created = in.readLong();
        this.msg_id = in.readString();
        this.msg_tag = in.readString();
        // MsgBodyBean's class loader lets the nested CREATOR be found when this parcel is read.
        this.msg_body = in.readParcelable(MsgBodyBean.class.getClassLoader());
    }
}
