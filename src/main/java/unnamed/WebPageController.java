/*
 * Lists every request a web page's bridges and clients can make of the screen that hosts it, plus
 * the calls relayed to it from elsewhere. Each method has a default, so a screen overrides only
 * what it supports and inherits the rest: void requests do nothing, and queries answer null,
 * false, zero or a fixed value. A caller therefore cannot tell an unsupported query from a real
 * answer of the same value.
 */
package unnamed;

import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

import com.fenmero.lib_core.web.webkit.WebShareEntity;

import java.util.Map;

/**
 * What a web page (GSWebViewProvider and its JS bridges) asks of the screen that shows it. Every
 * request has a do-nothing default: a screen answers the ones it supports.
 */
public interface WebPageController {
    // asked by the page's JS bridges and clients (GSWebViewProvider)
    default void addCalendar(String eventInfo, String callbackName) {}
    default void addNavBarButton(String uniqueId, String style, String title) {}
    default void addRecordEventByAttributes(String content) {}
    default void applyPicInPicAuthority(String content) {}
    default void closeDialog() {}
    default void closePictureInPicture(int statusCode) {}
    default void closeUI(int howManyLayer) {}
    default void closeWebPage() {}
    default void collectChangeNot() {}
    default void deleteLocalDataByParamter(String params) {}
    default void evaluateJavaScript(String script) {}
    default void executeCBSJumpWXAppl(String params) {}
    default void exitFullScreen() {}
    /**
     * Null when not overridden, so a caller passing it on to the page must allow for null.
     */
    default String getClientInfo() { return null; }
    /**
     * False by default, so callers see the device permission as not granted unless a screen
     * overrides it.
     */
    default boolean getDeviceAuthority() { return false; }
    default void getKeyBoardHeight(String callback) {}
    default void getLocalDataByParamter(String params) {}
    default long getNativeFeatures() { return 0; }
    default int getNavigationBarHeight() { return 0; }
    default String getPhoneModel() { return null; }
    default String getPkgVersion() { return null; }
    default String getSafeInfo() { return ""; }
    default void h5ToH5Params(String params) {}
    default void handleBackPress(String params) {}
    default void hideBackButton(boolean hide) {}
    default void inputAutoFocus(String params) {}
    default void loadingBegin() {}
    default void loadingCompleted() {}
    /**
     * Under the WebChromeClient contract, false tells the web view the chooser was not handled and
     * the callback must not be used; a screen that returns true must call the callback, with null
     * to cancel, or later file requests from the page are not served.
     */
    default boolean onShowFileChooser(WebView webView, ValueCallback<Uri[]> filePathCallback, WebChromeClient.FileChooserParams params) { return false; }
    /**
     * Takes a raw ValueCallback, so the type of value it expects is left to the caller.
     */
    default void openFileChooser(ValueCallback valueCallback, String acceptType, String capture) {}
    default void openNotifyPage() {}
    default void openPage(String url, Bundle parameters) {}
    default void openVideo(String url) {}
    default void readCalendar(String params) {}
    default void refreshHomepageLive(String params) {}
    default void removeNativeFeature(int feature) {}
    default void removeNavBarBtn(String uniqueId) {}
    default void removeNavBarButton(String uniqueId) {}
    default void saveFile(String params) {}
    default void setBottomTabVisibility(boolean hide) {}
    default void setCBSPageIndex(String index) {}
    default void setNavigationBarBackgroundColor(String color) {}
    default void setupNativeFeature(int feature) {}
    /**
     * By default neither adds the view nor calls the callback, so the page's request for a
     * full-screen view has no visible effect.
     */
    default void showCustomView(View view, WebChromeClient.CustomViewCallback callback) {}
    default void startPictureInPicture(String content) {}
    default void toScore() {}
    default void toggleFullScreen() {}
    default void updateLocalDataByParamter(String params) {}
    default void updateSessionId() {}
    default void verifyFaceVerification(String content) {}
    default void verifyStatusChange() {}

    // forwarded by MainThreadController
    default void showMessage(String message) {}
    default void navigateTo(String url) {}
    default void loadPath(String url) {}
    default void openUrl(String url) {}
    default String getUrl() { return null; }
    default void setPageWidth(int width) {}
    default void registerCallback(String callbackName) {}
    default int getOrientation() { return 0; }
    default String getPageTitle() { return null; }
    /**
     * False by default, so a caller relying on it treats the page as having no history to go back
     * to.
     */
    default boolean canGoBack() { return false; }
    default void closePage() {}
    default void clearHistory() {}
    default void reload() {}
    /**
     * The only default with a real answer: the device clock in milliseconds since the epoch.
     */
    default long getCurrentTime() { return System.currentTimeMillis(); }
    default String getExtraData() { return ""; }
    default void showVersion(CharSequence version) {}
    default void onFileChosen(ValueCallback callback, String type, String fileUrl) {}
    default void hideLoading() {}
    default void showLoading() {}
    default void showToast(String message) {}
    default void onBackPressed() {}
    default void updateVersion(String version) {}
    default void setPageType(String type) {}
    default void onPause() {}
    default void onResume() {}
    default void onDestroy() {}
    default void setTitle(CharSequence title) {}
    default void setProgress(int progress) {}
    default void updateProgress(int progress) {}
    default void sendCallback(String callbackId, String jsonMessage) {}
    default void setScale(float scale) {}
    default void onTitleChanged(String title) {}
    default void preloadUrl(String url) {}
    /**
     * Same contract as onShowFileChooser: false means the screen does not take over the callback.
     */
    default boolean showFileChooser(WebView webView, ValueCallback<Uri[]> filePathCallback, WebChromeClient.FileChooserParams params) { return false; }
    default void setOrientation(int orientation) {}
    default void setUserAgent(String ua) {}
    default String getUserAgent() { return null; }
    default void onShareText(String text) {}
    /**
     * Several entities keyed by string can be passed at once; the default ignores them and never
     * calls the callback, so a caller waiting on it gets no result.
     */
    default void share(Map<String, WebShareEntity> entities, ShareCallback callback) {}
    default void resetTitleBar() {}
    default void sendBundleEvent(String name, Bundle data) {}
    default void setSubTitle(String subTitle) {}
    default void setDownloadName(String downloadName) {}
    /**
     * Null by default for any id, known or not.
     */
    default String getCallbackResult(String callbackId) { return null; }
    default void onShowCustomView(View view, WebChromeClient.CustomViewCallback callback) {}
    default void onHideCustomView() {}
    default void onReceivedError(String url) {}
    default void onFinish(String url) {}
    default void setCookie(String cookie) {}
    default void evaluateScript(String key, String value, String callback) {}
    default void setFullscreen(boolean fullscreen) {}
    default void setVisible(boolean visible) {}
    default void logMessage(String message) {}
    default void unregisterCallback(String callbackName) {}
}
