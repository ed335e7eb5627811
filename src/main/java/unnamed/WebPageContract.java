/*
 * Connects one web view to the screen that shows it. WebPresenter enables scripts, sends the web
 * and chrome clients' loading events straight to the WebPageView, and registers a PageBridge under
 * the script name gzapp. The page's void calls through that bridge are posted to the web view's
 * thread before they reach the screen, while its two getters answer at once on the calling thread.
 * After construction the screen drives the page only through the presenter's load, reload and
 * lifecycle methods.
 */
package unnamed;

import android.graphics.Bitmap;
import android.webkit.JavascriptInterface;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.fenmero.lib_core.web.webkit.GSWebView;

/**
 * A screen that shows one web page (WebPageView) and the presenter that drives its web view:
 * the page's loading events reach the view, and so do the page's own calls through the
 * "gzapp" script bridge (close, share, login, values).
 */
public interface WebPageContract {

    interface WebPageView {
        boolean shouldOverrideUrl(WebView view, String url);

        void onPageStarted(WebView view, String url, Bitmap favicon);

        void onPageFinished(WebView view, String url);

        void onReceivedTitle(WebView view, String title);

        void onProgressChanged(WebView view, int newProgress);

        void onReceivedError(WebView view, int errorCode, CharSequence description, String failingUrl);

        void onLongValue(long value);

        void onStringValue(String text);

        void onThreeStringValues(String text1, String text2, String text3);

        void onFourStringValues(String text1, String text2, String text3, String text4);

        void close();

        void share(String channel, String resource);

        int getTopOffset();

        int getWebHeight();

        void openLogin();

        void openLoginWithExtras();
    }

    /**
     * Holds the web view and screen for its lifetime; every client and bridge it installs keeps
     * the same screen reference, so they all report to one screen.
     */
    class WebPresenter {
        private final GSWebView webView;
        private final WebPageView view;

        public WebPresenter(GSWebView webView, WebPageView view) {
            this.webView = webView;
            this.view = view;
            // Scripts must be on for the page to call the bridge object at all.
            webView.getSettings().setJavaScriptEnabled(true);
            webView.setWebViewClient(new WebViewClient() {
                @Override
                public boolean shouldOverrideUrlLoading(WebView v, String url) {
                    return view.shouldOverrideUrl(v, url);
                }

                @Override
                public void onPageStarted(WebView v, String url, Bitmap favicon) {
                    view.onPageStarted(v, url, favicon);
                }

                @Override
                public void onPageFinished(WebView v, String url) {
                    view.onPageFinished(v, url);
                }

                @Override
                public void onReceivedError(WebView v, WebResourceRequest request, WebResourceError error) {
                    // Errors of images, scripts and other sub-resources are dropped; only a failed
                    // page load reaches the screen, with the failing address as text.
                    if (request.isForMainFrame()) {
                        view.onReceivedError(v, error.getErrorCode(), error.getDescription(), request.getUrl().toString());
                    }
                }
            });
            webView.setWebChromeClient(new WebChromeClient() {
                @Override
                public void onReceivedTitle(WebView v, String title) {
                    view.onReceivedTitle(v, title);
                }

                @Override
                public void onProgressChanged(WebView v, int newProgress) {
                    view.onProgressChanged(v, newProgress);
                }
            });
            webView.addScriptBridge(new JsBridgeInterface() {
                @Override
                public Object getJsObject() {
                    // Each call builds a new PageBridge, all tied to the same screen and web view.
                    return new PageBridge(view, webView);
                }

                @Override
                public String getJsName() {
                    return "gzapp";
                }

                @Override
                public boolean shouldIntercept(String url) {
                    return false;
                }
            });
        }

        public void loadUrl(String url) {
            webView.loadUrl(url);
        }

        public void reload() {
            webView.reload();
        }

        /**
         * The screen must call onResume and onPause from its own lifecycle; the presenter does not
         * watch that lifecycle itself.
         */
        public void onResume() {
            webView.onResume();
        }

        public void onPause() {
            webView.onPause();
        }
    }

    /** What the page may call; each call reaches the screen on the main thread. */
    class PageBridge {
        private final WebPageView view;
        private final WebView webView;

        PageBridge(WebPageView view, WebView webView) {
            this.view = view;
            this.webView = webView;
        }

        @JavascriptInterface
        public void close() {
            // Bridge methods run on a WebView background thread, so each void call is posted to
            // the web view's thread before it touches the screen.
            webView.post(view::close);
        }

        @JavascriptInterface
        public void share(String channel, String resource) {
            webView.post(() -> view.share(channel, resource));
        }

        @JavascriptInterface
        public void openLogin() {
            webView.post(view::openLogin);
        }

        @JavascriptInterface
        public void openLoginWithExtras() {
            webView.post(view::openLoginWithExtras);
        }

        @JavascriptInterface
        public int getTopOffset() {
            // Not posted: the value is needed as the return value, so the screen is called on the
            // bridge thread and must answer without touching views that require the main thread.
            return view.getTopOffset();
        }

        @JavascriptInterface
        public int getWebHeight() {
            return view.getWebHeight();
        }

        @JavascriptInterface
        public void onLongValue(long value) {
            webView.post(() -> view.onLongValue(value));
        }

        @JavascriptInterface
        public void onStringValue(String text) {
            webView.post(() -> view.onStringValue(text));
        }

        @JavascriptInterface
        public void onThreeStringValues(String text1, String text2, String text3) {
            webView.post(() -> view.onThreeStringValues(text1, text2, text3));
        }

        @JavascriptInterface
        public void onFourStringValues(String text1, String text2, String text3, String text4) {
            webView.post(() -> view.onFourStringValues(text1, text2, text3, text4));
        }
    }
}
