package com.cmic.gen.sdk.view;

import android.content.Context;

import org.json.JSONObject;

/** Stand-in for the one-key login SDK's login-button listener. */
public interface GenLoginClickListener {
    void onLoginClickStart(Context context, JSONObject obj);

    void onLoginClickComplete(Context context, JSONObject obj);
}
