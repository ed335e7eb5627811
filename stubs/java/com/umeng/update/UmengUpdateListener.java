package com.umeng.update;

/** Stand-in for the Umeng update agent's result listener. */
public interface UmengUpdateListener {
    void onUpdateReturned(int status, UpdateResponse response);
}
