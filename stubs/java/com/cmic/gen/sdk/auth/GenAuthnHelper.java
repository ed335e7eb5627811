package com.cmic.gen.sdk.auth;

import android.content.Context;

import com.cmic.gen.sdk.AuthCallback;
import com.cmic.gen.sdk.view.GenAuthThemeConfig;
import com.cmic.gen.sdk.view.GenLoginPageInListener;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Stand-in for the operator one-key login SDK. No operator gateway is reachable here, so no
 * carrier is detected and every login request answers "unavailable" (result code 200010); the
 * auth page is never shown and the app falls back to its own login screen.
 */
public class GenAuthnHelper {
    public static final String CODE_UNAVAILABLE = "200010";
    private static GenAuthnHelper instance;
    private GenLoginPageInListener pageInListener;
    private GenAuthThemeConfig themeConfig;

    public static synchronized GenAuthnHelper getInstance(Context context) {
        if (instance == null) {
            instance = new GenAuthnHelper();
        }
        return instance;
    }

    /** operatortype 0: no carrier identified. */
    public JSONObject getNetworkType(Context context) {
        JSONObject json = new JSONObject();
        try {
            json.put("operatortype", "0");
            json.put("networktype", "0");
        } catch (JSONException ignored) {
        }
        return json;
    }

    public void setPageInListener(GenLoginPageInListener listener) {
        pageInListener = listener;
    }

    public void setAuthThemeConfig(GenAuthThemeConfig config) {
        themeConfig = config;
    }

    public void loginAuth(String appId, String appKey, GenTokenListener listener) {
        AuthClient.getInstance(null).callBackResult(CODE_UNAVAILABLE, "one-key login unavailable", new AuthCallback(listener), null);
    }

    public void quitAuthActivity() {
    }
}
