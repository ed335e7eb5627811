/*
 * Holds a start and an end time, exposed through getters. It implements Parcelable so it can be
 * put into a Parcel, and CREATOR is the factory Android uses to read it back.
 */
package com.fenmero.rice.android.api.entity.search;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * A product's appointment window. Parcelable because OptionalProductEnty writes it into a Parcel.
 */
public class AppointmentTime implements Parcelable {
    private String start_time;
    private String end_time;

    public String getStart_time() {
        return start_time;
    }

    public String getEnd_time() {
        return end_time;
    }

    public AppointmentTime() {
    }

    @Override
    public int describeContents() {
        // Returning 0 declares that the parceled content holds no file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
    }

    /**
     * Android finds this factory by reflection under the exact name CREATOR, so the field must
     * stay public, static and keep this name.
     */
    public static final Creator<AppointmentTime> CREATOR = new Creator<AppointmentTime>() {
        @Override
        public AppointmentTime createFromParcel(Parcel source) {
            return new AppointmentTime();
        }

        @Override
        public AppointmentTime[] newArray(int size) {
            return new AppointmentTime[size];
        }
    };
}
