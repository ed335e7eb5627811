/*
 * Models a user account record that Gson reads from JSON and that is passed between Android
 * components as a Parcelable. Each field's @SerializedName fixes its JSON key. The two nested
 * objects, user_info and customer_info, are their own Parcelable types and are written inside the
 * outer parcel. writeToParcel and the Parcel constructor walk the same seventeen fields in the
 * same order with the same primitive kinds, and CREATOR hands that constructor to the platform.
 * The two nested types follow the same pattern on a smaller scale.
 */
package com.fenmero.rice.android.api.entity;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class User implements Parcelable{

    @Expose
    @SerializedName("set_login_pass")
    public boolean set_login_pass;
    @Expose
    @SerializedName("risk_ability")
    public int risk_ability;
    @Expose
    @SerializedName("set_pay_pass")
    public boolean set_pay_pass;
    @Expose
    @SerializedName("risk_ability_desc")
    public String risk_ability_desc;
    @Expose
    @SerializedName("last_update")
    public String last_update;
    @Expose
    @SerializedName("id")
    public String id;
    /**
     * Declared int here, while the nested UserInfoEntity keeps its own user_id as a String, so the
     * two cannot be swapped without conversion.
     */
    @Expose
    @SerializedName("user_id")
    public int user_id;
    @Expose
    @SerializedName("user_info")
    public UserInfoEntity user_info;
    @Expose
    @SerializedName("email_verified")
    public boolean email_verified;
    @Expose
    @SerializedName("created")
    public String created;
    @Expose
    @SerializedName("gesture_password")
    public String gesture_password;
    @Expose
    @SerializedName("open_finger_unlock")
    public boolean open_finger_unlock;
    @Expose
    @SerializedName("open_account")
    public boolean open_account;
    @Expose
    @SerializedName("customer_info")
    public CustomerInfoEntity customer_info;
    @Expose
    @SerializedName("open_gesture_pass")
    public boolean open_gesture_pass;
    /**
     * The JSON key bank_num lands in cardCount and the key points lands in score below. Renaming
     * these Java fields leaves the wire format unchanged, but editing the annotation changes which
     * key is read.
     */
    @Expose
    @SerializedName("bank_num")
    public int cardCount;
    @Expose
    @SerializedName("points")
    public int score;

    /**
     * Nested object under the user_info key. It carries its own Parcelable code and is written
     * into the outer parcel through writeParcelable.
     */
    public static class UserInfoEntity implements Parcelable{

        @Expose
        @SerializedName("user_id")
        public String user_id;
        @Expose
        @SerializedName("created")
        public String created;
        @Expose
        @SerializedName("last_update")
        public String last_update;
        @Expose
        @SerializedName("phone")
        public String phone;
        @Expose
        @SerializedName("avatar")
        public String avatar;
        @Expose
        @SerializedName("email")
        public String email;

        @Override
        public int describeContents() {
            return 0;
        }

        /**
         * Writes the six strings in a fixed order that the Parcel constructor below reads back one
         * for one, so adding a field means changing both in step.
         */
        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(this.user_id);
            dest.writeString(this.created);
            dest.writeString(this.last_update);
            dest.writeString(this.phone);
            dest.writeString(this.avatar);
            dest.writeString(this.email);
        }

        public UserInfoEntity() {

        }

        /**
         * Reads the strings in exactly the order writeToParcel wrote them. A null field
         * round-trips as null because Parcel's string methods encode null.
         */
        public UserInfoEntity(Parcel in) {
            this.user_id = in.readString();
            this.created = in.readString();
            this.last_update = in.readString();
            this.phone = in.readString();
            this.avatar = in.readString();
            this.email = in.readString();
        }

        /**
         * Looked up by readParcelable in the outer User constructor to rebuild this object from
         * the parcel.
         */
        public static final Creator<UserInfoEntity> CREATOR = new Creator<UserInfoEntity>() {
            @Override
            public UserInfoEntity createFromParcel(Parcel source) {
                return new UserInfoEntity(source);
            }

            @Override
            public UserInfoEntity[] newArray(int size) {
                return new UserInfoEntity[size];
            }
        };
    }

    /**
     * Nested object under the customer_info key, holding two strings and parceled the same way as
     * UserInfoEntity.
     */
    public static class CustomerInfoEntity implements Parcelable{

        @Expose
        @SerializedName("identity_card")
        public String identity_card;
        @Expose
        @SerializedName("customer_name")
        public String customer_name;

        @Override
        public int describeContents() {
            return 0;
        }

        /**
         * The order here must match the two reads in the Parcel constructor: identity_card first,
         * then customer_name.
         */
        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(this.identity_card);
            dest.writeString(this.customer_name);
        }

        public CustomerInfoEntity() {

        }

        public CustomerInfoEntity(Parcel in) {
            this.identity_card = in.readString();
            this.customer_name = in.readString();
        }

        public static final Creator<CustomerInfoEntity> CREATOR = new Creator<CustomerInfoEntity>() {
            @Override
            public CustomerInfoEntity createFromParcel(Parcel source) {
                return new CustomerInfoEntity(source);
            }

            @Override
            public CustomerInfoEntity[] newArray(int size) {
                return new CustomerInfoEntity[size];
            }
        };
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * user_info and customer_info are appended through their own toString. Neither nested class
     * overrides it, so they print in Object's default class-and-hash form, or as null.
     */
    @Override
    public String toString() {
        return "User{" +
                "set_login_pass=" + set_login_pass +
                ", risk_ability=" + risk_ability +
                ", set_pay_pass=" + set_pay_pass +
                ", risk_ability_desc='" + risk_ability_desc + '\'' +
                ", last_update='" + last_update + '\'' +
                ", id='" + id + '\'' +
                ", user_id=" + user_id +
                ", user_info=" + user_info +
                ", email_verified=" + email_verified +
                ", created='" + created + '\'' +
                ", gesture_password='" + gesture_password + '\'' +
                ", open_finger_unlock=" + open_finger_unlock +
                ", open_account=" + open_account +
                ", customer_info=" + customer_info +
                ", open_gesture_pass=" + open_gesture_pass +
                ", cardCount=" + cardCount +
                ", score=" + score +
                '}';
    }

    /**
     * The field order here is the parcel format, and the constructor below reads in the same
     * sequence; a mismatch shifts every later value. Booleans are packed as one byte each, 1 for
     * true and 0 for false.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeByte(this.set_login_pass ? (byte) 1 : (byte) 0);
        dest.writeInt(this.risk_ability);
        dest.writeByte(this.set_pay_pass ? (byte) 1 : (byte) 0);
        dest.writeString(this.risk_ability_desc);
        dest.writeString(this.last_update);
        dest.writeString(this.id);
        dest.writeInt(this.user_id);
        // writeParcelable records the nested object's class name before its data. A null user_info
        // is written as a null marker that reads back as null.
        dest.writeParcelable(this.user_info, flags);
        dest.writeByte(this.email_verified ? (byte) 1 : (byte) 0);
        dest.writeString(this.created);
        dest.writeString(this.gesture_password);
        dest.writeByte(this.open_finger_unlock ? (byte) 1 : (byte) 0);
        dest.writeByte(this.open_account ? (byte) 1 : (byte) 0);
        dest.writeParcelable(this.customer_info, flags);
        dest.writeByte(this.open_gesture_pass ? (byte) 1 : (byte) 0);
        dest.writeInt(this.cardCount);
        dest.writeInt(this.score);
    }

    public User() {
    }

    /**
     * Mirrors writeToParcel step for step. A byte reads as true whenever it is nonzero, so 1 gives
     * true and 0 gives false.
     */
    public User(Parcel in) {
        this.set_login_pass = in.readByte() != 0;
        this.risk_ability = in.readInt();
        this.set_pay_pass = in.readByte() != 0;
        this.risk_ability_desc = in.readString();
        this.last_update = in.readString();
        this.id = in.readString();
        this.user_id = in.readInt();
        // Passing the nested class's class loader lets readParcelable resolve the class name
        // written into the parcel and find its CREATOR.
        this.user_info = in.readParcelable(UserInfoEntity.class.getClassLoader());
        this.email_verified = in.readByte() != 0;
        this.created = in.readString();
        this.gesture_password = in.readString();
        this.open_finger_unlock = in.readByte() != 0;
        this.open_account = in.readByte() != 0;
        this.customer_info = in.readParcelable(CustomerInfoEntity.class.getClassLoader());
        this.open_gesture_pass = in.readByte() != 0;
        this.cardCount = in.readInt();
        this.score = in.readInt();
    }

    /**
     * Used by the platform to rebuild a User from a parcel through the Parcel constructor and to
     * allocate typed arrays through newArray.
     */
    public static final Parcelable.Creator<User> CREATOR = new Parcelable.Creator<User>() {
        @Override
        public User createFromParcel(Parcel source) {
            return new User(source);
        }

        @Override
        public User[] newArray(int size) {
            return new User[size];
        }
    };
}
