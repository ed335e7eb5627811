/*
 * Runs LoadTasks on a three-thread pool, with at most one unfinished task per key, and forwards
 * their events to listeners through a Handler per key. submit stores the task in loaders and calls
 * addListener with no listener, which creates or reuses the key's CallbackHandler and gives it to
 * the task before the pool runs it. CallbackHandler turns message codes into LoadListener calls;
 * on code -3 it calls remove, which drops both the handler and the task for that key. One
 * process-wide instance comes from getInstance.
 */
package unnamed;

import android.os.Handler;
import android.os.Message;

import com.fenmero.lib_core.io.multithreadingloader.ContentDescription;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class MultiThreadLoader {

    public static MultiThreadLoader instance = null;

    public ExecutorService executor;

    public Map<String, LoadTask> loaders;
    public Map<String, LoadTask> finishedLoaders;
    public Map<String, CallbackHandler> handlers;
    public Map<String, CallbackHandler> pendingHandlers;

    public static MultiThreadLoader getInstance() {
        synchronized (MultiThreadLoader.class) {
            // The instance is created on the first call, under the class lock.
            if (MultiThreadLoader.instance == null) {
                instance = new MultiThreadLoader();
            }
        }
        return instance;
    }

    public MultiThreadLoader() {
        // At most three tasks load at once; later submissions wait in the pool's queue.
        executor = Executors.newFixedThreadPool(3);
        loaders = new ConcurrentHashMap<>();
        finishedLoaders = new ConcurrentHashMap<>();
        handlers = new ConcurrentHashMap<>();
        pendingHandlers = new ConcurrentHashMap<>();
    }

    /**
     * Adds a listener to the task under key. The key's handler is created once and handed to each
     * task of that key. Does nothing if no task exists, and always returns false.
     */
    public boolean addListener(String key, LoadListener loadListener) {
        LoadTask loader = loaders.get(key);
        if (loader != null) {
            ContentDescription description = loader.getDescription();
            CallbackHandler handler;
            // handlers outlives task replacement, because submit removes only from loaders. A new
            // task for the same key therefore reuses the old handler and its listeners.
            if (handlers.containsKey(key)) {
                handler = handlers.get(key);
                // A task submitted after an earlier one of this key gets the kept handler here
                // once.
                if (loader.handler != handler) loader.setHandler(handler);
            } else {
                handler = new CallbackHandler(key, description);
                handlers.put(key, handler);
                loader.setHandler(handler);
            }
            // The call from submit passes null; that adds a reference to nothing, which dispatch
            // skips.
            handler.addCallback(loadListener);
        }
        return false;
    }

    /**
     * Only signals the task; its entry stays in loaders until remove.
     */
    public void cancel(String key) {
        if (loaders.containsKey(key)) {
            loaders.get(key).cancel();
        }
    }

    public boolean hasLoader(String key) {
        return loaders.containsKey(key);
    }

    public void remove(String key) {
        // Dropping the handler drops every listener registered for the key. Clearing the task's
        // handler detaches it from the caller.
        handlers.remove(key);
        LoadTask loadTask = loaders.remove(key);
        if (loadTask != null) {
            loadTask.setHandler(null);
        }
    }

    public int submit(String key, LoadTask loadTask) {
        // Returns 1 and leaves the running task in place when an unfinished one exists; a finished
        // task is replaced and the method returns 0.
        if (loaders.containsKey(key)) {
            if (!loaders.get(key).isFinished()) {
                return 1;
            } else {
                loaders.remove(key);
            }
        }
        loaders.put(key, loadTask);
        // Attaches the key's handler before the executor receives the task.
        addListener(key, null);
        executor.execute(loadTask);
        return 0;
    }

    public static class CallbackHandler extends Handler {
        public ContentDescription description;
        public List<WeakReference<LoadListener>> callbacks;
        public String key;

        /**
         * The no-argument Handler constructor binds to the Looper of the calling thread. That
         * thread, which calls submit or addListener first for the key, must have a Looper, and
         * messages are handled there.
         */
        public CallbackHandler(String key, ContentDescription description) {
            callbacks = new ArrayList<>();
            this.key = key;
            this.description = description;
        }

        public void addCallback(LoadListener callback) {
            // Only weak references are kept, so a listener with no other strong reference can be
            // collected and will stop getting calls.
            callbacks.add(new WeakReference<>(callback));
        }

        @Override
        public void handleMessage(final Message msg) {
            if (msg.what == -3) {
                // Removes through the singleton, so only the shared instance's state is affected.
                MultiThreadLoader.getInstance().remove(key);
                return;
            }
            dispatch(new Action<LoadListener>() {
                @Override
                public void apply(LoadListener listener) {
                    // Codes: 0 start, 1 progress (obj is Float), 2 offset, 3 seek (obj is Long),
                    // 4 complete (obj is Long), -1 error (obj is Throwable). -3, which removes this
                    // key, is handled above, once per message, whether or not any listener is live.
                    switch (msg.what) {
                        case 0:
                            listener.onStart(description);
                            break;
                        case 1:
                            listener.onProgress(description, (Float) msg.obj);
                            break;
                        case 2:
                            // The offset is read from the description at dispatch time; msg.obj is
                            // not used.
                            listener.onOffsetChanged(description, description.currentOffset());
                            break;
                        case -1:
                            listener.onError(description, (Throwable) msg.obj);
                            break;
                        case 3:
                            listener.onSeek(description, (Long) msg.obj);
                            break;
                        case 4:
                            listener.onComplete(description, (Long) msg.obj);
                            break;
                    }
                }
            });
        }

        public final void dispatch(Action<LoadListener> dispatchAction) {
            if (dispatchAction != null) {
                LoadListener callback;
                // Collected references are skipped but never removed, so the list only grows.
                int size = callbacks.size();
                for (int i = 0; i < size; i++) {
                    callback = callbacks.get(i).get();
                    if (callback != null) {
                        // Holding the listener's monitor keeps this call from running while other
                        // code holds that same lock.
                        synchronized (callback) {
                            dispatchAction.apply(callback);
                        }
                    }
                }
            }
        }
    }
}
