package unnamed;

import android.content.Context;

import com.umeng.analytics.MobclickAgent;

/**
 * Page and event statistics, handed to the served umeng agent.
 */
public class Analytics {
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
        MobclickAgent.onPageStart(page);
    }

    public void setCurrentPage(String page) {
        currentPage = page;
    }

    public void onPageEnd(String page) {
        MobclickAgent.onPageEnd(page);
    }

    public void onResume(Context context) {
        MobclickAgent.onResume(context);
    }

    public void onPause(Context context) {
        MobclickAgent.onPause(context);
    }
}
