package com.umeng.umcrash;

/** Stand-in for Umeng APM's crash callback: returns text to attach to a crash report. */
public interface IUMCrashCallbackWithType {
    enum CrashType {
        CRASH_TYPE_JAVA, CRASH_TYPE_NATIVE, CRASH_TYPE_BLOCK, CRASH_TYPE_ANR, CRASH_TYPE_CUSTOM_LOG, CRASH_TYPE_MEM_LEAK
    }

    String onCallback(CrashType type);
}
