/*
 * Covers web pages hosted in WebViewFragment. It checks that router paths open WebBrowseActivity
 * on the backend's pages and that the page-side local data store answers through JavaScript
 * callbacks. It also checks the information tab's search and title, the nativeCommon bridge's
 * login and device calls, and sharing to each channel with the result reported back to the page.
 * Robolectric's ShadowWebView records loaded URLs, registered JavaScript interfaces and evaluated
 * scripts, so every check reads those records instead of running page code. pick drives the share
 * sheet, cancelInSdk plays a cancelled answer from a share SDK screen, and awaitScript waits for a
 * callback evaluated after a background store call.
 */
package com.fenmero.rice.android.ui.fragments;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Looper;

import com.fenmero.lib_core.socialcomm.platforms.CallbackActivity;
import com.fenmero.lib_core.web.webkit.GSWebView;
import com.fenmero.lib_core.web.webkit.GSWebViewProvider;
import com.fenmero.rice.android.api.API;
import com.fenmero.rice.android.ui.activities.MainActivity;
import com.fenmero.rice.android.ui.activities.WebBrowseActivity;
import com.fenmero.rice.ui.activity.login.LoginActivity;
import com.solnotor.gslicai.R;

import java.io.InputStream;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowWebView;

import stubs.backend.BackendServer;
import unnamed.PlatformRegistry;
import unnamed.QqApiClient;
import unnamed.Router;
import unnamed.WeiboApiClient;

@RunWith(RobolectricTestRunner.class)
public class WebViewFragmentTest {

    @Before
    public void startBackend() {
        BackendServer.start();
    }

    @After
    public void stopBackend() {
        BackendServer.stop();
    }

    @Test
    public void routerPathOpensInBrowsePageFromBackend() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // Router.navigate is given only the path; the start it records must be WebBrowseActivity.
        Router.navigate(app, "/licai/fund-library", null);
        Intent opened = shadowOf(app).getNextStartedActivity();
        assertEquals(WebBrowseActivity.class.getName(), opened.getComponent().getClassName());

