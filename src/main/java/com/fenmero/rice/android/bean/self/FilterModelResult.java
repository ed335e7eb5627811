/*
 * Carries two lists of integer-keyed text options, one filled from the JSON key "public" and one
 * from "simu", and lets the whole set travel between Android components as a Parcelable. Writing
 * puts the public list before the simu list, and both readers take them back in that same order.
 * Any new field must go in at the same position in writeToParcel, the Parcel constructor and
 * readFromParcel.
 */
package com.fenmero.rice.android.bean.self;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;
import java.util.Objects;

import com.google.gson.annotations.SerializedName;

public class FilterModelResult implements Parcelable {

    /**
     * Needed because public is a Java keyword and cannot name the field; Gson fills mPublic from
     * the JSON key "public".
     */
    @SerializedName(value = "public")
    private List<FilterModel> mPublic;

    private List<FilterModel> simu;

    public List<FilterModel> getPublic() {
        return mPublic;
    }

    public void setPublic(List<FilterModel> mPublic) {
        this.mPublic = mPublic;
    }

    public List<FilterModel> getSimu() {
        return simu;
    }

    public void setSimu(List<FilterModel> simu) {
        this.simu = simu;
    }

    /**
     * One option; equals and hashCode use both key and value, so contains or a HashSet treats
     * entries with the same key but different text as distinct.
     */
    public static class FilterModel implements Parcelable {
        private int key;
        private String value;

        public int getKey() {
            return key;
        }

        public void setKey(int key) {
            this.key = key;
        }

        public String getValue() {
            return value;
        }

        public void setValue(String value) {
            this.value = value;
        }

        public FilterModel(int key, String value) {
            this.key = key;
            this.value = value;
        }

        @Override
        public String toString() {
            return "FilterModel{" +
                    "key='" + key + '\'' +
                    ", value='" + value + '\'' +
                    '}';
        }

        @Override
        public boolean equals(Object o) {
            if (this == o) return true;
            if (!(o instanceof FilterModel)) return false;
            FilterModel that = (FilterModel) o;
            return getKey() == that.getKey() &&
                    Objects.equals(getValue(), that.getValue());
        }

        @Override
        public int hashCode() {
            return Objects.hash(getKey(), getValue());
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            // Key goes before value; both readers below must read in this order or the int and
            // string would be misread.
            dest.writeInt(this.key);
            dest.writeString(this.value);
        }

        public FilterModel() {
        }

        public FilterModel(Parcel in) {
            this.key = in.readInt();
            this.value = in.readString();
        }

        /**
         * Refills an existing instance from the layout writeToParcel produces, instead of
         * allocating a new one.
         */
        public void readFromParcel(Parcel in) {
            this.key = in.readInt();
            this.value = in.readString();
        }

        public static final Parcelable.Creator<FilterModel> CREATOR = new Parcelable.Creator<FilterModel>() {
            @Override
            public FilterModel createFromParcel(Parcel source) {
                return new FilterModel(source);
            }

            @Override
            public FilterModel[] newArray(int size) {
                return new FilterModel[size];
            }
        };
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // writeTypedList records a null list as a marker that createTypedArrayList turns back into
        // null, so an unset list stays null after a round trip rather than becoming empty.
        dest.writeTypedList(this.mPublic);
        dest.writeTypedList(this.simu);
    }

    public FilterModelResult() {
    }

    public FilterModelResult(Parcel in) {
        // Each list is rebuilt through FilterModel.CREATOR, so FilterModel must keep that field.
        this.mPublic = in.createTypedArrayList(FilterModel.CREATOR);
        this.simu = in.createTypedArrayList(FilterModel.CREATOR);
    }

    public void readFromParcel(Parcel in) {
        this.mPublic = in.createTypedArrayList(FilterModel.CREATOR);
        this.simu = in.createTypedArrayList(FilterModel.CREATOR);
    }

    public static final Parcelable.Creator<FilterModelResult> CREATOR = new Parcelable.Creator<FilterModelResult>() {
        @Override
        public FilterModelResult createFromParcel(Parcel source) {
            return new FilterModelResult(source);
        }

        @Override
        public FilterModelResult[] newArray(int size) {
            return new FilterModelResult[size];
        }
    };
}
