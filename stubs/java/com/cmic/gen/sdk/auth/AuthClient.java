/*
 * Posts a result JSON, tagged with code and description, to the listener on the main thread.
 */
package com.cmic.gen.sdk.auth;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.cmic.gen.sdk.AuthCallback;

import org.json.JSONException;
import org.json.JSONObject;

/** Stand-in for the one-key login SDK's result dispatcher: answers a request's listener on the main thread. */
public class AuthClient {
    private static AuthClient instance;

    public static synchronized AuthClient getInstance(Context context) {
        if (instance == null) {
            instance = new AuthClient();
        }
        return instance;
    }

    public void callBackResult(String resultCode, String resultDesc, AuthCallback callback, JSONObject extra) {
        JSONObject result = extra != null ? extra : new JSONObject();
        try {
            result.put("resultCode", resultCode);
            result.put("resultDesc", resultDesc);
        } catch (JSONException ignored) {
        }
        if (callback != null && callback.listener != null) {
            new Handler(Looper.getMainLooper()).post(() -> callback.listener.onGetTokenComplete(0, result));
        }
    }
}
