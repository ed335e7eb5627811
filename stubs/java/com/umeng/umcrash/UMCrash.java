package com.umeng.umcrash;

/** Stand-in for Umeng APM crash reporting (not on the registry): keeps the last callback; nothing is reported. */
public class UMCrash {
    public static IUMCrashCallbackWithType callback;

    public static void registerUMCrashCallback(IUMCrashCallbackWithType crashCallback) {
        callback = crashCallback;
    }
}
