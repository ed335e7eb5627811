/*
 * Hosts a single app-owned WebView that H5 pages run in, and connects it to a WebPageController
 * that carries out native UI actions. initWebView builds the GSWebView, wires a GSWebViewClient
 * and an anonymous WebChromeClient, registers the nativeCommon and cbsObj script bridges, and
 * applies settings; attachTo, pause/resume and destroyWebView then drive the view's lifecycle.
 * Calls from page JavaScript enter through the bridge classes and are forwarded either to the raw
 * page controller or to its MainThreadController wrapper, falling back to a default controller
 * when none is set. Two pieces of shared state, actionScripts and navButtonIds, track nav-bar
 * buttons that pages add; page starts and back navigation clear them. Face-verify flows work in
 * two steps: a camera permission request or file chooser is captured here, reported through
 * statusCallback, and finished later by enterTrtcFaceVerify or enterOldFaceVerify.
 */
package com.fenmero.lib_core.web.webkit;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.webkit.ConsoleMessage;
import android.webkit.DownloadListener;
import android.webkit.JavascriptInterface;
import android.webkit.JsResult;
import android.webkit.PermissionRequest;
import android.webkit.ValueCallback;
import android.webkit.WebBackForwardList;
import android.webkit.WebChromeClient;
import android.webkit.WebHistoryItem;
import android.webkit.WebSettings;
import android.webkit.WebView;

import com.fenmero.baselibrary.common.manager.apm.ApmManager;
import com.fenmero.baselibrary.utils.GSLog;
import com.fenmero.lib_core.web.webkit.native2js.JSShareCallback;
import com.fenmero.lib_core.web.webkit.native2js.OnSendInfo;
import com.tencent.bugly.crashreport.CrashReport;

import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

import unnamed.ResultCallback;
import unnamed.MainThreadController;
import unnamed.JsBridgeInterface;
import unnamed.DebugUtils;
import unnamed.UrlInterceptor;
import unnamed.ResourceInterceptor;
import unnamed.WebPageController;
import unnamed.ToastUtils;
import unnamed.ShareCallback;
import unnamed.FaceVerifyManager;
import unnamed.DefaultWebPageController;
import unnamed.GSWebViewClient;

public class GSWebViewProvider {
    /**
     * Log tag used by the provider itself; the bridge classes log under the literal
     * "GSWebViewProvider" instead.
     */
    public String tag = "GSWebViewProvider";
    public enum PageState {
        IDLE,
        LOADING,
        ERROR,
        COMPLETE
    }
    /**
     * Only BACK_BUTTON_PRESS is handled by handleEvent; every other value makes it return false.
     */
    public enum EventType {
        BACK_BUTTON_PRESS,
        ADD_NAV_BUTTON,
        REMOVE_NAV_BUTTON,
        SHARE,
        PROVIDE_CLIENT_INFO
    }

    public String url;
    public String sessionId;
    public Context context;
    /**
     * Receives 0 when a web permission request has been stored in permissionRequest, and 1 when a
     * file chooser has been captured for face verification.
     */
    public ResultCallback<Integer> statusCallback;
    /**
     * Stored by onShowFileChooser together with fileChooserParams, and handed to FaceVerifyManager
     * by enterOldFaceVerify.
     */
    public ValueCallback<Uri[]> filePathCallback;
    public WebChromeClient.FileChooserParams fileChooserParams;
    /**
     * Kept until enterTrtcFaceVerify grants it; nothing here grants it on arrival or denies it.
     */
    public PermissionRequest permissionRequest;

    /**
     * Stays null until initWebView runs, and every lifecycle method except destroyWebView
     * dereferences it without a check.
     */
    public GSWebView webView;
    /**
     * Both interceptors are read only inside initWebView, so they must be set before it runs;
     * setting them afterwards does not reach the existing GSWebViewClient.
     */
    public UrlInterceptor urlInterceptor;
    public ResourceInterceptor resourceInterceptor;

    /**
     * Fallback returned by both get...OrDefault accessors while no page controller has been set.
     */
    public WebPageController defaultController = new DefaultWebPageController();
    public WebPageController pageController;
    /**
     * Always the MainThreadController wrapping pageController; it is rebuilt on every
     * setPageController call.
     */
    public WebPageController proxyController;

    /**
     * Maps a nav-button id to the JavaScript that executeNavButtonAction runs when that button is
     * tapped.
     */
    public Map<String, String> actionScripts = new HashMap<>();
    /**
     * Ids in the order pages added them; the same id can appear more than once if a page adds it
     * again.
     */
    public List<String> navButtonIds = new ArrayList<>();

    public GSWebViewProvider(Context context, String url, String sessionId) {
        this.context = context;
        this.url = url;
        this.sessionId = sessionId;
    }

    public void setUrlInterceptor(UrlInterceptor interceptor) {
        this.urlInterceptor = interceptor;
    }

    /**
     * Keeps the raw controller and also builds a fresh proxy around it, so the two references
     * always refer to the same controller.
     */
    public void setPageController(WebPageController pageController) {
        this.pageController = pageController;
        proxyController = new MainThreadController(pageController);
    }

    public void setStatusCallback(ResultCallback<Integer> statusCallback) {
        this.statusCallback = statusCallback;
    }

    public void setResourceInterceptor(ResourceInterceptor interceptor) {
        this.resourceInterceptor = interceptor;
    }


