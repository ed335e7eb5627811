/*
 * Runs work on one shared background thread and hands results back to the main thread. Tasks go to
 * a single-thread executor, so they run one at a time in the order they were submitted.
 * executeWithCallback runs the task there and then posts its result to a Handler bound to the main
 * Looper, where the callback is invoked. Both the executor and the handler are created once, when
 * the class loads.
 */
package unnamed;

import com.fenmero.baselibrary.utils.GSLog;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.Callable;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class AsyncExecutor {

    public static final String TAG = "d82";

    public static Handler mainHandler;
    public static ExecutorService executor;

    static {
        mainHandler = new Handler(Looper.getMainLooper());
        // With a single worker thread, a long task delays every task queued after it.
        executor = Executors.newSingleThreadExecutor();
    }

    public static Handler getMainHandler() {
        return mainHandler;
    }

    public static void execute(Runnable runnable) {
        executor.submit(runnable);
    }

    public interface Callback<T> {
        void onResult(T result);
    }

    /**
     * 耗时任务结束后的主线程执行回调
     */
    public static <T> void executeWithCallback(final Callable<T> task, final Callback<T> callback) {
        // Once the executor is shut down, the task never runs and the callback is never called;
        // only a warning is logged.
        if (executor.isShutdown()) {
            GSLog.logWarnTagged(TAG, "already shutDown!");
            return;
        }
        executor.submit(new Runnable() {
            @Override
            public void run() {
                // If the task throws, result stays null, so the callback gets null and cannot tell
                // a failure from a real null result.
                T result = null;
                try {
                    result = task.call();
                } catch (Exception e) {
                    e.printStackTrace();
                }
                final T finalResult = result;
                getMainHandler().post(new Runnable() {
                    @Override
                    public void run() {
                        // A null callback still lets the task run. Exceptions thrown by the
                        // callback are printed here and do not reach the main Looper.
                        if (callback != null) {
                            try {
                                callback.onResult(finalResult);
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                    }
                });
            }
        });
    }
}
