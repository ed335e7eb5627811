package com.umeng.update;

import android.content.Context;

/** Stand-in for the discontinued Umeng update agent: a check never finds an update. */
public class UmengUpdateAgent {
    public static final int STATUS_HAS_UPDATE = 0;
    public static final int STATUS_NO_UPDATE = 1;
    private static UmengUpdateListener listener;

    public static void setUpdateAutoPopup(boolean autoPopup) {
    }

    public static void setUpdateOnlyWifi(boolean onlyWifi) {
    }

    public static void setUpdateListener(UmengUpdateListener updateListener) {
        listener = updateListener;
    }

    public static void update(Context context) {
        if (listener != null) {
            listener.onUpdateReturned(STATUS_NO_UPDATE, null);
        }
    }

    /** Shows a found update; the stand-in finds none, so nothing calls this with one. */
    public static void showUpdateDialog(Context context, UpdateResponse response) {
    }
}
