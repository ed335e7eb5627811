/*
 * Wraps one page of search results of element type T together with paging counts (num, offset,
 * total, viewtotal) and a request id. With no setters or constructor, the fields get values only
 * through reflection such as Gson's. Missing keys leave the ints at 0 and items null. Every field
 * carries @Expose, so a Gson instance that excludes unexposed fields still fills all of them.
 */
package com.fenmero.rice.android.api.entity.search;

import java.util.List;

import com.google.gson.annotations.SerializedName;
import com.google.gson.annotations.Expose;

/**
 * 综合搜索 - 搜索结果
 */
public class SearchResultEnty<T> {

    @Expose
    @SerializedName("num")
    private int mCount;
    @Expose
    @SerializedName("items")
    private List<T> mItems;
    @Expose
    @SerializedName("offset")
    private int mOffset;
    @Expose
    @SerializedName("request_id")
    private String mRequestId;
    @Expose
    @SerializedName("total")
    private int mTotalApproximateCount;
    @Expose
    @SerializedName("viewtotal")
    private int mTotalAvailableCount;

    public int getCount() {
        return mCount;
    }

    public List<T> getItems() {
        return mItems;
    }

    public int getOffset() {
        return mOffset;
    }

    public String getRequestID() {
        return mRequestId;
    }

    public int getTotalApproximateCount() {
        return mTotalApproximateCount;
    }

    public int getTotalAvailableCount() {
        return mTotalAvailableCount;
    }
}
