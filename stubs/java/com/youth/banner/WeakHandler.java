package com.youth.banner;

import android.os.Handler;
import android.os.Looper;

/** Stand-in for Banner 1.x's WeakHandler: a main-thread Handler around the caller's callback. */
public class WeakHandler {
    private final Handler handler;

    /**
     * Always the main looper here; the library's constructors use the calling thread's looper
     * instead.
     */
    public WeakHandler() {
        handler = new Handler(Looper.getMainLooper());
    }

    public WeakHandler(Handler.Callback callback) {
        handler = new Handler(Looper.getMainLooper(), callback);
    }

    public boolean sendEmptyMessage(int what) {
        return handler.sendEmptyMessage(what);
    }

    public boolean sendEmptyMessageDelayed(int what, long delayMillis) {
        return handler.sendEmptyMessageDelayed(what, delayMillis);
    }

    public void removeMessages(int what) {
        handler.removeMessages(what);
    }

    public boolean hasMessages(int what) {
        return handler.hasMessages(what);
    }

    public boolean postDelayed(Runnable r, long delayMillis) {
        return handler.postDelayed(r, delayMillis);
    }

    public void removeCallbacks(Runnable r) {
        handler.removeCallbacks(r);
    }
}
