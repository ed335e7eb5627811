/*
 * Holds one favorited fund as sent: code, name, net value, flags and positions. Its three increase
 * figures are kept as private text, and the getters parse them into floats on each call.
 */
package com.fenmero.rice.android.api.entity;

import com.google.gson.annotations.SerializedName;
import com.google.gson.annotations.Expose;

public class PublicPFavorite {
    @Expose
    @SerializedName("fund_code")
    public String fundCode;

    @Expose
    @SerializedName("fund_name")
    public String fundName;

    @Expose
    @SerializedName("nav")
    public float netValue;

    @Expose
    @SerializedName("inc_day")
    private String increaseForDay;

    @Expose
    @SerializedName("inc_week")
    private String increaseForWeek;

    @Expose
    @SerializedName("inc_month")
    private String increaseForMonth;

    @Expose
    @SerializedName("is_monetary")
    public boolean isMonetary;

    @Expose
    @SerializedName("index")
    public int index;

    @Expose
    @SerializedName("top_index")
    public int topIndex;

    @Expose
    @SerializedName("created")
    public long createdTimestamp;

    @Expose
    @SerializedName("date")
    public String date;

    @Expose
    @SerializedName("detail_url")
    public String detailUrl;

    /**
     * Any text containing -- maps to Float.MIN_VALUE, the smallest positive float, so "--" gives
     * that value while "1.25" gives 1.25f. Other unparsable text throws NumberFormatException, and
     * null throws NullPointerException at the contains check.
     */
    private float parseFloat(String floatStr){
        if(floatStr.contains("--")){
            return Float.MIN_VALUE;
        }

        return Float.parseFloat(floatStr);
    }

    public float getIncreaseForDay() {
        return parseFloat(increaseForDay);
    }

    public float getIncreaseForMonth() {
        return parseFloat(increaseForMonth);
    }

    public float getIncreaseForWeek() {
        return parseFloat(increaseForWeek);
    }
}
