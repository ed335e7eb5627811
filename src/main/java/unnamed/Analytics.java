package unnamed;

import android.content.Context;

import com.fenmero.baselibrary.utils.GSLog;

/**
 * Page statistics: which page is in front, and when pages start and end.
 */
public class Analytics {
    public static final String TAG = "Analytics";
    public static Analytics instance;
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

    public void setCurrentPage(String page) {
        currentPage = page;
    }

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
