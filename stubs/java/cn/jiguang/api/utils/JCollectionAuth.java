package cn.jiguang.api.utils;

import android.content.Context;

/** Stand-in for JCore's data-collection consent switch; it only records what the app sets. */
public class JCollectionAuth {
    public static boolean auth;
    public static boolean autoWakeup;

    public static void setAuth(Context context, boolean enable) {
        auth = enable;
    }

    public static void enableAutoWakeup(Context context, boolean enable) {
        autoWakeup = enable;
    }
}
