/*
 * Drives a WebView's page lifecycle and decides where its requests are loaded from. Requests whose
 * URL contains the local directory prefix or /assets/ are first offered to a WebViewAssetLoader
 * backed by a directory in internal storage; all other requests, and any the loader does not
 * answer, get the default handling. Page start, finish and error events go to three optional
 * listeners: a start callback, a UrlInterceptor, and a ResourceInterceptor that receives LOADING,
 * COMPLETE or ERROR. The loading and pageFailed flags carry state between these callbacks, and
 * onPageStarted resets both for each new load.
 */
package unnamed;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.Build;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.webkit.WebViewAssetLoader;

import com.fenmero.baselibrary.utils.GSLog;
import com.fenmero.lib_core.web.webkit.GSWebView;
import com.fenmero.lib_core.web.webkit.GSWebViewProvider;

import java.io.File;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class GSWebViewClient extends WebViewClient {

    public final String ajaxInterceptTag = "AJAXINTERCEPT";
    /**
     * Has the form /dir/ and serves two roles: it routes URLs in shouldInterceptRequest and it is
     * registered as the asset loader's path handler.
     */
    public final String localPathPrefix;
    public final String baseUrl;
    /**
     * Set on page start and cleared on the first finish after it, so listener.onPageFinished fires
     * at most once per start even if WebView reports finish more than once.
     */
    public boolean           loading;
    public final WebViewAssetLoader interceptor;
    public Callback startCallback;
    public final Map<String, String> requestHeaders = new HashMap<>();
    public final Map<String, List<String>> responseHeaders = new HashMap<>();
    public UrlInterceptor listener;
    public ResourceInterceptor stateListener;
    /**
     * Set by either error callback and cleared on page start; while set, it keeps COMPLETE from
     * being reported.
     */
    private boolean pageFailed;

    public GSWebViewClient(GSWebView webView, String backEndBaseUrl, String localHtmlDirName) {
        baseUrl = backEndBaseUrl;
        localPathPrefix = "/" + localHtmlDirName + "/";
        // The asset loader expects a bare domain, so the scheme is stripped.
        String temp = backEndBaseUrl;
        if (backEndBaseUrl.startsWith("https://")) {
            temp = backEndBaseUrl.replace("https://", "");
        }
        if (backEndBaseUrl.startsWith("http://")) {
            temp = backEndBaseUrl.replace("http://", "");
        }
        Context context = webView.getContext();
        GSLog.logDebugTagged("GSWebViewClient" ,"temp " + temp + "\nlocalHtmlDir " + localHtmlDirName);
        WebViewAssetLoader.InternalStoragePathHandler assetsHandler = new WebViewAssetLoader.InternalStoragePathHandler(context, new File(context.getFilesDir(), localHtmlDirName));
        interceptor = new WebViewAssetLoader.Builder()
                .setDomain(temp)
                .setHttpAllowed(true)
                .addPathHandler(localPathPrefix, assetsHandler)
                .build();

    }

    public void setListener(UrlInterceptor listener) {
        this.listener = listener;
    }

    public void setStartCallback(Callback callback) {
        this.startCallback = callback;
    }

    public void setStateListener(ResourceInterceptor stateListener) {
        this.stateListener = stateListener;
    }

    @Override
    public void onPageCommitVisible(WebView view, String url) {
        super.onPageCommitVisible(view, url);
    }

    @Override
    public void onPageFinished(final WebView view, final String url) {
        // Finish reaches the URL listener only when a start was recorded and has not yet been
        // finished.
        if (listener != null) {
            if (loading) {
                loading = false;
                listener.onPageFinished(view);
            }
        }
        // COMPLETE is withheld when an error flagged the page after the last start, so ERROR
        // remains the final state for a failed load.
        if (stateListener != null && !pageFailed) {
            stateListener.onPageStateChanged(GSWebViewProvider.PageState.COMPLETE);
        }
        super.onPageFinished(view, url);
    }

    @Override
    public void onPageStarted(final WebView view, final String url, final Bitmap favicon) {
        if (startCallback != null) {
            startCallback.callback();
        }
        if (listener != null) {
            listener.onPageStarted(view);
        }
        if (stateListener != null) {
            stateListener.onPageStateChanged(GSWebViewProvider.PageState.LOADING);
        }
        // Clearing pageFailed lets a new load report COMPLETE even after an earlier page failed.
        pageFailed = false;
        loading = true;
        super.onPageStarted(view, url, favicon);
    }

    @Override
    public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
        super.onReceivedError(view, errorCode, description, failingUrl);
        // The two onReceivedError overloads are split by API level: this one acts only below 23
        // (M) and the request-based one only from 23, so each error is handled by exactly one of
        // them.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            return;
        }
        if (stateListener != null) {
            pageFailed = true;
            stateListener.onPageStateChanged(GSWebViewProvider.PageState.ERROR);
        }

    }

    @Override
    public WebResourceResponse shouldInterceptRequest(final WebView view, final WebResourceRequest request) {
        String url = request.getUrl().toString();
        if (request.getUrl().toString().contains("static/img/search.png")) {
            GSLog.logDebug("");
        }
        // If the asset loader returns null for a matched URL, control falls through to the default
        // handling below.
        if (url.contains(localPathPrefix) || url.contains("/assets/")) {
            GSLog.logDebugTagged("shouldInterceptRequest", "local   " + url);
            WebResourceResponse response = interceptor.shouldInterceptRequest(request.getUrl());
            if (response != null) {
                GSLog.logDebugTagged("shouldInterceptRequest", "local   " + url);
                return response;
            }
        }
        GSLog.logDebugTagged("shouldInterceptRequest", "remote   " + url);
        return super.shouldInterceptRequest(view, request);
    }

    @Override
    public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
        super.onReceivedError(view, request, error);
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            return;
        }
        // Only main-frame failures mark the page failed; errors on subresources such as images
        // leave the page state unchanged.
        if (stateListener != null && request.isForMainFrame()) {
            pageFailed = true;
            stateListener.onPageStateChanged(GSWebViewProvider.PageState.ERROR);
        }
    }
}
