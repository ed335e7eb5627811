/*
 * Exercises MessageListActivity, a screen showing a web page, against a BackendServer started
 * before and stopped after each test. Tests inspect the WebView through its Robolectric shadow:
 * the URL it loaded, how often it reloaded, and the JavaScript interface registered on it. One
 * test drives a push delivery and a load error into the screen; the other calls the page's share
 * bridge and follows the handoff through CallbackActivity back to the page.
 */
package com.solnotor.gezi.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;
import android.view.View;
import android.webkit.WebView;

import com.fenmero.lib_core.socialcomm.platforms.CallbackActivity;
import com.solnotor.gslicai.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.net.URLEncoder;

import stubs.backend.BackendServer;
import unnamed.JPushMessageReceiverTest;
import unnamed.PlatformRegistry;
import unnamed.QqApiClient;
import unnamed.WebPageContract;

@RunWith(RobolectricTestRunner.class)
public class MessageListActivityTest {

    @Before
    public void startBackend() {
        BackendServer.start();
        // Clears the static PlatformRegistry instance so a registry left by an earlier test is not
        // reused.
        PlatformRegistry.instance = null;
    }

    @After
    public void stopBackend() {
        BackendServer.stop();
    }

    private static MessageListActivity open() {
        return Robolectric.buildActivity(MessageListActivity.class).setup().get();
    }

    private static WebView web(MessageListActivity list) {
        return list.findViewById(R.id.web_view);
    }

    @Test
    public void messagePageLoadsAndReloadsWhenAPushArrives() {
        MessageListActivity list = open();
        // the index address is fixed when the class loads, on the host set then
        assertTrue(shadowOf(web(list)).getLastLoadedUrl().matches("http://127\\.0\\.0\\.1:\\d+/message/index"));
        // The first load is a plain load, so any reload counted later comes from the push.
        assertEquals(0, shadowOf(web(list)).getReloadInvocations());

        // a push arrives while the screen is in front, which reloads its list
        // (once for each listener: the SDK's list is static and still holds earlier tests' apps')
        JPushMessageReceiverTest.deliver(JPushMessageReceiverTest.MESSAGE);
        // Kept as the baseline, since the exact count depends on how many listeners the delivery
        // reaches.
        int reloads = shadowOf(web(list)).getReloadInvocations();
        assertTrue(reloads > 0);

        // a failed index page swaps in the no-network tip; its tap reloads
        list.onReceivedError(web(list), -2, "offline", System.getProperty("rice.api.url") + "/message/index");
        assertEquals(View.GONE, web(list).getVisibility());
        list.findViewById(R.id.rl_tip_no_network).performClick();
        // Counted against the baseline, so the tap must add exactly one reload.
        assertEquals(reloads + 1, shadowOf(web(list)).getReloadInvocations());
    }

    @Test
    public void pageShareThroughQqTellsThePageItWasShared() throws Exception {
        MessageListActivity list = open();
        // the page asks to share through its bridge; "common" lets the user pick
        WebPageContract.PageBridge bridge = (WebPageContract.PageBridge) shadowOf(web(list)).getJavascriptInterface("gzapp");
        // The JSON array is URL-encoded before the call, and the first argument is left empty.
        bridge.share("", URLEncoder.encode("[{\"channel\":\"common\",\"title\":\"消息中心\",\"content\":\"我的消息\",\"link\":\"https://www.fundsite.example/message/index\"}]", "utf-8"));
        // Idling the looper lets the share dialog appear before it is read.
        shadowOf(Looper.getMainLooper()).idle();
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_share_qq).performClick();
        Intent toCallback = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(CallbackActivity.class.getName(), toCallback.getComponent().getClassName());

        CallbackActivity callback = Robolectric.buildActivity(CallbackActivity.class, toCallback).setup().get();
        // The last bundle the client recorded is the one this share produced; the JSON content
        // field arrives as summary and link as targetUrl.
        Bundle shared = QqApiClient.SHARED.get(QqApiClient.SHARED.size() - 1);
        assertEquals("消息中心", shared.getString("title"));
        assertEquals("我的消息", shared.getString("summary"));
        assertEquals("https://www.fundsite.example/message/index", shared.getString("targetUrl"));
        // QQ answers: the share went through, the page hears it
        shadowOf(callback).receiveResult(shadowOf(callback).getNextStartedActivityForResult().intent, Activity.RESULT_OK, new Intent());
        assertTrue(callback.isFinishing());
        // The result reaches the page as a javascript: URL loaded into the same WebView.
        assertEquals("javascript:sharedBack(true)", shadowOf(web(list)).getLastLoadedUrl());
    }
}
