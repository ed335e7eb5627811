/*
 * Holds one recurring investment plan as deserialized by Gson from the annotated JSON keys and
 * exposes it through read-only getters. Being Serializable, it can travel in a Bundle or Intent
 * extra.
 */
package com.solnotor.gezi.api.entity;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class RegularTrade implements Serializable{

    @SerializedName("aip_id")
    @Expose
    private String mAipId;

    @SerializedName("aip_detail_url")
    @Expose
    private String mAipDetailUrl;

    @SerializedName("invest_name")
    @Expose
    private String mName;

    @SerializedName("apply_sum")
    @Expose
    private String mAmount;

    @SerializedName("kkdate_desc")
    @Expose
    private String mWithholdingDateDesc;

    /**
     * Numeric timestamp of the next withholding, kept beside the text form; it is 0 when the key
     * is absent.
     */
    @SerializedName("next_kkdate_stamp")
    @Expose
    private long mNextWithholdingTimestamp;

    @SerializedName("next_kkdate")
    @Expose
    private String mNextWithholdingDate;

    /**
     * Defaults to 0 when the JSON has no delay_count.
     */
    @SerializedName("delay_count")
    @Expose
    private int delay;

    @SerializedName("is_active")
    @Expose
    private boolean active;

    /**
     * There are no setters, so values come only from deserialization; the getter names differ from
     * the JSON keys, e.g. getDetailUrl reads aip_detail_url.
     */
    public String getAipId() {
        return mAipId;
    }

    public String getName() {
        return mName;
    }

    public String getAmount() {
        return mAmount;
    }

    public String getWithholdingDateDescription() {
        return mWithholdingDateDesc;
    }

    public String getNextWithholdingDate() {
        return mNextWithholdingDate;
    }

    public long getNextWithholdingTimeStamp() {
        return mNextWithholdingTimestamp;
    }

    public String getDetailUrl() {
        return mAipDetailUrl;
    }

    public int getDelay() {
        return delay;
    }

    public boolean isActive() {
        return active;
    }

    /**
     * Lists every field by its Java name, for logging.
     */
    @Override
    public String toString() {
        return "RegularTrade{" +
                "mAipId='" + mAipId + '\'' +
                ", mAipDetailUrl='" + mAipDetailUrl + '\'' +
                ", mName='" + mName + '\'' +
                ", mAmount='" + mAmount + '\'' +
                ", mWithholdingDateDesc='" + mWithholdingDateDesc + '\'' +
                ", mNextWithholdingTimestamp=" + mNextWithholdingTimestamp +
                ", mNextWithholdingDate='" + mNextWithholdingDate + '\'' +
                ", delay=" + delay +
                ", active=" + active +
                '}';
    }
}
