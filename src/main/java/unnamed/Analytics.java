/*
 * A lazily created singleton holds the current page name, and GSLog debug lines record page
 * starts, ends, resumes, pauses and events. onPageStart and reportPage set the page that
 * getCurrentScreen and the resume and pause lines read. It changes only through setCurrentPage, so
 * the last start wins.
 */
package unnamed;

import android.content.Context;

import java.util.HashMap;
import java.util.Map;

import com.fenmero.baselibrary.utils.GSLog;

/**
 * Page statistics: which page is in front, and when pages start and end.
 */
public class Analytics {
    public static final String TAG = "Analytics";
    public static Analytics instance;
    /**
     * Public and unsynchronised; the value is whatever the most recent onPageStart or
     * setCurrentPage wrote.
     */
    public String currentPage;

    public static synchronized Analytics getInstance() {
        if (instance == null) {
            instance = new Analytics();
        }
        return instance;
    }

    public static void onPageStart(String page) {
        getInstance().setCurrentPage(page);
        GSLog.logDebugTagged(TAG, "page start " + page);
    }

    public static String getCurrentScreen() {
        return getInstance().currentPage;
    }

    public static void reportPage(String page) {
        onPageStart(page);
    }

    /**
     * Hands the event to the umeng agent: the screen (or the category) is the event id, and the
     * action, label, value and client params go along as attributes.
     */
    public static void track(AnalyticsEvent event) {
        if (event == null) {
            return;
        }
        // Screen wins over category, so an event with screen "home" and category "fund" is logged
        // under "home"; an event with neither is dropped.
        String id = event.screen != null ? event.screen : event.category;
        if (id == null) {
            return;
        }
        Map<String, String> attrs = new HashMap<>();
        if (event.client_params != null) {
            // Client params go in first, so the action, label and value keys below overwrite
            // params of the same name; a param label of "x" with an event label of "y" ends as
            // "y".
            attrs.putAll(event.client_params);
        }
        if (event.action != null) {
            attrs.put("action", event.action);
        }
        if (event.label != null) {
            attrs.put("label", event.label);
        }
        // value is always added as its string form, even when the other attributes are absent.
        attrs.put("value", String.valueOf(event.value));
        GSLog.logDebugTagged(TAG, "event " + id + " " + attrs);
    }

    // The names below are the ones callers use for track.
    public static void report(AnalyticsEvent event) {
        track(event);
    }

    public static void onEvent(AnalyticsEvent event) {
        track(event);
    }

    public static void trackEvent(AnalyticsEvent event) {
        track(event);
    }

    public static void send(AnalyticsEvent event) {
        track(event);
    }

    public static void sendEvent(AnalyticsEvent event) {
        track(event);
    }

    public static void logEvent(AnalyticsEvent event) {
        track(event);
    }

    public void setCurrentPage(String page) {
        currentPage = page;
    }

    /**
     * Only logs; the current page stays as it was.
     */
    public void onPageEnd(String page) {
        GSLog.logDebugTagged(TAG, "page end " + page);
    }

    public void onResume(Context context) {
        GSLog.logDebugTagged(TAG, "resume " + currentPage);
    }

    public void onPause(Context context) {
        GSLog.logDebugTagged(TAG, "pause " + currentPage);
    }
}
