/*
 * Robolectric tests for ShareDialog. A click on a platform row starts CallbackActivity through the
 * application, and the tests build that activity from the recorded intent. They then feed it a
 * cancelled result and read the codes the dialog's listener reports, which are collected as text
 * in results. Static state is shared across tests: PlatformRegistry.instance is reset before each
 * test, and the bundles handed to WeiboApiClient pile up in its static SHARED list. The second
 * test delivers a second share to an already open callback screen and checks that only the second
 * dialog's listener hears the result.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.fenmero.lib_core.socialcomm.entities.ShareEntity;
import com.fenmero.lib_core.socialcomm.platforms.CallbackActivity;
import com.solnotor.gslicai.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class ShareDialogTest {
    /**
     * Listener calls, in order, as code:message strings or tagged strings.
     */
    private final List<String> results = new ArrayList<>();

    @Before
    public void newRegistry() {
        // the registry lives as long as the application, and each test has a new one
        PlatformRegistry.instance = null;
    }

    private Intent pick(Activity host, ShareEntity entity, int row) {
        ShareDialog dialog = new ShareDialog(host, entity, (code, message) -> results.add(code + ":" + message));
        dialog.show();
        dialog.findViewById(row).performClick();
        // Runs what the click posted to the main looper, so the started activity exists before it
        // is read.
        ShadowLooper.idleMainLooper();
        // The intent is read from the application's shadow, not the host's, so the dialog starts
        // the activity through the application.
        return shadowOf(host.getApplication()).getNextStartedActivity();
    }

    private static ShareEntity entity() {
        ShareEntity entity = new ShareEntity();
        entity.title = "我的消息";
        entity.description = "三条新消息";
        entity.link = "https://www.fundsite.example/message/index";
        return entity;
    }

    @Test
    public void cancelledWeiboShareAndWechatShareReportTheirCodes() {
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        CallbackActivity callback = Robolectric.buildActivity(CallbackActivity.class, pick(host, entity(), R.id.tv_share_weibo)).setup().get();
        // SHARED accumulates across shares, so the last bundle belongs to this one.
        Bundle shared = WeiboApiClient.SHARED.get(WeiboApiClient.SHARED.size() - 1);
        // The shared text is the title, description and link joined with single spaces.
        assertEquals("我的消息 三条新消息 https://www.fundsite.example/message/index", shared.getString("text"));
        // The callback screen started another activity for a result. Answering it with
        // RESULT_CANCELED makes the listener receive code 1.
        shadowOf(callback).receiveResult(shadowOf(callback).getNextStartedActivityForResult().intent, Activity.RESULT_CANCELED, null);
        assertEquals("1:weibo", results.get(0));

        // WeChat goes through the served SDK, which takes the request
        pick(host, entity(), R.id.tv_share_wechat);
        // The WeChat share reports at once with code 0, without a callback screen.
        assertEquals(2, results.size());
        assertEquals("0:wechat", results.get(1));
    }

    @Test
    public void aSecondShareToTheOpenScreenGetsItsOwnResult() {
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        // The first share's callback screen stays open while the second share is made.
        ActivityController<CallbackActivity> screen = Robolectric.buildActivity(CallbackActivity.class, pick(host, entity(), R.id.tv_share_weibo)).setup();
        ShareDialog second = new ShareDialog(host, entity(), (code, message) -> results.add("second " + code));
        second.show();
        second.findViewById(R.id.tv_share_weibo).performClick();
        ShadowLooper.idleMainLooper();
        // The second share's intent goes to the open screen through newIntent instead of building
        // a new activity.
        screen.newIntent(shadowOf(host.getApplication()).getNextStartedActivity());

        CallbackActivity callback = screen.get();
        shadowOf(callback).receiveResult(shadowOf(callback).getNextStartedActivityForResult().intent, Activity.RESULT_CANCELED, null);
        // A single entry shows that the cancel reaches only the second dialog's listener, and the
        // first listener hears nothing.
        assertEquals("[second 1]", results.toString());
    }
}
