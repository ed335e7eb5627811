/*
 * Describes one regular investment plan entry read through Gson. Its private fields are bound by
 * SerializedName and reachable only through getters, so values arrive solely by deserialization.
 * Implementing Serializable lets an instance be written out whole with Java serialization, and
 * toString lists every field for logs.
 */
package com.fenmero.rice.android.api.entity;

import java.io.Serializable;

import com.google.gson.annotations.SerializedName;
import com.google.gson.annotations.Expose;

public class RegularTrade implements Serializable {
    @Expose
    @SerializedName("aip_id")
    private String mAipId;

    @Expose
    @SerializedName("aip_detail_url")
    private String mAipDetailUrl;

    @Expose
    @SerializedName("invest_name")
    private String mName;

    @Expose
    @SerializedName("apply_sum")
    private String mAmount;

    @Expose
    @SerializedName("kkdate_desc")
    private String mWithholdingDateDesc;

    /**
     * Kept as a long alongside the text date below. A missing key leaves this 0, while the String
     * form stays null.
     */
    @Expose
    @SerializedName("next_kkdate_stamp")
    private long mNextWithholdingTimestamp;

    @Expose
    @SerializedName("next_kkdate")
    private String mNextWithholdingDate;

    /**
     * The Java name delay differs from the delay_count key; an absent key means 0.
     */
    @Expose
    @SerializedName("delay_count")
    private int delay;

    /**
     * An absent key reads as false, so isActive cannot tell a missing value from an inactive plan.
     */
    @Expose
    @SerializedName("is_active")
    private boolean active;

    public String getAipId() {
        return mAipId;
    }

    /**
     * Getter names differ from field names: getDetailUrl reads mAipDetailUrl, and
     * getNextWithholdingTimeStamp reads mNextWithholdingTimestamp.
     */
    public String getDetailUrl() {
        return mAipDetailUrl;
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

    public long getNextWithholdingTimeStamp() {
        return mNextWithholdingTimestamp;
    }

    public String getNextWithholdingDate() {
        return mNextWithholdingDate;
    }

    public int getDelay() {
        return delay;
    }

    public boolean isActive() {
        return active;
    }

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
