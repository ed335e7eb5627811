/*
 * Carries monitoring data for one page: its URL, a total elapsed time and remarks as strings, a
 * client type that defaults to "android", and a list of ObserverRequestBean entries. It implements
 * Parcelable so it can be passed between Android components. writeToParcel writes the five values
 * in a fixed order, and both the Parcel constructor and readFromParcel read them back in that same
 * order, with CREATOR building new instances from a Parcel.
 */
package com.fenmero.rice.android.bean.analytics;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

/**
 * <p> 多接口监控 ObserverBean </p>
 */
public class ObserverBean implements Parcelable {

    /**
     * Android looks up this static field to rebuild instances; newArray only allocates an empty
     * array of the given size.
     */
    public static final Creator<ObserverBean> CREATOR = new Creator<ObserverBean>() {
        @Override
        public ObserverBean createFromParcel(Parcel source) {
            return new ObserverBean(source);
        }

        @Override
        public ObserverBean[] newArray(int size) {
            return new ObserverBean[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }
    private String page_url;

    private String sum_elapsed_time;

    private String remarks;

    /**
     * Overwritten on unparceling by whatever string was written, so a bean rebuilt from a Parcel
     * keeps the sender's value, even null.
     */
    private String client_type = "android";

    private List<ObserverRequestBean> client_request_list;

    public List<ObserverRequestBean> getClient_request_list() {
        return client_request_list;
    }

    public String getClient_type() {
        return client_type;
    }

    public String getPage_url() {
        return page_url;
    }

    public String getRemarks() {
        return remarks;
    }

    public String getSum_elapsed_time() {
        return sum_elapsed_time;
    }

    /**
     * Refills an existing instance. The read order must stay identical to writeToParcel, because
     * Parcel values carry no names and a swap would assign strings to the wrong fields.
     */
    public void readFromParcel(Parcel source) {
        this.page_url = source.readString();
        this.sum_elapsed_time = source.readString();
        this.remarks = source.readString();
        this.client_type = source.readString();
        this.client_request_list = source.createTypedArrayList(ObserverRequestBean.CREATOR);
    }

    public void setClient_request_list(List<ObserverRequestBean> client_request_list) {
        this.client_request_list = client_request_list;
    }

    public void setClient_type(String client_type) {
        this.client_type = client_type;
    }

    public void setPage_url(String page_url) {
        this.page_url = page_url;
    }

    public void setRemarks(String remarks) {
        this.remarks = remarks;
    }

    public void setSum_elapsed_time(String sum_elapsed_time) {
        this.sum_elapsed_time = sum_elapsed_time;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.page_url);
        dest.writeString(this.sum_elapsed_time);
        dest.writeString(this.remarks);
        dest.writeString(this.client_type);
        // writeTypedList marks a null list, so createTypedArrayList returns null on the reading
        // side; each element is written through its own writeToParcel.
        dest.writeTypedList(this.client_request_list);
    }

    public ObserverBean(String page_url) {
        this.page_url = page_url;
    }

    public ObserverBean() {
    }

    /**
     * Performs the same reads as readFromParcel; change both together with writeToParcel.
     */
    public ObserverBean(Parcel in) {
        this.page_url = in.readString();
        this.sum_elapsed_time = in.readString();
        this.remarks = in.readString();
        this.client_type = in.readString();
        this.client_request_list = in.createTypedArrayList(ObserverRequestBean.CREATOR);
    }
}
