/*
 * Pairs a nullable Long id with one analytics event kept as a single String. The no-argument
 * constructor leaves both fields null.
 */
package com.fenmero.rice.android.bean.analytics;

/**
 * <p> 埋点相关 </p>
 */
public class GsDbAnalyticsEvent {
    private Long id;
    public String gsAnalyticsEvent;

    public GsDbAnalyticsEvent(Long id, String gsAnalyticsEvent) {
        this.id = id;
        this.gsAnalyticsEvent = gsAnalyticsEvent;
    }

    public String getGsAnalyticsEvent() {
        return gsAnalyticsEvent;
    }

    public Long getId() {
        return id;
    }

    public void setGsAnalyticsEvent(String gsAnalyticsEvent) {
        this.gsAnalyticsEvent = gsAnalyticsEvent;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public GsDbAnalyticsEvent() {
    }
}
