/*
 * Wraps another WebPageController and decides, call by call, where each call runs. Most void
 * calls, such as navigation, loading indicators, titles, lifecycle events and page requests, are
 * wrapped in a Runnable and posted to a Handler on the main Looper. They return at once and reach
 * the delegate later, in the order they were posted. Getters and a few calls (clearHistory,
 * reload, onFileChosen, sendCallback, showFileChooser) go to the delegate directly on the caller's
 * thread. Several void methods do nothing, and getExtraData answers itself with an empty string
 * without asking the delegate.
 */
package unnamed;

import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

import com.fenmero.lib_core.web.webkit.WebShareEntity;

import java.util.Map;

public class MainThreadController implements WebPageController {

    /**
     * The field is read when each posted Runnable runs, not when it is posted. If it is reassigned
     * while calls are still queued, those calls reach the new delegate.
     */
    public WebPageController delegate;
    /**
     * Bound to the main Looper at construction, so every posted Runnable runs on the main thread,
     * whichever thread built or calls this controller.
     */
    public Handler mainHandler = new Handler(Looper.getMainLooper());

    /**
     * No null check is made here. A null delegate fails only when a direct call or a posted
     * Runnable first uses it, on that call's thread.
     */
    public MainThreadController(WebPageController delegate) {
        this.delegate = delegate;
    }

    @Override
    public void showMessage(final String message) {
        // Posts even when already on the main thread, so the delegate sees the message only after
        // the current main-thread task has finished.
        runOnMainThread(new Runnable() {
            @Override
            public void run() {
                delegate.showMessage(message);
            }
        });
    }

