/*
 * Holds one named value entry with an image, a title and a link, mapped from JSON by Gson and
 * passed between components as a Parcelable. writeToParcel and the Parcel constructor share a
 * five-string order.
 */
package com.fenmero.rice.android.api.entity;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class YuEPlusEntity implements Parcelable{

    @Expose
    @SerializedName("name")
    public String name;
    @Expose
    @SerializedName("value")
    public String value;
    /**
     * The JSON key img fills imgUri and the key title fills desc below, so these Java names differ
     * from the wire names.
     */
    @Expose
    @SerializedName("img")
    public String imgUri;
    @Expose
    @SerializedName("title")
    public String desc;
    @Expose
    @SerializedName("link")
    public String link;

    /**
     * Reads the strings back in the order writeToParcel writes them: name, value, imgUri, desc,
     * link.
     */
    public YuEPlusEntity(Parcel in) {
        this.name = in.readString();
        this.value = in.readString();
        this.imgUri = in.readString();
        this.desc = in.readString();
        this.link = in.readString();
    }

    @Override
    public String toString() {
        return "MineEntity{" +
                "name=" + name +
                ", value=" + value +
                ", imgUri=" + imgUri +
                ", desc=" + desc +
                ", link=" + link +
                '}';
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.name);
        dest.writeString(this.value);
        dest.writeString(this.imgUri);
        dest.writeString(this.desc);
        dest.writeString(this.link);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Lets the platform rebuild instances from a parcel through the Parcel constructor.
     */
    public static final Creator<YuEPlusEntity> CREATOR = new Creator<YuEPlusEntity>() {
        @Override
        public YuEPlusEntity createFromParcel(Parcel source) {
            return new YuEPlusEntity(source);
        }

        @Override
        public YuEPlusEntity[] newArray(int size) {
            return new YuEPlusEntity[size];
        }
    };
}