        WebBrowseActivity activity = Robolectric.buildActivity(WebBrowseActivity.class, opened).setup().get();
        // ShadowWebView records the last URL loaded; the WebView itself fetches nothing.
        String url = shadowOf(activity.webViewFragment.webViewProvider.getWebView()).getLastLoadedUrl();
        assertEquals(API.getWebBaseUrl() + "/licai/fund-library", url);
        // An identity comparison: the provider's web view must be the very one placed as the
        // container's first child.
        assertTrue(activity.webViewFragment.mContainer.getChildAt(0) == activity.webViewFragment.webViewProvider.getWebView());
        // The same URL is fetched over real HTTP and must return HTML, which ties
        // API.getWebBaseUrl() to the running BackendServer.
        try (InputStream in = new URL(url).openStream()) {
            assertTrue(new String(in.readAllBytes(), StandardCharsets.UTF_8).contains("<html"));
        }
    }

    @Test
    public void pageKeepsItsOwnDataAndHearsBack() throws Exception {
        // Opened directly with a KEY_URL extra rather than through the router.
        Intent page = new Intent(RuntimeEnvironment.getApplication(), WebBrowseActivity.class)
                .putExtra(Router.KEY_URL, API.getWebBaseUrl() + "/licai/info");
        WebViewFragment fragment = Robolectric.buildActivity(WebBrowseActivity.class, page).setup().get().webViewFragment;
        ShadowWebView web = shadowOf(fragment.webViewProvider.getWebView());

        // Requests are JSON strings naming the key, the value and the page function to call back;
        // an update answers with an argument-less call.
        fragment.updateLocalDataByParamter("{\"key\":\"risk.level\",\"value\":\"C3\",\"callBackMethod\":\"saved\"}");
        assertEquals("saved()", awaitScript(web, "saved"));
        fragment.getLocalDataByParamter("{\"key\":\"risk.level\",\"callBackMethod\":\"got\"}");
        // A read calls back with one string argument holding a JSON object, so the value is
        // escaped twice: once inside the JSON and once in the JavaScript string.
        assertEquals("got(\"{\\\"value\\\":\\\"C3\\\"}\")", awaitScript(web, "got"));

        // a value holding a colon comes back whole
        fragment.updateLocalDataByParamter("{\"key\":\"remind.time\",\"value\":\"10:30\",\"callBackMethod\":\"savedTime\"}");
        // Each step uses its own callback name because awaitScript matches the name plus an
        // opening bracket; saved( does not match savedTime(, so an earlier answer cannot satisfy
        // this wait.
        assertEquals("savedTime()", awaitScript(web, "savedTime"));
        fragment.getLocalDataByParamter("{\"key\":\"remind.time\",\"callBackMethod\":\"gotTime\"}");
        assertEquals("gotTime(\"{\\\"value\\\":\\\"10:30\\\"}\")", awaitScript(web, "gotTime"));

        fragment.deleteLocalDataByParamter("{\"key\":\"risk.level\",\"callBackMethod\":\"gone\"}");
        assertEquals("gone()", awaitScript(web, "gone"));
        fragment.getLocalDataByParamter("{\"key\":\"risk.level\",\"callBackMethod\":\"again\"}");
        // After the delete, reading the key answers with an empty value instead of the old C3.
        assertEquals("again(\"{\\\"value\\\":\\\"\\\"}\")", awaitScript(web, "again"));
    }

    @Test
    public void informationTabSearchOpensThePageTheStandInServesAndItsTitleShows() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // The information tab is reached through the rl_video button.
        main.findViewById(R.id.rl_video).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // getNextStartedActivity removes each start it returns, so this drains every earlier start
        // and the next read sees only the search tap's.
        while (shadowOf(app).getNextStartedActivity() != null) {
            // earlier starts are not this test's
        }
        // The information fragment is found by tag 1.
        WebViewFragment info = (WebViewFragment) main.getSupportFragmentManager().findFragmentByTag("1");
        info.navLayout.findViewById(R.id.iv_search).performClick();
        Intent opened = shadowOf(app).getNextStartedActivity();
        String url = opened.getStringExtra(Router.KEY_URL);
        assertEquals(API.getWebBaseUrl() + "/licai/search", url);
        try (InputStream in = new URL(url).openStream()) {
            // The backend's page for this path carries the path as its heading.
            assertTrue(new String(in.readAllBytes(), StandardCharsets.UTF_8).contains("<h1>/licai/search</h1>"));
        }

        // the page's own title goes to the bar
        WebBrowseActivity page = Robolectric.buildActivity(WebBrowseActivity.class, opened).setup().get();
        GSWebView web = page.webViewFragment.webViewProvider.getWebView();
        // No page is rendered, so the title event is delivered by calling the registered
        // WebChromeClient directly.
        shadowOf(web).getWebChromeClient().onReceivedTitle(web, "搜索");
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("搜索", page.webViewFragment.navLayout.getTitle());
    }

    @Test
    public void pageLoginCallsStartTheAppsLoginAndDeviceQuestionsAreAnswered() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), WebBrowseActivity.class)
                .putExtra(Router.KEY_URL, API.getWebBaseUrl() + "/licai/info");
        WebBrowseActivity page = Robolectric.buildActivity(WebBrowseActivity.class, intent).setup().get();
        // The bridge is the object the web view registered under the JavaScript name nativeCommon.
        GSWebViewProvider.NativeCommonJsBridge bridge = (GSWebViewProvider.NativeCommonJsBridge)
                shadowOf(page.webViewFragment.webViewProvider.getWebView()).getJavascriptInterface("nativeCommon");
        // Both page calls must lead to LoginActivity; idle() runs any main-thread work they leave
        // before the started activity is read.
        for (Runnable call : List.<Runnable>of(bridge::popupLoginDialog, () -> bridge.openIntent("login", "done"))) {
            call.run();
            shadowOf(Looper.getMainLooper()).idle();
            assertEquals(LoginActivity.class.getName(), shadowOf(page).getNextStartedActivity().getComponent().getClassName());
        }
        assertEquals(Build.MODEL, bridge.getPhoneModel());
        assertEquals("5.6.27", bridge.getPkgVersion());
    }

    @Test
    public void informationPageShareReachesEachChannelWithItsPictureAndTheAnswerGoesBack() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // PlatformRegistry keeps a static instance; clearing it makes this test start without
        // whatever an earlier test left there.
        PlatformRegistry.instance = null;
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(R.id.rl_video).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        while (shadowOf(app).getNextStartedActivity() != null) {
            // earlier starts are not this test's
        }
        WebViewFragment info = (WebViewFragment) main.getSupportFragmentManager().findFragmentByTag("1");
        ShadowWebView web = shadowOf(info.webViewProvider.getWebView());
        GSWebViewProvider.NativeCommonJsBridge bridge = (GSWebViewProvider.NativeCommonJsBridge) web.getJavascriptInterface("nativeCommon");
        // One common platform with a title, a link (type 1) and a picture given as a relative path
        // (type 2); the same content serves every channel below.
        bridge.setupShareContent("[{\"platform\":\"common\",\"shareTitle\":\"基金周报\",\"shareContents\":["
                + "{\"type\":1,\"content\":[\"https://www.fundsite.example/news/1\"]},{\"type\":2,\"content\":[\"/img/share.png\"]}]}]");
        // The relative picture path is expected on the API host, not the web host:
        // API.getBaseApiUrl() plus /img/share.png.
        String picture = API.getBaseApiUrl() + "/img/share.png";

        // copy-link puts the link on the clipboard
        pick(bridge, R.id.tv_share_copy);
        assertEquals("https://www.fundsite.example/news/1", ((ClipboardManager) app.getSystemService(Context.CLIPBOARD_SERVICE)).getPrimaryClip().getItemAt(0).getText());
        // Each channel reports to the page through sharedBack; copying the link counts as a
        // success.
        assertEquals("sharedBack(true);", web.getLastEvaluatedJavascript());

        // QQ gets the picture on the API host; the user cancels in QQ
        cancelInSdk(pick(bridge, R.id.tv_share_qq));
        // QqApiClient.SHARED records every share request; the last one must carry the full picture
        // URL.
        assertEquals(picture, QqApiClient.SHARED.get(QqApiClient.SHARED.size() - 1).getString("imageUrl"));
        assertEquals("sharedBack(false);", web.getLastEvaluatedJavascript());

        // WeChat gets the picture loaded as its thumbnail
        while (shadowOf(app).getNextStartedActivity() != null) {
            // QQ's own screen
        }
        // pick may return null here, so the loop polls up to 100 rounds of 20 ms; the drain before
        // it removed QQ's own screen, so the first start found is WeChat's.
        Intent wechat = pick(bridge, R.id.tv_share_wechat);
        for (int i = 0; i < 100 && wechat == null; i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
            wechat = shadowOf(app).getNextStartedActivity();
        }
        assertEquals("com.tencent.mm", wechat.getComponent().getPackageName());
        // The picture reaches WeChat as thumbnail bytes in the _wxobject_thumbdata extra.
        assertNotNull(wechat.getByteArrayExtra("_wxobject_thumbdata"));
        assertEquals("sharedBack(true);", web.getLastEvaluatedJavascript());

        // Weibo, as QQ
        cancelInSdk(pick(bridge, R.id.tv_share_weibo));
        // Weibo's request records the picture under image rather than QQ's imageUrl.
        assertEquals(picture, WeiboApiClient.SHARED.get(WeiboApiClient.SHARED.size() - 1).getString("image"));
        assertEquals("sharedBack(false);", web.getLastEvaluatedJavascript());
    }

    /** The screen a share SDK is hosted on: the SDK's own screen answers that the user cancelled. */
    static void cancelInSdk(Intent toCallback) {
        // CallbackActivity is built from the started intent; the activity it then starts for a
        // result receives RESULT_CANCELED with no data, which the page hears as sharedBack(false).
        CallbackActivity callback = Robolectric.buildActivity(CallbackActivity.class, toCallback).setup().get();
        shadowOf(callback).receiveResult(shadowOf(callback).getNextStartedActivityForResult().intent, Activity.RESULT_CANCELED, null);
    }

    /** The page's share (the nav bar's share button) and a tap on a row of the sheet; what that started. */
    static Intent pick(GSWebViewProvider.NativeCommonJsBridge bridge, int row) {
        // share() opens the sheet as a dialog. The first idle lets it show so getLatestDialog
        // finds it, and the second runs what the row tap leaves on the looper.
        bridge.share();
        shadowOf(Looper.getMainLooper()).idle();
        ShadowDialog.getLatestDialog().findViewById(row).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // Null when the tap has started nothing yet.
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    /** The store answers from a background thread; waits for the page function to be called. */
    static String awaitScript(ShadowWebView web, String function) throws InterruptedException {
        // Up to 100 rounds of looper idle plus a 20 ms sleep, about 2 s. The name must be followed
        // by an opening bracket, so a callback whose name only begins the same way does not match.
        for (int i = 0; i < 100; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            String last = web.getLastEvaluatedJavascript();
            if (last != null && last.startsWith(function + "(")) {
                return last;
            }
            Thread.sleep(20);
        }
        // On timeout the last evaluated script is returned anyway, so the caller's assertEquals
        // shows what the page was actually told.
        return web.getLastEvaluatedJavascript();
    }
}
