/*
 * Holds one page of keyword search results for any item type T: counts, a request id, the offset
 * and the item list, all fixed after parsing. Int fields stay 0 when their keys are missing, and
 * getItems returns the stored list itself, which is null if "items" was absent.
 */
package com.fenmero.rice.android.api.entity;

import java.util.List;

import com.google.gson.annotations.SerializedName;
import com.google.gson.annotations.Expose;

/**
 * 获取大搜索关键字结果
 */
public class PrivateSearchResult<T>  {
    @SerializedName("total")      @Expose private int mTotalApproximateCount;
    @SerializedName("viewtotal")  @Expose private int mTotalAvailableCount;
    @SerializedName("num")        @Expose private int mCount;
    @SerializedName("request_id") @Expose private String mRequestId;
    @SerializedName("offset")     @Expose private int mOffset;
    @SerializedName("items")      @Expose private List<T> mItems;

    public int getTotalApproximateCount() {//匹配item总数
        return mTotalApproximateCount;
    }

    public int getTotalAvailableCount() {//可用匹配item个数
        return mTotalAvailableCount;
    }

    public int getCount() {//当前可见个数
        return mCount;
    }

    public String getRequestID() {//请求编号
        return mRequestId;
    }

    public int getOffset() {//偏移量
        return mOffset;
    }

    public List<T> getItems() {
        return mItems;
    }
}
