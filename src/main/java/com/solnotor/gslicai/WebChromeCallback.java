/*
 * Mirrors the web view's load progress on the web screen's progress bar.
 */
package com.solnotor.gslicai;

import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

/** Shows the page's loading progress, and hides the bar once it is loaded. */
class WebChromeCallback extends WebChromeClient {
	private final WebActivity activity;

	WebChromeCallback(WebActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onProgressChanged(WebView view, int newProgress) {
		activity.progressBar.setProgress(newProgress);
		// At 100 the bar hides; a lower value, as when a link starts loading, shows it again.
		activity.progressBar.setVisibility(newProgress >= 100 ? View.GONE : View.VISIBLE);
	}
}
