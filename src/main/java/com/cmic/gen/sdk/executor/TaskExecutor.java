/*
 * Runs SafeRunnable tasks on a shared thread pool and sends any failure to a handler carried by
 * the task itself. Each SafeRunnable installs that handler on its worker thread just before
 * execute() and removes it after a normal return. submit reports to the same handler when the pool
 * refuses the task. The constructor taking a callback adds the error to the callback's error log
 * and reports a fixed failure code and message through AuthClient; the no-argument constructor
 * only prints the stack trace.
 */
package com.cmic.gen.sdk.executor;

import android.content.Context;

import com.cmic.gen.sdk.AuthCallback;
import com.cmic.gen.sdk.auth.AuthClient;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.SynchronousQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

public class TaskExecutor {
    /**
     * With no core threads and a SynchronousQueue that holds nothing, each task takes an idle
     * thread or a new one, and threads end after 60 idle seconds. Once 30 threads are busy,
     * execute throws a RejectedExecutionException, which submit catches.
     */
    private static final ExecutorService executor = new ThreadPoolExecutor(0, 30, 60, TimeUnit.SECONDS, new SynchronousQueue<Runnable>());

    public static void submit(SafeRunnable runnable) {
        try {
        	executor.execute(runnable);
        } catch (Exception e) {
            // A rejected task is reported through the task's own handler
            final Thread ct = Thread.currentThread();
            runnable.getUncaughtHandler().uncaughtException(ct, e);
        }
    }

    public static abstract class SafeRunnable implements Runnable {

        private final Thread.UncaughtExceptionHandler uncaughtHandler;

        public SafeRunnable(Context context, AuthCallback authCallback) {
        	uncaughtHandler = new Thread.UncaughtExceptionHandler() {
                @Override
                public void uncaughtException(Thread t, Throwable e) {
                	authCallback.getErrorLog().errors.add(e);
                	AuthClient.getInstance(context).callBackResult("200025", "发生未知错误", authCallback, null);
                }
            };
        }

        public SafeRunnable() {
        	uncaughtHandler = new Thread.UncaughtExceptionHandler() {
                @Override
                public void uncaughtException(Thread t, Throwable e) {
                    e.printStackTrace();
                }
            };
        }

        private Thread.UncaughtExceptionHandler getUncaughtHandler() {
            return uncaughtHandler;
        }

        public abstract void execute();

        @Override
        public void run() {
            // If execute() throws, the next line is skipped and the handler stays set. The
            // exception then leaves the worker thread and reaches this handler.
            Thread.currentThread().setUncaughtExceptionHandler(uncaughtHandler);
            execute();
            Thread.currentThread().setUncaughtExceptionHandler(null);
        }

    }

}
