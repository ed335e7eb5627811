package com.fenmero.rice.android.api.entity.search;

import java.util.List;

import unnamed.ApiField;
import unnamed.ResponseField;

/**
 * 综合搜索 - 搜索结果
 */
public class SearchResultEnty<T> {

    /**
     * Every field is marked ResponseField and read from the result wrapper; T is the item type of
     * the search category.
     */
    @ResponseField
    @ApiField("num")
    private int mCount;
    @ResponseField
    @ApiField("items")
    private List<T> mItems;
    /**
     * offset and num give the page position; the next page starts at offset plus num.
     */
    @ResponseField
    @ApiField("offset")
    private int mOffset;
    @ResponseField
    @ApiField("request_id")
    private String mRequestId;
    /**
     * total and viewtotal are separate counts; use the one that fits paging or display.
     */
    @ResponseField
    @ApiField("total")
    private int mTotalApproximateCount;
    @ResponseField
    @ApiField("viewtotal")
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
