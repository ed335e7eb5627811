package com.fenmero.rice.android.api.entity;

import java.io.Serializable;

import unnamed.ApiField;
import unnamed.ApiProperty;

/**
 * Serializable, so renaming or retyping fields changes the serialized form; the fields are
 * read-only through getters once bound from their ApiField keys.
 */
public class RegularTrade implements Serializable {
    @ApiProperty
    @ApiField("aip_id")
    private String mAipId;

    @ApiProperty
    @ApiField("aip_detail_url")
    private String mAipDetailUrl;

    @ApiProperty
    @ApiField("invest_name")
    private String mName;

    @ApiProperty
    @ApiField("apply_sum")
    private String mAmount;

    @ApiProperty
    @ApiField("kkdate_desc")
    private String mWithholdingDateDesc;

    @ApiProperty
    @ApiField("next_kkdate_stamp")
    private long mNextWithholdingTimestamp;

    @ApiProperty
    @ApiField("next_kkdate")
    private String mNextWithholdingDate;

    /**
     * Bound from "delay_count"; it defaults to 0 when absent.
     */
    @ApiProperty
    @ApiField("delay_count")
    private int delay;

    @ApiProperty
    @ApiField("is_active")
    private boolean active;

    public String getAipId() {
        return mAipId;
    }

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
