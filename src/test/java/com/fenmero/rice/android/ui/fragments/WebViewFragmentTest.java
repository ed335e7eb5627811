package com.fenmero.rice.android.ui.fragments;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Build;
import android.os.Looper;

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
import org.robolectric.shadows.ShadowWebView;

import stubs.backend.BackendServer;
import unnamed.Router;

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
        Router.navigate(app, "/licai/fund-library", null);
        Intent opened = shadowOf(app).getNextStartedActivity();
        assertEquals(WebBrowseActivity.class.getName(), opened.getComponent().getClassName());

        WebBrowseActivity activity = Robolectric.buildActivity(WebBrowseActivity.class, opened).setup().get();
        String url = shadowOf(activity.webViewFragment.webViewProvider.getWebView()).getLastLoadedUrl();
        assertEquals(API.getWebBaseUrl() + "/licai/fund-library", url);
        assertTrue(activity.webViewFragment.mContainer.getChildAt(0) == activity.webViewFragment.webViewProvider.getWebView());
        try (InputStream in = new URL(url).openStream()) {
            assertTrue(new String(in.readAllBytes(), StandardCharsets.UTF_8).contains("<html"));
        }
    }

    @Test
    public void pageKeepsItsOwnDataAndHearsBack() throws Exception {
        Intent page = new Intent(RuntimeEnvironment.getApplication(), WebBrowseActivity.class)
                .putExtra(Router.KEY_URL, API.getWebBaseUrl() + "/licai/info");
        WebViewFragment fragment = Robolectric.buildActivity(WebBrowseActivity.class, page).setup().get().webViewFragment;
        ShadowWebView web = shadowOf(fragment.webViewProvider.getWebView());

        fragment.updateLocalDataByParamter("{\"key\":\"risk.level\",\"value\":\"C3\",\"callBackMethod\":\"saved\"}");
        assertEquals("saved()", awaitScript(web, "saved"));
        fragment.getLocalDataByParamter("{\"key\":\"risk.level\",\"callBackMethod\":\"got\"}");
        assertEquals("got(\"{\\\"value\\\":\\\"C3\\\"}\")", awaitScript(web, "got"));

        fragment.deleteLocalDataByParamter("{\"key\":\"risk.level\",\"callBackMethod\":\"gone\"}");
        assertEquals("gone()", awaitScript(web, "gone"));
        fragment.getLocalDataByParamter("{\"key\":\"risk.level\",\"callBackMethod\":\"again\"}");
        assertEquals("again(\"{\\\"value\\\":\\\"\\\"}\")", awaitScript(web, "again"));
    }

    @Test
    public void informationTabSearchOpensThePageTheStandInServesAndItsTitleShows() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(R.id.rl_video).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        while (shadowOf(app).getNextStartedActivity() != null) {
            // earlier starts are not this test's
        }
        WebViewFragment info = (WebViewFragment) main.getSupportFragmentManager().findFragmentByTag("1");
        info.navLayout.findViewById(R.id.iv_search).performClick();
        Intent opened = shadowOf(app).getNextStartedActivity();
        String url = opened.getStringExtra(Router.KEY_URL);
        assertEquals(API.getWebBaseUrl() + "/licai/search", url);
        try (InputStream in = new URL(url).openStream()) {
            assertTrue(new String(in.readAllBytes(), StandardCharsets.UTF_8).contains("<h1>/licai/search</h1>"));
        }

        // the page's own title goes to the bar
        WebBrowseActivity page = Robolectric.buildActivity(WebBrowseActivity.class, opened).setup().get();
        GSWebView web = page.webViewFragment.webViewProvider.getWebView();
        shadowOf(web).getWebChromeClient().onReceivedTitle(web, "搜索");
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("搜索", page.webViewFragment.navLayout.getTitle());
    }

    @Test
    public void pageLoginCallsStartTheAppsLoginAndDeviceQuestionsAreAnswered() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), WebBrowseActivity.class)
                .putExtra(Router.KEY_URL, API.getWebBaseUrl() + "/licai/info");
        WebBrowseActivity page = Robolectric.buildActivity(WebBrowseActivity.class, intent).setup().get();
        GSWebViewProvider.NativeCommonJsBridge bridge = (GSWebViewProvider.NativeCommonJsBridge)
                shadowOf(page.webViewFragment.webViewProvider.getWebView()).getJavascriptInterface("nativeCommon");
        for (Runnable call : List.<Runnable>of(bridge::popupLoginDialog, () -> bridge.openIntent("login", "done"))) {
            call.run();
            shadowOf(Looper.getMainLooper()).idle();
            assertEquals(LoginActivity.class.getName(), shadowOf(page).getNextStartedActivity().getComponent().getClassName());
        }
        assertEquals(Build.MODEL, bridge.getPhoneModel());
        assertEquals("5.6.27", bridge.getPkgVersion());
    }

    /** The store answers from a background thread; waits for the page function to be called. */
    static String awaitScript(ShadowWebView web, String function) throws InterruptedException {
        for (int i = 0; i < 100; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            String last = web.getLastEvaluatedJavascript();
            if (last != null && last.startsWith(function + "(")) {
                return last;
            }
            Thread.sleep(20);
        }
        return web.getLastEvaluatedJavascript();
    }
}
