/*
 * Push message that travels between Android components as a Parcelable and that Gson reads from
 * JSON through the msg_id, msg_type, msg_tag, msg_body and unread_count keys. Click handling reads
 * it through getPCode, getUrl and getExtras, which return the id, the body's link and the body
 * itself. writeToParcel and the Parcel constructor must stay in step, because fields in a Parcel
 * are matched by position, not by name.
 */
package com.fenmero.rice.android.background.message;

import android.os.Parcel;
import android.os.Parcelable;

import com.fenmero.rice.android.api.entity.msg.center.MsgBodyBean;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class IntentPushMessage implements Parcelable {
    @Expose
    @SerializedName("msg_id")
    private String messageId;

    @Expose
    @SerializedName("msg_type")
    private String messageType;

    @Expose
    @SerializedName("msg_tag")
    private String messageTag;

    @Expose
    @SerializedName("msg_body")
    private MsgBodyBean messageBody;

    @Expose
    @SerializedName("unread_count")
    private int unreadCount;

    public String getMessageId() {
        return messageId;
    }

    public void setMessageId(String messageId) {
        this.messageId = messageId;
    }

    public String getMessageTag() {
        return messageTag;
    }

    public void setMessageTag(String messageTag) {
        this.messageTag = messageTag;
    }

    public MsgBodyBean getMessageBody() {
        return messageBody;
    }

    public void setMessageBody(MsgBodyBean messageBody) {
        this.messageBody = messageBody;
    }

    /** The message id is the p_code that click statistics report. */
    public String getPCode() {
        return messageId;
    }

    /** The page the message links to. */
    public String getUrl() {
        // A message with no body gives a null URL instead of throwing.
        return messageBody == null ? null : messageBody.getLink();
    }

    /** The body's display fields (title, mime type, agreement) travel with the click. */
    public MsgBodyBean getExtras() {
        return messageBody;
    }

    @Override
    public String toString() {
        return "PushMessage{" +
                "messageId='" + messageId + '\'' +
                ", messageType='" + messageType + '\'' +
                ", messageTag='" + messageTag + '\'' +
                ", messageBody=" + messageBody +
                '}';
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The write order is id, tag, type, body, count, and the Parcel constructor reads in
        // exactly this order. Moving or adding a field in one place but not the other shifts every
        // later value.
        dest.writeString(this.messageId);
        dest.writeString(this.messageTag);
        dest.writeString(this.messageType);
        dest.writeParcelable(this.messageBody, flags);
        dest.writeInt(this.unreadCount);
    }

    public IntentPushMessage() {
    }

    protected IntentPushMessage(Parcel in) {
        this.messageId = in.readString();
        this.messageTag = in.readString();
        this.messageType = in.readString();
        // MsgBodyBean's class loader lets the Parcel find and rebuild the body's class. A null
        // body that was written comes back as null.
        this.messageBody = in.readParcelable(MsgBodyBean.class.getClassLoader());
        this.unreadCount = in.readInt();
    }

    /**
     * Android looks up this static CREATOR field by name to rebuild messages, and arrays of them,
     * from a Parcel.
     */
    public static final Parcelable.Creator<IntentPushMessage> CREATOR = new Parcelable.Creator<IntentPushMessage>() {
        @Override
        public IntentPushMessage createFromParcel(Parcel source) {
            return new IntentPushMessage(source);
        }

        @Override
        public IntentPushMessage[] newArray(int size) {
            return new IntentPushMessage[size];
        }
    };
}
