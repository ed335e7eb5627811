/*
 * Holds the request body for an earnings product query: a domain filter, a nested FilterBean of
 * field filters, a page size and offset, and four boolean switches, each with a plain getter and
 * setter. Fields without @SerializedName are written under their own names by Gson's default
 * naming.
 */
package com.fenmero.rice.android.api.body.earnings;

import com.google.gson.annotations.SerializedName;

public class EarningsBody {

    /**
     * domainFilter : {"date":"20180107","investmentStrategy1":"偏股"}
     * filter : {"location":"优选好货","collect_status_sale":"推荐[\"首发\"]","product_status":"在售","is_appointment":"否","investment_strategy_1":"偏股"}
     * num : 50
     * offset : 0
     * is_hotsell : true
     * is_chosen : false
     * is_rank : true
     * is_foregin : false
     */
    @SerializedName("domainFilter")
    private String domainFilter;
    private FilterBean filter;
    /**
     * Primitive ints and booleans cannot be null, so num, offset and all four flags always appear
     * in the output, as 0 or false when never set.
     */
    private int num;
    private int offset;
    private boolean is_hotsell;
    private boolean is_chosen;
    private boolean is_rank;
    private boolean is_foregin;

    public String getDomainFilter() {
        return domainFilter;
    }

    /**
     * Because this is a String, Gson writes it as a quoted JSON string, so a structured filter
     * like the example above must already be encoded to text by the caller before it is set.
     */
    public void setDomainFilter(String domainFilter) {
        this.domainFilter = domainFilter;
    }

    public FilterBean getFilter() {
        return filter;
    }

    public void setFilter(FilterBean filter) {
        this.filter = filter;
    }

    public int getNum() {
        return num;
    }

    public void setNum(int num) {
        this.num = num;
    }

    public int getOffset() {
        return offset;
    }

    public void setOffset(int offset) {
        this.offset = offset;
    }

    public boolean isIs_hotsell() {
        return is_hotsell;
    }

    public void setIs_hotsell(boolean is_hotsell) {
        this.is_hotsell = is_hotsell;
    }

    public boolean isIs_chosen() {
        return is_chosen;
    }

    public void setIs_chosen(boolean is_chosen) {
        this.is_chosen = is_chosen;
    }

    public boolean isIs_rank() {
        return is_rank;
    }

    public void setIs_rank(boolean is_rank) {
        this.is_rank = is_rank;
    }

    public boolean isIs_foregin() {
        return is_foregin;
    }

    public void setIs_foregin(boolean is_foregin) {
        this.is_foregin = is_foregin;
    }

}
