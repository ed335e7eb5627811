/*
 * Holds one display entry read from JSON, with a title, value, image, description, link, head and
 * unit, and can be passed between Android components as a Parcelable. The JSON keys "img_v3" and
 * "head" fill the fields imgUri and flagUrl.
 */
package com.fenmero.rice.android.api.entity;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;
import com.google.gson.annotations.Expose;

public class MineEntity implements Parcelable {

    @SerializedName("title")
    @Expose
    public String title;

    @SerializedName("value")
    @Expose
    public String value;

    @SerializedName("img_v3")
    @Expose
    public String imgUri;

    @SerializedName("desc")
    @Expose
    public String desc;

    @SerializedName("link")
    @Expose
    public String link;
    @SerializedName("head")
    @Expose
    public String flagUrl;

    @SerializedName("unit")
    @Expose
    public String unit;

    /**
     * Reads the seven strings in exactly the order writeToParcel writes them; adding, removing or
     * reordering a field on one side without the other shifts every later value into the wrong
     * field.
     */
    public MineEntity(Parcel in){
        title   = in.readString();
        value   = in.readString();
        imgUri  = in.readString();
        desc    = in.readString();
        link    = in.readString();
        flagUrl = in.readString();
        unit    = in.readString();
    }

    @Override
    public String toString() {
        return "MineEntity{" +
                "title=" + title +
                ", value=" + value +
                ", imgUri=" + imgUri +
                ", desc=" + desc +
                ", link=" + link +
                ", flagUrl='" + flagUrl + '\'' +
                ", unit='" + unit + '\'' +
                '}';
    }

    /**
     * 0 means the parcel holds no file descriptors, which holds here since only strings are
     * written.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(title);
        dest.writeString(value);
        dest.writeString(imgUri);
        dest.writeString(desc);
        dest.writeString(link);
        dest.writeString(flagUrl);
        dest.writeString(unit);
    }
    /**
     * The Parcelable contract requires this static CREATOR field; the platform uses it to rebuild
     * single instances and arrays from a parcel.
     */
    public static final Parcelable.Creator<MineEntity> CREATOR = new Parcelable.Creator<MineEntity>() {

        @Override
        public MineEntity createFromParcel(Parcel source) {
            return new MineEntity(source);
        }

        @Override
        public MineEntity[] newArray(int size) {
            return new MineEntity[size];
        }

    };
}
