package com.fenmero.rice.android.api.entity;

import unnamed.ApiField;
import unnamed.ApiProperty;

/**
 * Fields bound by ApiField keys; the three increase strings are private and reach callers only as
 * floats through the getters below.
 */
public class PublicPFavorite {
    @ApiProperty
    @ApiField("fund_code")
    public String fundCode;

    @ApiProperty
    @ApiField("fund_name")
    public String fundName;

    @ApiProperty
    @ApiField("nav")
    public float netValue;

    @ApiProperty
    @ApiField("inc_day")
    private String increaseForDay;

    @ApiProperty
    @ApiField("inc_week")
    private String increaseForWeek;

    @ApiProperty
    @ApiField("inc_month")
    private String increaseForMonth;

    @ApiProperty
    @ApiField("is_monetary")
    public boolean isMonetary;

    @ApiProperty
    @ApiField("index")
    public int index;

    @ApiProperty
    @ApiField("top_index")
    public int topIndex;

    @ApiProperty
    @ApiField("created")
    public long createdTimestamp;

    @ApiProperty
    @ApiField("date")
    public String date;

    @ApiProperty
    @ApiField("detail_url")
    public String detailUrl;

    /**
     * Any text containing "--" becomes Float.MIN_VALUE, the smallest positive float, not a
     * negative number. Null throws NullPointerException, and other non-numeric text throws
     * NumberFormatException.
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
