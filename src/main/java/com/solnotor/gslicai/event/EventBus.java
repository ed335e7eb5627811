/*
 * Process-wide singleton holding weak references to registered callbacks; each answer, error or
 * carousel refresh is posted to the main looper, where every live callback gets it in registration
 * order. Dead references are pruned whenever a post is delivered.
 */
package com.solnotor.gslicai.event;

import android.os.Handler;
import android.os.Looper;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * Hands every answer of ApiRequest to each registered callback on the main thread; the tag tells
 * a callback whether the answer is its own. Callbacks are held weakly.
 */
public class EventBus {
	private static final EventBus INSTANCE = new EventBus();
	private final List<WeakReference<DataCallback>> callbacks = new ArrayList<>();
	private final Handler main = new Handler(Looper.getMainLooper());

	public static EventBus getInstance() {
		return INSTANCE;
	}

	public synchronized void register(DataCallback callback) {
		for (WeakReference<DataCallback> ref : callbacks) {
			// The same object registered twice keeps one entry, so it never hears an answer twice.
			if (ref.get() == callback) {
				return;
			}
		}
		callbacks.add(new WeakReference<>(callback));
	}

	/**
	 * Returns a snapshot, so a callback may register others during delivery without disturbing the
	 * loop; cleared references are removed here under the same lock as register.
	 */
	private synchronized List<DataCallback> live() {
		List<DataCallback> live = new ArrayList<>();
		for (Iterator<WeakReference<DataCallback>> it = callbacks.iterator(); it.hasNext(); ) {
			DataCallback callback = it.next().get();
			if (callback == null) {
				it.remove();
			} else {
				live.add(callback);
			}
		}
		return live;
	}

	public void postResponse(String response, String requestTag) {
		// The snapshot is taken when the post runs, so a callback collected in between is skipped.
		main.post(() -> {
			for (DataCallback callback : live()) {
				callback.onResponse(response, requestTag);
			}
		});
	}

	public void postError(int code, String requestTag) {
		main.post(() -> {
			for (DataCallback callback : live()) {
				callback.onError(code, requestTag);
			}
		});
	}

	public void postRefreshCarousel() {
		main.post(() -> {
			for (DataCallback callback : live()) {
				callback.refreshCarousel();
			}
		});
	}
}
