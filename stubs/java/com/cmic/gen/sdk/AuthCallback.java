package com.cmic.gen.sdk;

import com.cmic.gen.sdk.auth.GenTokenListener;

import java.util.ArrayList;
import java.util.List;

/** Stand-in for the one-key login SDK's per-request callback holder (used by executor.TaskExecutor). */
public class AuthCallback {
    public final GenTokenListener listener;
    private final ErrorLog errorLog = new ErrorLog();

    public AuthCallback(GenTokenListener listener) {
        this.listener = listener;
    }

    public ErrorLog getErrorLog() {
        return errorLog;
    }

    public static class ErrorLog {
        public final List<Throwable> errors = new ArrayList<>();
    }
}
