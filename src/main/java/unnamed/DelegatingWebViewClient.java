/*
 * Wraps another WebViewClient and forwards each overridden callback to it with the same arguments,
 * returning the delegate's answer where one is needed. Callbacks not overridden here run
 * WebViewClient's own behaviour and never reach the delegate.
 */
package unnamed;

import android.graphics.Bitmap;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebView;
import android.webkit.WebViewClient;

/**
 * A WebViewClient that hands each callback to the wrapped client (GSWebView wraps every client
 * it is given), so subclasses can step in before it.
 */
public class DelegatingWebViewClient extends WebViewClient {
    /**
     * Set once in the constructor; every forwarded call dereferences it, so it must not be null.
     */
    public final WebViewClient delegate;

    public DelegatingWebViewClient(WebViewClient delegate) {
        this.delegate = delegate;
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, String url) {
        // The delegate's boolean decides whether the WebView goes on to load the URL itself.
        return delegate.shouldOverrideUrlLoading(view, url);
    }

    @Override
    public void onPageStarted(WebView view, String url, Bitmap favicon) {
        delegate.onPageStarted(view, url, favicon);
    }

    @Override
    public void onPageFinished(WebView view, String url) {
        delegate.onPageFinished(view, url);
    }

    @Override
    public void onPageCommitVisible(WebView view, String url) {
        delegate.onPageCommitVisible(view, url);
    }

    @Override
    public WebResourceResponse shouldInterceptRequest(WebView view, WebResourceRequest request) {
        // A null from the delegate lets the WebView fetch the resource normally.
        return delegate.shouldInterceptRequest(view, request);
    }

    @Override
    public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
        // Both error forms are forwarded, so the delegate gets whichever one the WebView reports.
        delegate.onReceivedError(view, errorCode, description, failingUrl);
    }

    @Override
    public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
        delegate.onReceivedError(view, request, error);
    }
}