    @Override
    public void navigateTo(final String url) {
        // Returns before the delegate has seen the url. A getUrl issued right after this reads the
        // delegate before this navigation reaches it.
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                delegate.navigateTo(url);
            }
        });
    }

    @Override
    public void loadPath(final String url) {
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                delegate.loadPath(url);
            }
        });
    }

    @Override
    public void openUrl(final String url) {
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                delegate.openUrl(url);
            }
        });
    }

    @Override
    public String getUrl() {
        // Getters must return a value now, so they cannot be posted. They read the delegate on the
        // caller's thread, ahead of any posted calls still in the queue.
        return delegate.getUrl();
    }

    /**
     * Accepted and dropped: the width never reaches the delegate.
     */
    @Override
    public void setPageWidth(int width) {

    }

    @Override
    public void registerCallback(String callbackName) {

    }

    @Override
    public int getOrientation() {
        return delegate.getOrientation();
    }

    @Override
    public String getPageTitle() {
        return delegate.getPageTitle();
    }

    @Override
    public boolean canGoBack() {
        return delegate.canGoBack();
    }

    @Override
    public void closePage() {
        // Posted, so the page closes only after calls already in the queue have run, such as a
        // showLoading issued just before.
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                delegate.closePage();
            }
        });
    }

    @Override
    public void clearHistory() {
        // Runs on the caller's thread. A clearHistory made right after navigateTo therefore
        // reaches the delegate before that navigation does.
        delegate.clearHistory();
    }

    @Override
    public void reload() {
        delegate.reload();
    }

    @Override
    public long getCurrentTime() {
        return delegate.getCurrentTime();
    }

    /**
     * Does not ask the delegate; the delegate's own value is never read through this wrapper.
     */
    @Override
    public String getExtraData() {
        return "";
    }

    @Override
    public void showVersion(final CharSequence version) {
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                delegate.showVersion(version);
            }
        });
    }

    @Override
    public void onFileChosen(ValueCallback callbackStub, String type, String fileUrl) {
        // Passed through synchronously, so the delegate receives the ValueCallback during this
        // call.
        delegate.onFileChosen(callbackStub, type, fileUrl);
    }

    @Override
    public void hideLoading() {
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                delegate.hideLoading();
            }
        });
    }

    @Override
    public void showLoading() {
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                delegate.showLoading();
            }
        });
    }

    /**
     * Ignored, unlike showMessage, which is posted to the delegate.
     */
    @Override
    public void showToast(String message) {

    }

    @Override
    public void onBackPressed() {
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                delegate.onBackPressed();
            }
        });
    }

    @Override
    public void updateVersion(final String version) {
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                delegate.updateVersion(version);
            }
        });
    }

    @Override
    public void setPageType(String type) {

    }

    @Override
    public void onPause() {
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                delegate.onPause();
            }
        });
    }

    @Override
    public void onResume() {
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                delegate.onResume();
            }
        });
    }

    @Override
    public void onDestroy() {
        // Posted like the other calls, so a Runnable queued after this one still reaches the
        // delegate after its onDestroy has run.
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                delegate.onDestroy();
            }
        });
    }

    /**
     * Some methods post through this helper and others call mainHandler.post directly. Both use
     * the same queue, so all posted calls keep their relative order.
     */
    public void runOnMainThread(Runnable runnable) {
        mainHandler.post(runnable);
    }

    @Override
    public void setTitle(final CharSequence title) {
        runOnMainThread(new Runnable() {
            @Override
            public void run() {
                delegate.setTitle(title);
            }
        });
    }

    @Override
    public void setProgress(final int progress) {
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                delegate.setProgress(progress);
            }
        });
    }

    @Override
    public void updateProgress(final int progress) {
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                delegate.updateProgress(progress);
            }
        });
    }

    @Override
    public void sendCallback(String callbackId, String jsonMessage) {
        // Not posted: the call reaches the delegate on the caller's thread, possibly ahead of
        // earlier posted calls still waiting in the queue.
        delegate.sendCallback(callbackId, jsonMessage);
    }

    @Override
    public void setScale(float scale) {
        runOnMainThread(new Runnable() {
            @Override
            public void run() {
                delegate.setScale(scale);
            }
        });
    }

    @Override
    public void onTitleChanged(final String title) {
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                delegate.onTitleChanged(title);
            }
        });
    }

    @Override
    public void preloadUrl(String url) {

    }

    @Override
    public boolean showFileChooser(WebView webView, ValueCallback<Uri[]> filePathCallback, WebChromeClient.FileChooserParams fileChooserParams) {
        // Must return the delegate's boolean now, so it is called directly rather than posted.
        return delegate.showFileChooser(webView, filePathCallback, fileChooserParams);
    }

    @Override
    public void setOrientation(final int orientation) {
        runOnMainThread(new Runnable() {
            @Override
            public void run() {
                delegate.setOrientation(orientation);
            }
        });
    }

    @Override
    public void setUserAgent(final String ua) {
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                delegate.setUserAgent(ua);
            }
        });
    }

    @Override
    public String getUserAgent() {
        return delegate.getUserAgent();
    }

    @Override
    public void onShareText(final String text) {
        runOnMainThread(new Runnable() {
            @Override
            public void run() {
                delegate.onShareText(text);
            }
        });
    }

    /**
     * The map is handed over as is, with no copy made here. Changes to it before the Runnable runs
     * are visible to the delegate.
     */
    @Override
    public void share(final Map<String, WebShareEntity> extraMap, final ShareCallback shareCallback) {
        runOnMainThread(new Runnable() {
            @Override
            public void run() {
                delegate.share(extraMap, shareCallback);
            }
        });
    }

    @Override
    public void resetTitleBar() {
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                delegate.resetTitleBar();
            }
        });
    }

    @Override
    public void sendBundleEvent(final String name, final Bundle data) {
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                // Like share, the Bundle is posted by reference, and the delegate reads it only
                // when the queue reaches this Runnable.
                delegate.sendBundleEvent(name, data);
            }
        });
    }

    @Override
    public void setSubTitle(final String subTitle) {
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                delegate.setSubTitle(subTitle);
            }
        });
    }

    @Override
    public void setDownloadName(final String downloadName) {
        runOnMainThread(new Runnable() {
            @Override
            public void run() {
                delegate.setDownloadName(downloadName);
            }
        });
    }

    @Override
    public String getCallbackResult(String callbackId) {
        return delegate.getCallbackResult(callbackId);
    }

    /**
     * The view and callback cross to the main thread unchanged. The delegate receives them only
     * once the queue reaches this Runnable.
     */
    @Override
    public void onShowCustomView(final View view, final WebChromeClient.CustomViewCallback callback) {
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                delegate.onShowCustomView(view, callback);
            }
        });
    }

    @Override
    public void onHideCustomView() {
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                delegate.onHideCustomView();
            }
        });
    }

    @Override
    public void onReceivedError(final String url) {
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                delegate.onReceivedError(url);
            }
        });
    }

    @Override
    public void onFinish(final String url) {
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                delegate.onFinish(url);
            }
        });
    }

    @Override
    public void setCookie(final String cookie) {
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                delegate.setCookie(cookie);
            }
        });
    }

    @Override
    public void evaluateScript(final String key, final String value, final String callback) {
        runOnMainThread(new Runnable() {
            @Override
            public void run() {
                delegate.evaluateScript(key, value, callback);
            }
        });
    }

    @Override
    public void setFullscreen(final boolean fullscreen) {
        runOnMainThread(new Runnable() {
            @Override
            public void run() {
                delegate.setFullscreen(fullscreen);
            }
        });
    }

    @Override
    public void setVisible(final boolean visible) {
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                delegate.setVisible(visible);
            }
        });
    }

    @Override
    public void logMessage(String message) {

    }

    @Override
    public void unregisterCallback(String callbackName) {

    }

    // The page's own requests (GSWebViewProvider): posted like the calls above, getters asked directly.
    @Override public void addNavBarButton(String id, String style, String title) { runOnMainThread(() -> delegate.addNavBarButton(id, style, title)); }
    @Override public void closeDialog() { runOnMainThread(() -> delegate.closeDialog()); }
    @Override public void closeUI(int layers) { runOnMainThread(() -> delegate.closeUI(layers)); }
    @Override public void closeWebPage() { runOnMainThread(() -> delegate.closeWebPage()); }
    @Override public void executeCBSJumpWXAppl(String params) { runOnMainThread(() -> delegate.executeCBSJumpWXAppl(params)); }
    @Override public void exitFullScreen() { runOnMainThread(() -> delegate.exitFullScreen()); }
    /**
     * These three getters read the delegate at once, so they see its state before any of the
     * posted page requests around them have run.
     */
    @Override public String getPhoneModel() { return delegate.getPhoneModel(); }
    @Override public String getPkgVersion() { return delegate.getPkgVersion(); }
    @Override public long getNativeFeatures() { return delegate.getNativeFeatures(); }
    @Override public void hideBackButton(boolean hide) { runOnMainThread(() -> delegate.hideBackButton(hide)); }
    @Override public void loadingBegin() { runOnMainThread(() -> delegate.loadingBegin()); }
    @Override public void loadingCompleted() { runOnMainThread(() -> delegate.loadingCompleted()); }
    @Override public void openPage(String url, Bundle parameters) { runOnMainThread(() -> delegate.openPage(url, parameters)); }
    @Override public void removeNativeFeature(int feature) { runOnMainThread(() -> delegate.removeNativeFeature(feature)); }
    @Override public void removeNavBarBtn(String id) { runOnMainThread(() -> delegate.removeNavBarBtn(id)); }
    @Override public void removeNavBarButton(String id) { runOnMainThread(() -> delegate.removeNavBarButton(id)); }
    @Override public void setCBSPageIndex(String index) { runOnMainThread(() -> delegate.setCBSPageIndex(index)); }
    @Override public void setNavigationBarBackgroundColor(String color) { runOnMainThread(() -> delegate.setNavigationBarBackgroundColor(color)); }
    @Override public void setupNativeFeature(int feature) { runOnMainThread(() -> delegate.setupNativeFeature(feature)); }
    @Override public void showCustomView(View view, WebChromeClient.CustomViewCallback callback) { runOnMainThread(() -> delegate.showCustomView(view, callback)); }
    @Override public void toggleFullScreen() { runOnMainThread(() -> delegate.toggleFullScreen()); }
    @Override public void updateSessionId() { runOnMainThread(() -> delegate.updateSessionId()); }
}
