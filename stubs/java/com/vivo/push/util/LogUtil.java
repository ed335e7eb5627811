package com.vivo.push.util;

import android.util.Log;

/** Stand-in for the vivo push SDK's logger. */
public class LogUtil {
    public static void logError(String tag, Throwable e) {
        Log.e(tag, String.valueOf(e), e);
    }
}
