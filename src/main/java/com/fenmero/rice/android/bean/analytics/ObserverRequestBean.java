/*
 * Describes one monitored API call with six strings: a link id, front and back end times, the API
 * URL, the method and the params. Its Parcelable support writes the six strings in the order
 * link_id, front_time, backend_time, api_url, method, params. The Parcel constructor and
 * readFromParcel read them in that same order.
 */
package com.fenmero.rice.android.bean.analytics;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * <p> 多接口监控 ObserverRequestBean </p>
 */
public class ObserverRequestBean implements Parcelable {

    /**
     * ObserverBean uses this through createTypedArrayList to create each list element from the
     * Parcel.
     */
    public static final Creator<ObserverRequestBean> CREATOR = new Creator<ObserverRequestBean>() {
        @Override
        public ObserverRequestBean createFromParcel(Parcel source) {
            return new ObserverRequestBean(source);
        }

        @Override
        public ObserverRequestBean[] newArray(int size) {
            return new ObserverRequestBean[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    public String getApi_url() {
        return api_url;
    }

    public String getBackend_time() {
        return backend_time;
    }

    public String getFront_time() {
        return front_time;
    }

    public String getLink_id() {
        return link_id;
    }

    public String getMethod() {
        return method;
    }

    public String getParams() {
        return params;
    }

    /**
     * Reuses this instance. Positions must match writeToParcel because a Parcel holds values by
     * position only, so adding a field in one place but not the others shifts every later string.
     */
    public void readFromParcel(Parcel source) {
        this.link_id = source.readString();
        this.front_time = source.readString();
        this.backend_time = source.readString();
        this.api_url = source.readString();
        this.method = source.readString();
        this.params = source.readString();
    }

    public void setApi_url(String api_url) {
        this.api_url = api_url;
    }

    public void setBackend_time(String backend_time) {
        this.backend_time = backend_time;
    }

    public void setFront_time(String front_time) {
        this.front_time = front_time;
    }

    public void setLink_id(String link_id) {
        this.link_id = link_id;
    }

    public void setMethod(String method) {
        this.method = method;
    }

    public void setParams(String params) {
        this.params = params;
    }

    /**
     * Fields sit below the accessors; declaration order does not matter here, only the order of
     * the parcel reads and writes.
     */
    private String link_id;

    private String front_time;

    private String backend_time;


    private String api_url;

    private String method;

    private String params;


    /**
     * Leaves all six strings null until the setters run.
     */
    public ObserverRequestBean() {
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {

        dest.writeString(this.link_id);
        dest.writeString(this.front_time);
        dest.writeString(this.backend_time);
        dest.writeString(this.api_url);
        dest.writeString(this.method);
        dest.writeString(this.params);
    }

    /**
     * Mirrors readFromParcel and is called by CREATOR.
     */
    public ObserverRequestBean(Parcel in) {
        this.link_id = in.readString();
        this.front_time = in.readString();
        this.backend_time = in.readString();
        this.api_url = in.readString();
        this.method = in.readString();
        this.params = in.readString();
    }
}
