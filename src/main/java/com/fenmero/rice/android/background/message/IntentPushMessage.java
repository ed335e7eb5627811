package com.fenmero.rice.android.background.message;

import android.os.Parcel;
import android.os.Parcelable;

import unnamed.JsonExpose;
import com.google.gson.annotations.SerializedName;
import unnamed.PushMessageBody;

/**
 * Push message read from JSON and passed between components as a Parcelable.
 */
public class IntentPushMessage implements Parcelable {
    @JsonExpose
    @SerializedName("msg_id")
    private String messageId;

    @JsonExpose
    @SerializedName("msg_type")
    private String messageType;

    @JsonExpose
    @SerializedName("msg_tag")
    private String messageTag;

    @JsonExpose
    @SerializedName("msg_body")
    private PushMessageBody messageBody;

    @JsonExpose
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

    public PushMessageBody getMessageBody() {
        return messageBody;
    }

    public void setMessageBody(PushMessageBody messageBody) {
        this.messageBody = messageBody;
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
        // The write order must match the read order in the Parcel constructor: id, tag, type,
        // body, then unread count. Tag comes before type here, unlike the field order, so keep
        // both sides in step.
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
        // Uses the body class's loader so the nested Parcelable can be rebuilt in another
        // component.
        this.messageBody = in.readParcelable(PushMessageBody.class.getClassLoader());
        this.unreadCount = in.readInt();
    }

    /**
     * Required by Parcelable. The framework calls it to rebuild instances from a Parcel.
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
