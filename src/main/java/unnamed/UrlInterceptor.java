/*
 * Two page-load hooks, each receiving the WebView that does the loading.
 */
package unnamed;

import android.webkit.WebView;

/**
 * Told when a page of a GSWebViewClient starts and finishes loading.
 */
public interface UrlInterceptor {
    void onPageStarted(WebView view);

    void onPageFinished(WebView view);
}
