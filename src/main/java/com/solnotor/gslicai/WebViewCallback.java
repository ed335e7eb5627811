/*
 * Keeps navigation of followed links inside the web screen.
 */
package com.solnotor.gslicai;

import android.webkit.WebView;
import android.webkit.WebViewClient;

/** Keeps the links of the page in this web view. */
class WebViewCallback extends WebViewClient {
	private final WebActivity activity;

	WebViewCallback(WebActivity activity) {
		this.activity = activity;
	}

	@Override
	public boolean shouldOverrideUrlLoading(WebView view, String url) {
		// Loading here and returning true makes this view handle the link rather than an outside
		// app.
		view.loadUrl(url);
		return true;
	}
}
