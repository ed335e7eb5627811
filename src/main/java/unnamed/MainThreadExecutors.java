/*
 * Adapts a Handler into an Executor whose commands run through Handler.post on the handler's
 * thread.
 */
package unnamed;

import android.os.Handler;

import java.util.concurrent.Executor;
import java.util.concurrent.RejectedExecutionException;

public final class MainThreadExecutors {
    public static Executor fromHandler(Handler handler) {
        return new HandlerExecutor(handler);
    }

    public static class HandlerExecutor implements Executor {
        public final Handler handler;

        public HandlerExecutor(Handler handler) {
            this.handler = fb.g(handler);
        }

        @Override
        public void execute(Runnable command) {
            // post returns false when the handler's looper is quitting, which is turned into a
            // RejectedExecutionException.
            if (!handler.post(fb.g(command))) {
                throw new RejectedExecutionException(handler + " is shutting down");
            }
        }
    }
}
