package com.cmic.gen.sdk.view;

/** Stand-in for the one-key login SDK's "go on with login" callback. */
public interface AuthLoginCallBack {
    void onAuthLoginCallBack(boolean proceed);
}