    /**
     * Fills the container in both directions; requires initWebView to have created webView first.
     */
    public void attachTo(ViewGroup container) {
        attachToWithLayout(container, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
    }
    /**
     * Attach the WebView to a parent container with specific layout params
     * @param container The parent container
     * @param layoutParams The layout parameters to apply
     */
    public void attachToWithLayout(ViewGroup container, ViewGroup.LayoutParams layoutParams) {
        // Check if webView is already attached
        if (webView.getParent() != null) {
            // A view can have only one parent, so a second attach is ignored instead of throwing;
            // the caller's layout params are not applied in that case.
            return;
        }
        if (layoutParams != null) {
            webView.setLayoutParams(layoutParams);
        }
        // Set focus properties
        webView.requestFocus(View.FOCUS_DOWN);
        // Focus is requested before the view joins the container, and focusable-in-touch-mode lets
        // form inputs in the page take the keyboard.
        webView.setFocusableInTouchMode(true);
        webView.setFocusable(true);

        // Add the webView to container
        container.addView(webView);
    }

    /**
     * Destroy the WebView and release its resources
     * Call this when the WebView is no longer needed
     */
    public void destroyWebView() {
        // Any exception is reported to APM and swallowed, so a partly torn-down view never
        // propagates an error to the caller.
        try {
            if (webView != null) {
                // Remove from parent if attached
                ViewParent parent = webView.getParent();
                // The view is detached before destroy, because WebView.destroy expects a view that
                // has no parent.
                if (parent != null) {
                    ((ViewGroup) parent).removeView(webView);
                }

                // Stop loading and clear resources
                webView.stopLoading();
                // Turning script off and loading about:blank stops page scripts and timers from
                // running during teardown.
                webView.getSettings().setJavaScriptEnabled(false);
                webView.clearHistory();
                webView.loadUrl("about:blank");

                // Remove all child views and destroy
                webView.removeAllViews();
                // The webView field still points at the destroyed instance afterwards;
                // recreateWebView or initWebView must run before any other lifecycle call.
                webView.destroy();
            }
        } catch (Exception e) {
            ApmManager.INSTANCE.reportError(e, "");
            e.printStackTrace();
        }
    }


    /**
     * Pauses the view, then dispatches a $$onPagePause CustomEvent on window so page code can
     * respond; the script's result is ignored.
     */
    public void pauseWebView(){
        webView.onPause();
        webView.evaluateScript("window.dispatchEvent(new CustomEvent('$$onPagePause'))",new ValueCallback<String>() {
            @Override
            public void onReceiveValue(String value) {
            }
        });
    }

    /**
     * resumeTimers resumes JavaScript timers for every WebView in the process, not only this one,
     * before the page receives $$onPageResume.
     */
    public void resumeWebView(){
        webView.onResume();
        webView.resumeTimers();
        webView.evaluateScript("window.dispatchEvent(new CustomEvent('$$onPageResume'))",new ValueCallback<String>() {
            @Override
            public void onReceiveValue(String value) {
            }
        });
    }

    /**
     * Replaces webView with a new instance built from the stored context and sessionId; the caller
     * still has to attach it.
     */
    public void recreateWebView() {
        initWebView(context, sessionId);
    }

    /**
     * Removes flags 1 and 2 from the page controller: flag starts at 1 and doubles while below 4,
     * so the loop runs exactly twice. It calls pageController directly, so setPageController must
     * have run before this.
     */
    public void clearNativeFeatures() {
        int count = 4;

        int count2 = 0;
        int flag = 1;
        int v4 = -1 >>> 0;
        while (flag < count && v4 >>> count2 != 0) {
            // flag & ~0 equals flag, which is positive for 1 and 2, so this branch runs on both
            // passes.
            if ((flag & ~0) > 0) {
                this.pageController.removeNativeFeature(flag);
            }

            flag <<= 1;
            ++count2;
        }
    }
    /**
     * Runs as the client's start callback, so each new page starts with no leftover nav buttons or
     * native features from the previous one.
     */
    private void resetState() {
        removeAllNavButtons();
        clearNativeFeatures();
    }


    /**
     * Tells the controller to drop each recorded button and forgets its script; any exception is
     * reported and stops the loop early.
     */
    public void removeAllNavButtons() {
        GSLog.logDebugTagged(tag,"removeAllNavButton");
        try {
            int count = this.navButtonIds.size();
            for (int i = 0; i < count; ++i) {
                String uniqueId = this.navButtonIds.get(i);
                this.getProxyControllerOrDefault().removeNavBarButton(uniqueId);
                // Ids added without an action script have no map entry, hence the membership
                // check.
                if (this.actionScripts.containsKey(uniqueId)) {
                    this.actionScripts.remove(uniqueId);
                }
            }
        } catch (Exception e) {
            ApmManager.INSTANCE.reportError(e, "");
            e.printStackTrace();
        }

    }

    /**
     * Returns true as soon as the back press is accepted; the actual decision happens later,
     * asynchronously, in the callbacks below.
     */
    public boolean handleEvent(EventType eventType) {
        switch (eventType) {
            case BACK_BUTTON_PRESS:
                // First asks whether the page defines shouldInterceptEvent, so pages without that
                // hook get the plain back behaviour.
                webView.checkJsMethodDefined("shouldInterceptEvent", new GSWebView.JsMethodCallback() {
                    @Override
                    public void onMethodChecked(String methodName, boolean isDefined) {
                        if (isDefined) {
                            // The page decides: only a result reading "true" (in any case) blocks
                            // native back handling.
                            webView.evaluateScript("shouldInterceptEvent('back_button_press');", new ValueCallback<String>() {
                                @Override
                                public void onReceiveValue(String result) {
                                    boolean shouldBeIntercepted = result.toLowerCase().equals("true");
                                    // Going back within history also resets native features and
                                    // nav buttons, then sets the title from the history entry at
                                    // the list's current index.
                                    if (!shouldBeIntercepted && webView.canGoBack()) {
                                        webView.goBack();
                                        clearNativeFeatures();
                                        removeAllNavButtons();
                                        WebBackForwardList list = webView.copyBackForwardList();
                                        WebHistoryItem item = list.getItemAtIndex(list.getCurrentIndex());
                                        pageController.setTitle(item.getTitle());
                                    } else if (!shouldBeIntercepted) {
                                        pageController.closeWebPage();
                                    }
                                }
                            });
                        } else {
                            // No page hook: history back if possible, otherwise the controller's
                            // handleBackPress decides, unlike the hooked path, which closes the
                            // page.
                            if (webView.canGoBack()) {
                                webView.goBack();
                                clearNativeFeatures();
                                removeAllNavButtons();
                                WebBackForwardList list = webView.copyBackForwardList();
                                WebHistoryItem item = list.getItemAtIndex(list.getCurrentIndex());
                                pageController.setTitle(item.getTitle());
                            } else {
                                pageController.handleBackPress("");
                            }
                        }
                    }
                });
                return true;
            // Other event types are not consumed, letting the caller apply its own handling.
            default:
                return false;
        }
    }

    /**
     * Rebuilds webView from scratch and leaves it unattached; the interceptors and controller used
     * by the clients should be set before this call.
     */
    public final void initWebView(Context context, String session) {
        // enableSlowWholeDocumentDraw takes effect only if called before any WebView is created in
        // the process, so it must come first.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            WebView.enableSlowWholeDocumentDraw();
        }
        webView = new GSWebView(context);
        GSWebViewClient webViewClient = new GSWebViewClient(webView, url, session);
        webViewClient.setListener(urlInterceptor);
        webViewClient.setStateListener(resourceInterceptor);
        // On every page start the client resets nav buttons and native features through
        // resetState.
        webViewClient.setStartCallback(() -> resetState());

        webView.setWebViewClient(webViewClient);

        WebChromeClient webChromeClient = new WebChromeClient() {
            public boolean onConsoleMessage(ConsoleMessage message) {
                String text = String.format(Locale.ENGLISH, "%s--(line:%d of %s )", message.message(), message.lineNumber(), message.sourceId());
                switch (message.messageLevel()) {
                    // Each console level goes to the matching GSLog level, with TIP as info and
                    // LOG as verbose.
                    case TIP:
                        GSLog.logInfoTagged(GSWebViewProvider.this.tag, text);
                        break;
                    case LOG:
                        GSLog.logVerbose(GSWebViewProvider.this.tag, text);
                        break;
                    case WARNING:
                        GSLog.logWarnTagged(GSWebViewProvider.this.tag, text);
                        break;
                    case ERROR:
                        GSLog.logErrorTagged(GSWebViewProvider.this.tag, text);
                        break;
                    case DEBUG:
                        GSLog.logDebugTagged(GSWebViewProvider.this.tag, text);
                }

                return super.onConsoleMessage(message);
            }

            // Leaving the HTML5 custom (fullscreen) view also tells the controller to exit
            // fullscreen.
            public void onHideCustomView() {
                super.onHideCustomView();
                GSWebViewProvider.this.getProxyControllerOrDefault().exitFullScreen();
            }

            public boolean onJsAlert(WebView view, String url, final String message, final JsResult result) {
                ToastUtils.show(message);
                // Returns the default result, so the WebView's own alert handling still runs after
                // the toast.
                return super.onJsAlert(view, url, message, result);
            }

            // A request without an origin is ignored; otherwise it is parked for
            // enterTrtcFaceVerify and the host is notified with status 0.
            public void onPermissionRequest(PermissionRequest request) {
                if (request != null && request.getOrigin() != null) {
                    GSLog.logDebugTagged(GSWebViewProvider.this.tag, "onPermissionRequest \u6536\u5230\u817e\u8bafh5\u5237\u8138\u9875\u9762\u7684\u76f8\u673a\u6388\u6743");
                    permissionRequest = request;
                    if (statusCallback != null) {
                        statusCallback.onResult(0);
                    }
                }

            }

            public void onProgressChanged(WebView view, int newProgress) {
                // Re-registers the crash-report JavaScript monitor on each progress tick before
                // forwarding the progress to the controller.
                CrashReport.setJavascriptMonitor(view, true);
                super.onProgressChanged(view, newProgress);
                GSWebViewProvider.this.getProxyControllerOrDefault().setProgress(newProgress);
                GSLog.logDebugTagged(GSWebViewProvider.this.tag, "onProgressChanged  progress " + newProgress);
            }

            public void onReceivedTitle(WebView view, String title) {
                GSWebViewProvider.this.getProxyControllerOrDefault().setTitle(title);
            }
            public void onShowCustomView(View view, CustomViewCallback callback) {
                super.onShowCustomView(view, callback);
                GSWebViewProvider.this.getProxyControllerOrDefault().showCustomView(view, callback);
            }

            @Override
            public boolean onShowFileChooser(WebView webView, ValueCallback<Uri[]> filePathCallback, FileChooserParams fileChooserParams) {
                GSLog.logInfoTagged(GSWebViewProvider.this.tag, "onShowFileChooser, fileChooserParams " + fileChooserParams.toString());
                // When FaceVerifyManager claims the chooser, its callback and params are stored
                // for enterOldFaceVerify and the host receives status 1.
                if (FaceVerifyManager.getInstance().shouldHandleFileChooser(webView, fileChooserParams, null)) {
                   GSWebViewProvider.this.filePathCallback = filePathCallback;
                   GSWebViewProvider.this.fileChooserParams = fileChooserParams;
                   if (statusCallback != null) {
                       statusCallback.onResult(1);
                   }
                }

                // The page controller is consulted in every case, and its return value decides
                // whether the chooser counts as handled.
                return GSWebViewProvider.this.getPageControllerOrDefault().onShowFileChooser(webView, filePathCallback, fileChooserParams);
            }

            @Override
            public void openFileChooser(ValueCallback valueCallback, String acceptType, String capture) {
                GSLog.logInfoTagged(GSWebViewProvider.this.tag, "openFileChooser, acceptType = " + acceptType + ", capture = " + capture);
                GSWebViewProvider.this.getPageControllerOrDefault().openFileChooser(valueCallback, acceptType, capture);
            }

            // Two-argument overload: forwards with a null capture value.
            public void openFileChooser(ValueCallback valueCallback, String acceptType) {
                GSLog.logInfoTagged(GSWebViewProvider.this.tag, "openFileChooser");
                GSWebViewProvider.this.getPageControllerOrDefault().openFileChooser(valueCallback, acceptType, (String)null);
            }

        };
        // Set after the client and before the bridges, so both clients are in place before any
        // page loads.
        webView.setWebChromeClient(webChromeClient);

        // Registers the nativeCommon and cbsObj bridges under the names each one returns from
        // getJsName.
        this.webView.addScriptBridge(new NativeCommonJsBridge(this));
        this.webView.addScriptBridge(new CbsJsBridge(this));
        ApmManager.INSTANCE.monitorWebView(this.webView);
        // Settings are applied last, to the freshly created view.
        configureSettings(this.webView);
    }

