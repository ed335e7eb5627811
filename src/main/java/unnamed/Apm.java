/*
 * Stores each started span's time in a map keyed by name. The matching end mark removes the entry
 * and logs the elapsed milliseconds. Every output goes to GSLog.
 */
package unnamed;

import android.app.Activity;
import android.app.Application;
import android.os.SystemClock;
import android.webkit.WebView;

import com.fenmero.baselibrary.utils.GSLog;

import java.util.HashMap;
import java.util.Map;

/**
 * Local performance monitor: times spans between a start and an end mark, and logs events and
 * errors.
 */
public class Apm {
    public static final String TAG = "Apm";
    public final Map<String, Long> spans = new HashMap<>();

    /**
     * true starts the named span, false ends it and logs how long it took.
     */
    public void init(Application application, String name, boolean start) {
        mark(name, start);
    }

    public void monitorActivity(Activity activity, String name, boolean start) {
        // Prefixing the activity's simple class name keeps equal span names from different screens
        // apart.
        mark(activity.getClass().getSimpleName() + "_" + name, start);
    }

    /**
     * Starting a name that is already running overwrites its start time, and an end with no start
     * is ignored. Example: start at 1000 and end at 1350 logs "name 350".
     */
    public void mark(String name, boolean start) {
        if (start) {
            spans.put(name, SystemClock.elapsedRealtime());
        } else if (spans.containsKey(name)) {
            recordEvent(name, String.valueOf(SystemClock.elapsedRealtime() - spans.remove(name)));
        }
    }

    public void recordEvent(String name, String value) {
        GSLog.logDebugTagged(TAG, name + " " + value);
    }

    public void reportError(Throwable throwable, String message) {
        GSLog.logError(throwable);
    }

    public void monitorWebView(WebView webView) {
        recordEvent("webview", webView.getUrl());
    }
}
