package com.fm.openinstall;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import com.fm.openinstall.listener.AppWakeUpAdapter;
import com.fm.openinstall.model.AppData;

import org.json.JSONObject;

/**
 * Stand-in for the OpenInstall SDK (no OpenInstall service here). A wake-up's data comes from the
 * intent it is given: the query parameters of the intent's link, as a JSON object. An intent
 * without a link wakes nothing.
 */
public class OpenInstall {

    public static void init(Context context) {
    }

    public static void clipBoardEnabled(boolean enabled) {
    }

    public static void getWakeUp(Intent intent, AppWakeUpAdapter adapter) {
        Uri uri = intent == null ? null : intent.getData();
        if (uri == null || uri.isOpaque() || adapter == null) {
            return;
        }
        JSONObject data = new JSONObject();
        try {
            for (String name : uri.getQueryParameterNames()) {
                data.put(name, uri.getQueryParameter(name));
            }
        } catch (Exception ignored) {
        }
        adapter.onWakeUp(new AppData(data.toString()));
    }
}
