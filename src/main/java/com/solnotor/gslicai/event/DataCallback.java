/*
 * Every registered callback gets every answer from EventBus and must check the request tag itself.
 */
package com.solnotor.gslicai.event;

/**
 * A receiver of the older app's requests: an answer (the data as JSON) or an error code (0: no
 * more data; -1: no answer), each with the request's tag, and the carousel's pictures arriving.
 */
public interface DataCallback {
	/**
	 * Called on the main thread, as EventBus posts it there.
	 */
	void onResponse(String response, String requestTag);

	void onError(int tag, String requestTag);

	/** Only the home tab shows the carousel. */
	default void refreshCarousel() {
	}
}
