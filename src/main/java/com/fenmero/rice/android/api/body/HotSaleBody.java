/*
 * Gson request body for a paged product list, made of num and offset, three flags, a
 * collect_status_sale string and filter_arr, which here is a single string. Every @SerializedName
 * key equals its field name, so a field rename must keep the annotation to leave the JSON
 * unchanged.
 */
package com.fenmero.rice.android.api.body;

import com.google.gson.annotations.SerializedName;

public class HotSaleBody {

    /**
     * num and offset are primitives, so an unset page is sent as 0 rather than left out.
     */
    @SerializedName("num")
    private int num;

    @SerializedName("offset")
    private int offset;

    @SerializedName("is_chosen")
    private boolean is_chosen;

    @SerializedName("is_mix")
    private boolean is_mix;

    /**
     * This one field is read by both isIs_hotsell and is_hotsell and written by both setHotsell
     * and setIs_hotsell.
     */
    @SerializedName("is_hotsell")
    private boolean is_hotsell;

    @SerializedName("collect_status_sale")
    private String collect_status_sale;

    @SerializedName("filter_arr")
    private String filter_arr ;


    public String getCollect_status_sale() {
        return collect_status_sale;
    }

    public String getFilter_arr() {
        return filter_arr;
    }

    public int getNum() {
        return num;
    }

    public int getOffset() {
        return offset;
    }

    public boolean isIs_chosen() {
        return is_chosen;
    }

    public boolean isIs_hotsell() {
        return is_hotsell;
    }

    public boolean isIs_mix() {
        return is_mix;
    }

    public boolean is_hotsell() {
        return is_hotsell;
    }

    public void setCollect_status_sale(String collect_status_sale) {
        this.collect_status_sale = collect_status_sale;
    }

    public void setFilter_arr(String filter_arr) {
        this.filter_arr = filter_arr;
    }

    public void setHotsell(boolean is_hotsell) {
        this.is_hotsell = is_hotsell;
    }

    public void setIs_chosen(boolean is_chosen) {
        this.is_chosen = is_chosen;
    }

    public void setIs_hotsell(boolean is_hotsell) {
        this.is_hotsell = is_hotsell;
    }

    public void setIs_mix(boolean is_mix) {
        this.is_mix = is_mix;
    }

    public void setNum(int num) {
        this.num = num;
    }

    public void setOffset(int offset) {
        this.offset = offset;
    }
}
