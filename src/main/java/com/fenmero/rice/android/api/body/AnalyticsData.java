/*
 * Sent as the data field of AnalyticsBody; origin is its only key.
 */
package com.fenmero.rice.android.api.body;

/** Extra data of an AnalyticsBody: where the report comes from. */
public class AnalyticsData {
    private String origin;

    public void setOrigin(String origin) {
        this.origin = origin;
    }
}
