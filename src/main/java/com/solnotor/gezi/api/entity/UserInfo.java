/*
 * Holds one user's account record as read from JSON and passes it between Android components as a
 * Parcelable. Gson maps each field from the key in its @SerializedName, so the Java name can
 * differ from the wire name, as with customInfo and IDCard. The parcel constructor reads fields in
 * exactly the order writeToParcel writes them, and the nested CustomInfo is written inside the
 * same parcel as its own Parcelable. The CREATOR objects rebuild single instances and arrays from
 * a parcel.
 */
package com.solnotor.gezi.api.entity;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class UserInfo implements Parcelable {
    @Expose
    @SerializedName("avatar")
    public String avatar;
    @Expose
    @SerializedName("last_update")
    public String last_update;
    @Expose
    @SerializedName("user_id")
    public int user_id;
    @Expose
    @SerializedName("created")
    public String created;
    @Expose
    @SerializedName("phone")
    public String phone;
    @Expose
    @SerializedName("email")
    public String email;
    @Expose
    @SerializedName("customer_info")
    public CustomInfo customInfo;

    public UserInfo() {
    }

    /**
     * Reads in the same sequence as writeToParcel: string, string, int, then three strings, then
     * the nested object. A field added or moved in only one of the two methods shifts every later
     * read onto the wrong value.
     */
    protected UserInfo(Parcel in) {
        avatar = in.readString();
        last_update = in.readString();
        user_id = in.readInt();
        created = in.readString();
        phone = in.readString();
        email = in.readString();
        // CustomInfo's class loader is passed so the nested type can be found when unparcelling; a
        // null written by writeParcelable comes back as null here.
        customInfo = in.readParcelable(CustomInfo.class.getClassLoader());
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(avatar);
        dest.writeString(last_update);
        dest.writeInt(user_id);
        dest.writeString(created);
        dest.writeString(phone);
        dest.writeString(email);
        dest.writeParcelable(customInfo, flags);
    }

    @Override
    public int describeContents() {
        // Zero says the parcel carries no file descriptors.
        return 0;
    }

    public static final Creator<UserInfo> CREATOR = new Creator<UserInfo>() {
        @Override
        public UserInfo createFromParcel(Parcel in) {
            return new UserInfo(in);
        }

        @Override
        public UserInfo[] newArray(int size) {
            return new UserInfo[size];
        }
    };

    @Override
    public String toString() {
        return "UserInfo{" +
                "avatar='" + avatar + '\'' +
                ", last_update='" + last_update + '\'' +
                ", user_id=" + user_id +
                ", created='" + created + '\'' +
                ", phone='" + phone + '\'' +
                ", email='" + email + '\'' +
                ", customInfo=" + customInfo +
                '}';
    }

    public static class CustomInfo implements Parcelable {
        @Expose
        @SerializedName("customer_name")
        public String name;
        @Expose
        @SerializedName("identity_card")
        public String IDCard;

        /**
         * Follows the same order rule as the outer class: name first, then IDCard, matching
         * writeToParcel below.
         */
        protected CustomInfo(Parcel in) {
            name = in.readString();
            IDCard = in.readString();
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(name);
            dest.writeString(IDCard);
        }

        @Override
        public int describeContents() {
            return 0;
        }

        public static final Creator<CustomInfo> CREATOR = new Creator<CustomInfo>() {
            @Override
            public CustomInfo createFromParcel(Parcel in) {
                return new CustomInfo(in);
            }

            @Override
            public CustomInfo[] newArray(int size) {
                return new CustomInfo[size];
            }
        };

        @Override
        public String toString() {
            return "CustomInfo{" +
                    "name='" + name + '\'' +
                    ", IDCard='" + IDCard + '\'' +
                    '}';
        }
    }
}
