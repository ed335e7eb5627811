/*
 * Holds one favorited fund as mapped from JSON by Gson field names; the day, week and month change
 * values stay as raw strings and are turned into floats only when a getter calls parseFloat.
 */
package com.fenmero.rice.android.services.favorite;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Favorite {
  @Expose @SerializedName(value = "fund_code") public String fundCode;
  @Expose @SerializedName(value = "fund_name") public String fundName;
  @Expose @SerializedName(value = "detail_url") public String detailUrl;
  @Expose @SerializedName(value = "index") public int index;
  @Expose @SerializedName(value = "nav") public float netValue;
  @Expose @SerializedName(value = "date") public String date;
  /**
   * These stay private strings because the source may send "--"; only the day value also has a
   * raw-string getter.
   */
  @Expose @SerializedName(value = "inc_day") private String increaseForDay;
  @Expose @SerializedName(value = "inc_week") private String increaseForWeek;
  @Expose @SerializedName(value = "inc_month") private String increaseForMonth;
  @Expose @SerializedName(value = "top_index") public int topIndex;
  @Expose @SerializedName(value = "is_monetary") public boolean isMonetary;
  @Expose @SerializedName(value = "created") public long createdTimestamp;

  // "--" marks a missing value; Float.MIN_VALUE serves as its sentinel
  private float parseFloat(String value) {
    // Any string containing "--" counts as missing. A null value throws here, and other
    // non-numeric text throws NumberFormatException below.
    if (value.contains("--")) {
      // Float.MIN_VALUE is the smallest positive float, not a negative number, so callers must
      // test for it by equality rather than by sign.
      return Float.MIN_VALUE;
    }
    return Float.parseFloat(value);
  }

  public float getIncreaseForDay() {
    return parseFloat(increaseForDay);
  }

  /**
   * Returns the unparsed text, so a missing value comes back as "--".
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
