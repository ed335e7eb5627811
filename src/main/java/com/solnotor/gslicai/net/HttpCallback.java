/*
 * ImageLoader.download calls onLoadStart right away and onLoadFinish later on the main thread.
 */
package com.solnotor.gslicai.net;

/** Start and end of a download. */
public interface HttpCallback {
	void onLoadStart();

	void onLoadFinish();
}