    /**
     * Second step of the permission flow begun in onPermissionRequest; it does anything only on
     * SDK levels above 21.
     */
    public void enterTrtcFaceVerify() {
        GSLog.logDebugTagged(this.tag, "enterTrtcFaceVerify");
        if (Build.VERSION.SDK_INT > 21) {
            if (permissionRequest != null && permissionRequest.getOrigin() != null) {
                GSLog.logDebugTagged(this.tag, "enterTrtcFaceVerify getOrigin()!=null");
                // Grants every resource the page asked for, letting the camera start.
                permissionRequest.grant(permissionRequest.getResources());
                permissionRequest.getOrigin();
            } else if (permissionRequest == null) {
                GSLog.logDebugTagged(this.tag, "enterTrtcFaceVerify mRequest==null");
                if (this.webView != null && this.webView.canGoBack()) {
                    this.webView.goBack();
                }
            }
        }
    }

    public boolean enterOldFaceVerify(boolean isTecentWebH5SdkInit) {
        GSLog.logDebugTagged(this.tag, "enterOldFaceVerify");
        // Returns false without starting anything when the web H5 SDK flag is true; otherwise
        // context must be an Activity, because it is cast to one.
        return isTecentWebH5SdkInit ? false : FaceVerifyManager.getInstance().startOldFaceVerify(this.webView, this.filePathCallback, (Activity)this.context, this.fileChooserParams);
    }

