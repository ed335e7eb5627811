/*
 * Base class for download callbacks covering start, progress, offset and seek changes, completion,
 * errors and retries; a subclass overrides only the hooks it needs.
 */
package unnamed;

import com.fenmero.lib_core.io.multithreadingloader.ContentDescription;

/**
 * Callbacks of a MultiThreadLoader task, on the thread that submitted it; each does nothing unless
 * overridden.
 */
public abstract class LoadListener {
    public void onStart(ContentDescription contentDescription) {
    }

    /** progress: the fraction loaded, 0 to 1. */
    public void onProgress(ContentDescription contentDescription, float progress) {
    }

    public void onOffsetChanged(ContentDescription contentDescription, long offset) {
    }

    /**
     * Unlike onOffsetChanged, the offset here is a boxed Long and may be null.
     */
    public void onSeek(ContentDescription contentDescription, Long offset) {
    }

    /** completed: the bytes written. */
    public void onComplete(ContentDescription contentDescription, long completed) {
    }

    public void onError(ContentDescription contentDescription, Throwable throwable) {
    }

    public void onRetry(ContentDescription contentDescription, long completed) {
    }
}
