/*
 * Gson fills the five fields from JSON, and the Parcelable methods carry them across an intent:
 * writeToParcel writes them in one fixed order and the Parcel constructor reads them back in that
 * same order. Only open has a setter.
 */
package com.fenmero.rice.android.api.entity.msg.center;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * One message tag of the message centre: its name, tag (type), unread count, subscription switch
 * and latest message (body). Parcelable, as the push settings receive the list in their intent.
 */
public class SurveyBean implements Parcelable {
    private String name;
    private String type;
    private int unread_count;
    private boolean open;
    private BodyBean body;

    /**
     * The no-argument constructor lets Gson create an instance before it sets the fields.
     */
    public SurveyBean() {
    }

    public String getName() {
        return name;
    }

    public String getType() {
        return type;
    }

    public int getUnread_count() {
        return unread_count;
    }

    public boolean isOpen() {
        return open;
    }

    public void setOpen(boolean open) {
        this.open = open;
    }

    public BodyBean getBody() {
        return body;
    }

    /**
     * Android uses CREATOR to rebuild single instances and arrays when unparcelling.
     */
    public static final Creator<SurveyBean> CREATOR = new Creator<SurveyBean>() {
        @Override
        public SurveyBean createFromParcel(Parcel source) {
            return new SurveyBean(source);
        }

        @Override
        public SurveyBean[] newArray(int size) {
            return new SurveyBean[size];
        }
    };

    @Override
    public int describeContents() {
        // 0 means the parcel holds no file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(name);
        dest.writeString(type);
        dest.writeInt(unread_count);
        // open is written as byte 1 or 0, and the reader treats any nonzero byte as true.
        dest.writeByte(open ? (byte) 1 : (byte) 0);
        // BodyBean has to be Parcelable for this call. A null body is written as a null marker and
        // read back as null.
        dest.writeParcelable(body, flags);
    }

    public SurveyBean(Parcel in) {
        // The reads have to match the write order exactly; swapping two of them would shift every
        // later value.
        name = in.readString();
        type = in.readString();
        unread_count = in.readInt();
        open = in.readByte() != 0;
        body = in.readParcelable(BodyBean.class.getClassLoader());
    }
}