    /**
     * Called from initWebView; reads context and this.webView as well as the webView parameter, so
     * both must refer to the same view.
     */
    public final void configureSettings(WebView webView) {
        WebSettings mWebSettings = webView.getSettings();
        mWebSettings.setRenderPriority(WebSettings.RenderPriority.HIGH);
        mWebSettings.setLoadsImagesAutomatically(true);
        mWebSettings.setDatabaseEnabled(true);
        // The database and app-cache paths are private directories created through Context.getDir
        // in mode 0.
        String dir = context.getDir("databases", 0).getPath();
        mWebSettings.setDatabasePath(dir);
        mWebSettings.setAllowContentAccess(true);
        mWebSettings.setDomStorageEnabled(true);
        mWebSettings.setAppCacheMaxSize(8388608L);
        mWebSettings.setAppCacheEnabled(true);
        mWebSettings.setCacheMode(WebSettings.LOAD_DEFAULT);
        mWebSettings.setJavaScriptEnabled(true);
        mWebSettings.setUseWideViewPort(false);
        mWebSettings.setLoadWithOverviewMode(false);
        try {
            Configuration configuration = context.getResources().getConfiguration();
            // For font scales of 1 or below, text zoom is forced to 100%; for larger scales, for
            // example 1.3, the system text zoom is kept.
            if (!(configuration.fontScale > 1)) {
                mWebSettings.setTextZoom(100);
                mWebSettings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.TEXT_AUTOSIZING);
            }
            // Also inside the try block, so a failure reading the configuration skips the default
            // font size as well and is reported to APM.
            mWebSettings.setDefaultFontSize(16);
            GSLog.logInfoTagged(this.tag, "fontScale=" + configuration.fontScale);
            GSLog.logInfoTagged(this.tag, "getTextZoom=" + mWebSettings.getTextZoom());
        } catch (Exception e) {
            ApmManager.INSTANCE.reportError(e, "");
            e.printStackTrace();
        }
        mWebSettings.setSupportZoom(true);
        // Compatibility mode lets an https page load some http subresources instead of blocking
        // all of them.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            mWebSettings.setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
        }

        mWebSettings.setAllowUniversalAccessFromFileURLs(false);
        // Applied for every font scale, replacing the TEXT_AUTOSIZING chosen above.
        mWebSettings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.NARROW_COLUMNS);
        mWebSettings.setSupportMultipleWindows(false);
        String dir2 = context.getDir("appcache", 0).getPath();
        mWebSettings.setAppCachePath(dir2);
        mWebSettings.setPluginState(WebSettings.PluginState.ON_DEMAND);
        // Removes an interface that some older system WebViews inject themselves.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
            this.webView.removeJavascriptInterface("searchBoxJavaBridge_");
        }
        // Tokens are appended to the default user agent, so the rest of the string is unchanged.
        String ua = mWebSettings.getUserAgentString();
        ua = ua + ";webank/h5face;webank/2.0";
        mWebSettings.setUserAgentString(ua);
        // Remote content debugging is switched on only in debug builds, and only on KitKat or
        // later.
        if (DebugUtils.isDebug()) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
                WebView.setWebContentsDebuggingEnabled(true);
            }
        }
        // Open http(s) downloads in an external viewer
        webView.setDownloadListener(new DownloadListener() {
            @Override
            public void onDownloadStart(String url, String userAgent, String contentDisposition, String mimetype, long contentLength) {
                // Only non-empty http and https download URLs are handed to a VIEW intent; any
                // other scheme is ignored.
                if (!TextUtils.isEmpty(url) && (url.startsWith("http://") || url.startsWith("https://"))) {
                    Intent intent = new Intent("android.intent.action.VIEW");
                    intent.setData(Uri.parse(url));
                    context.startActivity(intent);
                }
            }
        });
        mWebSettings.setAllowFileAccess(true);
    }



    /**
     * Exposed to page JavaScript as nativeCommon. Its methods forward to either the raw page
     * controller or the proxy controller; calls that change native UI mostly use the proxy.
     */
    public static class NativeCommonJsBridge implements JsBridgeInterface {
        public GSWebViewProvider provider;
        public String shareContent;

        public NativeCommonJsBridge(GSWebViewProvider provider) {
            this.provider = provider;
        }

        @JavascriptInterface
        public void addCalendar(String eventInfo, String callbackName) {
            GSLog.logDebugTagged("GSWebViewProvider", "addCalendar -> content\uff1a" + eventInfo + " callBackFuncName\uff1a" + callbackName);
            this.provider.getPageControllerOrDefault().addCalendar(eventInfo, callbackName);
        }

        @JavascriptInterface
        public void addNavBarButton(String uniqueID, String style, String actionJSMethod) {
            GSLog.logDebugTagged("GSWebViewProvider", "addNavBarButton -> uniqueID\uff1a" + uniqueID + " style\uff1a" + style + " actionJSMethod\uff1a" + actionJSMethod);
            // Delegates to the four-argument form with no title.
            this.addNavBarButton(uniqueID, style, actionJSMethod, (String)null);
        }

        @JavascriptInterface
        public void addNavBarButton(String uniqueID, String style, String actionJSMethod, String optTitle) {
            GSLog.logDebugTagged("GSWebViewProvider", "addNavBarButton -> uniqueID\uff1a" + uniqueID + " style\uff1a" + style + " actionJSMethod\uff1a" + actionJSMethod + " optTitle\uff1a" + optTitle);
            // The button is shown first; afterwards its script and id are recorded for
            // executeNavButtonAction and removeAllNavButtons.
            this.provider.getProxyControllerOrDefault().addNavBarButton(uniqueID, style, optTitle);

            // A null action leaves no map entry, so tapping that button runs nothing.
            if (actionJSMethod != null) {
                this.provider.actionScripts.put(uniqueID, actionJSMethod);
            }

            this.provider.navButtonIds.add(uniqueID);
        }

        @JavascriptInterface
        public void addRecordEventByAttributes(String content) {
            GSLog.logDebugTagged("GSWebViewProvider", "addRecordEventByAttributes -> params\uff1a" + content);
            this.provider.getPageControllerOrDefault().addRecordEventByAttributes(content);
        }

        @JavascriptInterface
        public void applyPicInPicAuthority(String content) {
            GSLog.logDebugTagged("GSWebViewProvider", "applyPicInPicAuthority -> params\uff1a" + content);
            this.provider.getPageControllerOrDefault().applyPicInPicAuthority(content);
        }

        /**
         * The history is cleared inside runOnMainThread rather than on the bridge call's own
         * thread, because it touches the WebView.
         */
        @JavascriptInterface
        public void clearHistory() {
            GSLog.logDebugTagged("GSWebViewProvider", "clearHistory");
            ((MainThreadController)this.provider.getProxyControllerOrDefault()).runOnMainThread(new Runnable() {
                @Override
                public void run() {
                    provider.getWebView().clearHistory();
                }
            });
        }

        @JavascriptInterface
        public void close() {
            GSLog.logDebugTagged("GSWebViewProvider", "close");
            this.provider.getProxyControllerOrDefault().closeWebPage();
        }

        @JavascriptInterface
        public void closeDialog() {
            GSLog.logDebugTagged("GSWebViewProvider", "closeDialog");
            this.provider.getProxyControllerOrDefault().closeDialog();
        }

        @JavascriptInterface
        public void closePictureInPicture(int statusCode) {
            GSLog.logDebugTagged("GSWebViewProvider", "closePictureInPicture -> statusCode\uff1a" + statusCode);
            GSLog.logDebugTagged("GSNativeCommonJSBridge", "closedPictureInPicture statusCode : " + statusCode);
            this.provider.getPageControllerOrDefault().closePictureInPicture(statusCode);
        }

        @JavascriptInterface
        public void closeUI(int howManyLayer) {
            GSLog.logDebugTagged("GSWebViewProvider", "closeUI -> howManyLayer\uff1a" + howManyLayer);
            this.provider.getProxyControllerOrDefault().closeUI(howManyLayer);
        }

        @JavascriptInterface
        public void collectChangeNot() {
            GSLog.logDebugTagged("GSWebViewProvider", "collectChangeNot");
            this.provider.getPageControllerOrDefault().collectChangeNot();
        }

        @JavascriptInterface
        public void deleteLocalDataByParamter(String params) {
            GSLog.logDebugTagged("GSWebViewProvider", "deleteLocalDataByParamter -> params\uff1a" + params);
            this.provider.getPageControllerOrDefault().deleteLocalDataByParamter(params);
        }

        /**
         * Removes only features that are both requested and currently enabled. Example: flags 3,
         * enabled 2 gives disposed 2; pass one checks flag 1 (1 & 2 is 0, skip), pass two removes
         * flag 2, then flag reaches 4 and the loop ends.
         */
        @JavascriptInterface
        public void disposeNativeFeature(long flags) {
            GSLog.logDebugTagged("GSWebViewProvider", "disposeNativeFeature -> flags\uff1a" + flags);
            WebPageController controller = this.provider.getProxyControllerOrDefault();
            long nativeFeatures = controller.getNativeFeatures();
            long disposedFeatures = flags & nativeFeatures;

            int count = 4;
            int flag = 1;

            int count2 = 0;
            long mask2 = -1;
            long remaining = (mask2 & disposedFeatures) >>> count2;
            // Only flags 1 and 2 are examined; the loop also stops once no disposed bits remain at
            // or above the current position.
            while (flag < count && remaining != 0) {
                if ((flag & disposedFeatures) > 0) {
                    this.removeNativeFeature(flag);
                }
                flag <<= 1;
                remaining = (mask2 & disposedFeatures) >>> ++count2;
            }
        }

        /**
         * Single-flag removal shared with disposeNativeFeature; not exposed to JavaScript.
         */
        public final void removeNativeFeature(int feature) {
            GSLog.logDebugTagged("GSWebViewProvider", "removeNativeFeature -> flag\uff1a" + feature);
            this.provider.getProxyControllerOrDefault().removeNativeFeature(feature);
        }

        @JavascriptInterface
        public void evaluateJavaScript(String jbs) {
            GSLog.logDebugTagged("GSWebViewProvider", "evaluateJavaScript -> scriptCode\uff1a" + jbs);
            this.provider.getPageControllerOrDefault().evaluateJavaScript(jbs);
        }

        /**
         * Single-flag setup used by requireNativeFeature; not exposed to JavaScript.
         */
        public final void setupNativeFeature(int flag) {
            GSLog.logDebugTagged("GSWebViewProvider", "setupNativeFeature -> flag\uff1a" + flag);
            this.provider.getProxyControllerOrDefault().setupNativeFeature(flag);
        }

        @JavascriptInterface
        public String fetchRequest(String data) {
            GSLog.logDebugTagged("GSWebViewProvider", "fetchRequest -> infos\uff1a" + data);
            // Only payloads containing "safeInfo" get a reply; the reply is pushed to the page
            // asynchronously through the OnSendInfo proxy.
            if (data.contains("safeInfo")) {
                ((MainThreadController)this.provider.getProxyControllerOrDefault()).runOnMainThread(new Runnable() {
                    @Override
                    public void run() {
                        // Reads pageController directly rather than through the fallback accessor,
                        // and URL-encodes the value before sending it.
                        provider.getWebView().createJsInterfaceProxy(OnSendInfo.class).onSendInfo(URLEncoder.encode(provider.pageController.getSafeInfo()));
                    }
                });

            }

            // The return value is always empty; data reaches the page only through the callback
            // above.
            return "";
        }

        @JavascriptInterface
        public String getClientInfo() {
            GSLog.logDebugTagged("GSWebViewProvider", "getClientInfo");
            String clientInfo = this.provider.getPageControllerOrDefault().getClientInfo();
            // A null from the controller is turned into an empty string.
            return clientInfo == null ? "" : clientInfo;
        }

        @JavascriptInterface
        public boolean getDeviceAuthority() {
            GSLog.logDebugTagged("GSWebViewProvider", "getDeviceAuthority");
            return this.provider.getPageControllerOrDefault().getDeviceAuthority();
        }

        @JavascriptInterface
        public void getKeyBoardHeight(String callback) {
            GSLog.logDebugTagged("GSWebViewProvider", "getKeyBoardHeight -> params\uff1a" + callback);
            this.provider.getPageControllerOrDefault().getKeyBoardHeight(callback);
        }

        @JavascriptInterface
        public void getLocalDataByParamter(String params) {
            GSLog.logDebugTagged("GSWebViewProvider", "getLocalDataByParamter -> params\uff1a" + params);
            this.provider.getPageControllerOrDefault().getLocalDataByParamter(params);
        }

        @JavascriptInterface
        public int getNavigationBarHeight() {
            GSLog.logDebugTagged("GSWebViewProvider", "getNavigationBarHeight");
            return this.provider.getPageControllerOrDefault().getNavigationBarHeight();
        }

        @JavascriptInterface
        public String getPhoneModel() {
            GSLog.logDebugTagged("GSWebViewProvider", "getPhoneModel");
            return this.provider.getProxyControllerOrDefault().getPhoneModel();
        }

        @JavascriptInterface
        public String getPkgVersion() {
            GSLog.logDebugTagged("GSWebViewProvider", "getPkgVersion");
            return this.provider.getProxyControllerOrDefault().getPkgVersion();
        }

        @JavascriptInterface
        public String getScreenDensity() {
            GSLog.logDebugTagged("GSWebViewProvider", "getScreenDensity");
            // Always reports the fixed value "1.0", whatever the device's real density is.
            return String.valueOf(1f);
        }

        @JavascriptInterface
        public void h5ToH5Params(String params) {
            GSLog.logDebugTagged("GSWebViewProvider", "h5ToH5Params -> params\uff1a" + params);
            this.provider.getPageControllerOrDefault().h5ToH5Params(params);
        }

        /**
         * The parameter is passed straight through, so true hides the button despite the
         * parameter's name. proxyController is used with no fallback.
         */
        @JavascriptInterface
        public void hideBackButton(boolean show) {
            GSLog.logDebugTagged("GSWebViewProvider", "hideBackButton -> hide\uff1a" + show);
            this.provider.proxyController.hideBackButton(show);
        }

        @JavascriptInterface
        public void inputAutoFocus(String params) {
            GSLog.logDebugTagged("GSWebViewProvider", "inputAutoFocus -> params\uff1a" + params);
            this.provider.getPageControllerOrDefault().inputAutoFocus(params);
        }

        /**
         * Always true; toggleFullScreen is what does the work.
         */
        @JavascriptInterface
        public boolean isSupportFullScreen() {
            GSLog.logDebugTagged("GSWebViewProvider", "isSupportFullScreen");
            return true;
        }

        /**
         * Only logs; the event is not forwarded anywhere.
         */
        @JavascriptInterface
        public void jsEvent(String eventType, String params) {
            GSLog.logDebugTagged("GSWebViewProvider", "jsEvent -> eventType\uff1a" + eventType + " params\uff1a" + params);
        }

        @JavascriptInterface
        public void loadingBegin() {
            GSLog.logDebugTagged("GSWebViewProvider", "loadingBegin");
            this.provider.getProxyControllerOrDefault().loadingBegin();
        }

        @JavascriptInterface
        public void loadingCompleted() {
            GSLog.logDebugTagged("GSWebViewProvider", "loadingCompleted");
            this.provider.getProxyControllerOrDefault().loadingCompleted();
        }

        @JavascriptInterface
        public boolean nativeRoute(String param) {
            try {
                // URLDecoder also turns each '+' into a space, so raw JSON containing '+' is
                // changed before parsing.
                String decodedInfo = URLDecoder.decode(param, "UTF-8");
                GSLog.logDebugTagged("GSWebViewProvider", "nativeRoute decodedRoute = " + decodedInfo);
                JSONObject result = new JSONObject(decodedInfo);
                // Without schemeURL nothing opens, and no error is reported.
                if (result.has("schemeURL")) {
                    String url = result.getString("schemeURL");
                    // optString yields a string rather than null, so the check below always passes
                    // and ERROR_URL is always put.
                    String onError = result.optString("onerrorURL");
                    Bundle parameters = new Bundle();
                    // Each parameter value is read as a string and copied into the Bundle under
                    // the same key.
                    if (result.has("parameters")) {
                        JSONObject params = result.getJSONObject("parameters");
                        Iterator<String> keys = params.keys();

                        while(keys.hasNext()) {
                            String key = keys.next();
                            parameters.putString(key, params.getString(key));
                        }
                    }

                    if (onError != null) {
                        parameters.putString("ERROR_URL", onError);
                    }

                    this.provider.getProxyControllerOrDefault().openPage(url, parameters);
                }
            } catch (UnsupportedEncodingException | JSONException e) {
                ApmManager.INSTANCE.reportError(e, "");
                e.printStackTrace();
            }

            // Always false, whether a page was opened or the input failed to decode or parse.
            return false;
        }

        @JavascriptInterface
        @Deprecated
        public void openIntent(String action, String params) {
            GSLog.logDebugTagged("GSWebViewProvider", "openIntent -> action\uff1a" + action + " callback\uff1a" + params);
            String schemeURL = String.format("common://%s", action);
            String parameters = String.format("{ \"CALL_BACK\" : \"%s\" }", params);
            String json = String.format("{\"schemeURL\" : \"%s\",\"parameters\" : %s}", schemeURL, parameters);
            nativeRoute(json);
        }

        @JavascriptInterface
        public void openNotifyPage() {
            GSLog.logDebugTagged("GSWebViewProvider", "openNotifyPage");
            this.provider.getPageControllerOrDefault().openNotifyPage();
        }

        @JavascriptInterface
        public void openVideo(String url) {
            GSLog.logDebugTagged("GSWebViewProvider", "openVideo -> videoUrl\uff1a" + url);
            this.provider.getPageControllerOrDefault().openVideo(url);
        }

        /**
         * Passes plain, unencoded JSON; decoding leaves it unchanged because it contains no '%' or
         * '+'.
         */
        @JavascriptInterface
        public void popupLoginDialog() {
            GSLog.logDebugTagged("GSWebViewProvider", "popupLoginDialog");
            nativeRoute("{\"schemeURL\" : \"common://signup\" }");
        }

        @JavascriptInterface
        public void readCalendar(String params) {
            GSLog.logDebugTagged("GSWebViewProvider", "readCalendar -> content\uff1a" + params);
            this.provider.getPageControllerOrDefault().readCalendar(params);
        }

        @JavascriptInterface
        public void refreshHomepageLive(String params) {
            GSLog.logDebugTagged("GSWebViewProvider", "refreshHomepageLive -> params\uff1a" + params);
            this.provider.getPageControllerOrDefault().refreshHomepageLive(params);
        }

        /**
         * Like removeNavBarButton, this only informs the controller; the id stays in navButtonIds
         * and its script stays in actionScripts.
         */
        @JavascriptInterface
        public void removeNavBarBtn(String uniqueID) {
            GSLog.logDebugTagged("GSWebViewProvider", "removeNavBarBtn -> uniqueID\uff1a" + uniqueID);
            this.provider.getProxyControllerOrDefault().removeNavBarBtn(uniqueID);
        }

        @JavascriptInterface
        public void removeNavBarButton(String uniqueID) {
            GSLog.logDebugTagged("GSWebViewProvider", "removeNavBarButton -> uniqueID\uff1a" + uniqueID);
            this.provider.getProxyControllerOrDefault().removeNavBarButton(uniqueID);
        }

        /**
         * Enables requested features that are not yet on. Example: flags 3, enabled 1 gives
         * requested 2, so only setupNativeFeature(2) runs. As with dispose, only flags 1 and 2 are
         * examined.
         */
        @JavascriptInterface
        public void requireNativeFeature(long flags) {
            GSLog.logDebugTagged("GSWebViewProvider", "requireNativeFeature -> flags\uff1a" + flags);
            WebPageController controller = this.provider.getProxyControllerOrDefault();
            long nativeFeatures = controller.getNativeFeatures();
            // Masking with the complement of the enabled set keeps features that are already
            // active from being set up twice.
            long requestedFeatures = flags & ~nativeFeatures;

            int count = 4;
            int flag = 1;

            int count2 = 0;
            long mask2 = -1;
            long remaining = (mask2 & requestedFeatures) >>> count2;
            while (flag < count && remaining != 0) {
                if ((flag & requestedFeatures) > 0) {
                    this.setupNativeFeature(flag);
                }
                flag <<= 1;
                remaining = (mask2 & requestedFeatures) >>> ++count2;
            }
        }

        @JavascriptInterface
        public void saveFile(String params) {
            GSLog.logDebugTagged("GSWebViewProvider", "saveFile -> json\uff1a" + params);
            this.provider.getPageControllerOrDefault().saveFile(params);
        }

        @JavascriptInterface
        public void setBottomTabVisibility(boolean hide) {
            GSLog.logDebugTagged("GSWebViewProvider", "setBottomTabVisibility -> visibility\uff1a" + hide);
            this.provider.getPageControllerOrDefault().setBottomTabVisibility(hide);
        }

        @JavascriptInterface
        public void setNavigationBarBackgroundColor(String color) {
            GSLog.logDebugTagged("GSWebViewProvider", "setNavigationBarBackgroundColor -> color\uff1a" + color);
            if (TextUtils.isEmpty(color)) {
                return;
            }
            // A missing leading '#' is added first. Example: "fff" becomes "#fff" and passes;
            // "ff00" becomes "#ff00", has four digits, and is dropped.
            if (!color.startsWith("#")) {
                color = "#" + color;
            }
            // Accepts 3, 6 or 8 hex digits; any other value is dropped without telling the
            // controller.
            if (!color.matches("#([0-9a-fA-F]{6}|[0-9a-fA-F]{3}|[0-9a-fA-F]{8})$")) {
                return;
            }
            this.provider.getProxyControllerOrDefault().setNavigationBarBackgroundColor(color);
        }

        /**
         * Keeps the content for the no-argument share() and adds a "share" nav button whose script
         * calls nativeCommon.share().
         */
        @JavascriptInterface
        @Deprecated
        public void setupShareContent(String content) {
            GSLog.logDebugTagged("GSWebViewProvider", "setupShareContent -> shareContent\uff1a" + content);
            if (content != null) {
                this.shareContent = content;
                this.addNavBarButton("share", "share", "nativeCommon.share()");
            }

        }

        /**
         * Does nothing until setupShareContent has stored content, then shares it under the
         * "common" platform id.
         */
        @JavascriptInterface
        @Deprecated
        public void share() {
            GSLog.logDebugTagged("GSWebViewProvider", "share");
            if (this.shareContent != null) {
                this.share("common", this.shareContent);
            }

        }

        /**
         * The content parses into a map of platform id to entity, and the result reaches the page
         * as sharedBack(true) only when the controller reports 0.
         */
        @JavascriptInterface
        public void share(String platformId, String content) {
            GSLog.logDebugTagged("GSWebViewProvider", "share -> platformID\uff1a" + platformId + " shareContent\uff1a" + content);
            GSLog.logDebug(platformId);
            GSLog.logDebug(content);
            try {
                Map<String, WebShareEntity> entities = WebShareEntity.fromJsonString(content);
                WebShareEntity entity = (WebShareEntity)entities.get(platformId);
                // A specific, present platform narrows the map to that single entry; "common", or
                // an id missing from the map, passes every entry through.
                if (entity != null && !platformId.equals("common")) {
                    entities = new HashMap<>();
                    entities.put(platformId, entity);
                }

                this.provider.getProxyControllerOrDefault().share(entities, new ShareCallback() {
                    @Override
                    public void onShareResult(int result, String info) {
                        GSLog.logDebugTagged("GSWebViewProvider", result);
                        GSWebViewProvider.NativeCommonJsBridge.this.provider.getWebView().createJsInterfaceProxy(JSShareCallback.class).sharedBack(result == 0);
                    }
                });
            } catch (JSONException e) {
                ApmManager.INSTANCE.reportError(e, "");
                e.printStackTrace();
            }

        }

        @JavascriptInterface
        public void startPictureInPicture(String content) {
            GSLog.logDebugTagged("GSWebViewProvider", "startPictureInPicture -> params\uff1a" + content);
            GSLog.logDebugTagged("GSNativeCommonJSBridge", "startPictureInPicture  params  : " + content);
            this.provider.getPageControllerOrDefault().startPictureInPicture(content);
        }

        @JavascriptInterface
        public void switchtab(int tabIndex, boolean update) {
            GSLog.logDebugTagged("GSWebViewProvider", "switchtab -> tabId\uff1a" + tabIndex + " shouldRefresh\uff1a" + update);
            Bundle options = new Bundle();
            options.putBoolean("SHOULD_REFRESH", update);
            String schemeURL = "tabswitch://" + tabIndex;
            this.provider.getProxyControllerOrDefault().openPage(schemeURL, options);
            this.provider.getProxyControllerOrDefault().closeWebPage();
        }

        @JavascriptInterface
        public void toScore() {
            GSLog.logDebugTagged("GSWebViewProvider", "toScore");
            this.provider.getPageControllerOrDefault().toScore();
        }

        @JavascriptInterface
        public void toggleFullScreen() {
            GSLog.logDebugTagged("GSWebViewProvider", "toggleFullScreen");
            this.provider.getProxyControllerOrDefault().toggleFullScreen();
        }

        @JavascriptInterface
        public void updateLocalDataByParamter(String params) {
            GSLog.logDebugTagged("GSWebViewProvider", "updateLocalDataByParamter -> params\uff1a" + params);
            this.provider.getPageControllerOrDefault().updateLocalDataByParamter(params);
        }

        @JavascriptInterface
        public void updateSessionId() {
            GSLog.logDebugTagged("GSWebViewProvider", "updateSessionId");
            this.provider.getProxyControllerOrDefault().updateSessionId();
        }

        @JavascriptInterface
        public void verifyFaceVerification(String content) {
            GSLog.logDebugTagged("GSWebViewProvider", "verifyFaceVerification -> jsonData\uff1a" + content);
            this.provider.getPageControllerOrDefault().verifyFaceVerification(content);
        }

        @JavascriptInterface
        public void verifyStatusChange() {
            GSLog.logDebugTagged("GSWebViewProvider", "verifyStatusChange");
            this.provider.getPageControllerOrDefault().verifyStatusChange();
        }

        @Override
        public boolean shouldIntercept(String url) {
            // Only tel: URLs are claimed; they go to openPage with no parameters, and every other
            // URL is left alone.
            if(url.startsWith("tel:")){
                this.provider.getProxyControllerOrDefault().openPage(url, null);
                return true;
            }
            return false;
        }

        @Override
        public Object getJsObject() {
            return this;
        }

        @Override
        public String getJsName() {
            return "nativeCommon";
        }
    }

    /**
     * Exposed to page JavaScript as cbsObj. It keeps its own provider reference even though, as an
     * inner class, it could reach the enclosing one.
     */
    public class CbsJsBridge implements JsBridgeInterface {

        public GSWebViewProvider provider;
        public CbsJsBridge(GSWebViewProvider provider) {
            this.provider = provider;
        }

        @JavascriptInterface
        public void close() {
            GSLog.logDebugTagged("GSWebViewProvider", "close");
            this.provider.getProxyControllerOrDefault().closeWebPage();
        }

        @JavascriptInterface
        public void setCBSPageIndex(String currentPageIndex) {
            GSLog.logDebugTagged("GSWebViewProvider", "setCBSPageIndex -> curPageIndex\uff1a" + currentPageIndex);
            this.provider.getProxyControllerOrDefault().setCBSPageIndex(currentPageIndex);
        }

        @JavascriptInterface
        public void executeCBSJumpWXAppl(String params){
            GSLog.logDebugTagged("GSWebViewProvider", "executeCBSJumpWXAppl -> params\uff1a" + params);
            this.provider.getProxyControllerOrDefault().executeCBSJumpWXAppl(params);
        }

        /**
         * Never claims a URL.
         */
        @Override
        public boolean shouldIntercept(String url) {
            return false;
        }

        @Override
        public Object getJsObject() {
            return this;
        }

        @Override
        public String getJsName() {
            return "cbsObj";
        }
    }

    /**
     * Raw controller, called on the same thread as the caller; the default is used while none is
     * set.
     */
    public final WebPageController getPageControllerOrDefault() {
        return this.pageController == null ? this.defaultController : this.pageController;
    }

    /**
     * The MainThreadController wrapper from setPageController, whose runOnMainThread the bridges
     * use for work that touches the WebView; the default is used while none is set.
     */
    public final WebPageController getProxyControllerOrDefault() {
        return this.proxyController == null ? this.defaultController : this.proxyController;
    }

    public GSWebView getWebView() {
        return this.webView;
    }

    /**
     * Runs the script stored for the tapped button by loading it as a javascript: URL; an unknown
     * id, or a button added with no script, does nothing.
     */
    public void executeNavButtonAction(String buttonId) {
        if (actionScripts != null) {
            String jbs = actionScripts.get(buttonId);
            if (jbs != null) {
                webView.loadUrl("javascript:" + jbs);
            }
        }
    }

}
