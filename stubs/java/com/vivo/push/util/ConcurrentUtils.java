package com.vivo.push.util;

import java.util.concurrent.Executor;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/** Stand-in for the vivo push SDK's executor holder (used by restructure.monitor.MessageNode). */
public class ConcurrentUtils {
    private static final ExecutorService executor = Executors.newSingleThreadExecutor();

    public static Executor getExecutor() {
        return executor;
    }
}
