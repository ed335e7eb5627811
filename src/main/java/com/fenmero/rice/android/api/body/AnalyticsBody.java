/*
 * Write-only body: Gson sends each private field under its own name, so renaming a field changes
 * the JSON key.
 */
package com.fenmero.rice.android.api.body;

/** Body of a search analytics report. */
public class AnalyticsBody {
    private String event;
    private String value;
    private AnalyticsData data;

    public void setEvent(String event) {
        this.event = event;
    }

    public void setValue(String value) {
        this.value = value;
    }

    public void setData(AnalyticsData data) {
        this.data = data;
    }
}
