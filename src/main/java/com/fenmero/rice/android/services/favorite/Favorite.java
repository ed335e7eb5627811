package com.fenmero.rice.android.services.favorite;

import unnamed.ApiExposed;
import unnamed.ApiField;

public class Favorite {
  @ApiExposed @ApiField(value = "fund_code") public String fundCode;
  @ApiExposed @ApiField(value = "fund_name") public String fundName;
  @ApiExposed @ApiField(value = "detail_url") public String detailUrl;
  @ApiExposed @ApiField(value = "index") public int index;
  @ApiExposed @ApiField(value = "nav") public float netValue;
  @ApiExposed @ApiField(value = "date") public String date;
  @ApiExposed @ApiField(value = "inc_day") private String increaseForDay;
  @ApiExposed @ApiField(value = "inc_week") private String increaseForWeek;
  @ApiExposed @ApiField(value = "inc_month") private String increaseForMonth;
  @ApiExposed @ApiField(value = "top_index") public int topIndex;
  @ApiExposed @ApiField(value = "is_monetary") public boolean isMonetary;
  @ApiExposed @ApiField(value = "created") public long createdTimestamp;

  // "--" marks a missing value; Float.MIN_VALUE serves as its sentinel
  private float parseFloat(String value) {
    if (value.contains("--")) {
      // Float.MIN_VALUE is the smallest positive float, not a negative number, so callers must
      // compare against it exactly instead of testing for values below zero.
      return Float.MIN_VALUE;
    }
    // Any other non-numeric text, or a null field, makes this throw rather than return the
    // sentinel, so callers only get the sentinel for values containing "--".
    return Float.parseFloat(value);
  }

  public float getIncreaseForDay() {
    return parseFloat(increaseForDay);
  }

  /**
   * Returns the raw string, so a "--" placeholder reaches the caller unchanged.
   */
  public String getIncreaseForDayStr() {
    return increaseForDay;
  }

  public float getIncreaseForMonth() {
    return parseFloat(increaseForMonth);
  }

  public float getIncreaseForWeek() {
    return parseFloat(increaseForWeek);
  }
}
