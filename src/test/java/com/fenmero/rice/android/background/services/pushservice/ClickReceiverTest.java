/*
 * Checks that tapping a push notification opens the page it names: a web report through
 * WebBrowseActivity, or a PDF through PdfViewActivity. A notification comes either from a message
 * passed to JPushMessageReceiverTest.deliver, whose first notification's content intent is sent,
 * or from the push SDK's own notification while an activity is in front. The tap's handling
 * finishes on the main looper, so every check idles the looper before reading the next started
 * activity.
 */
package com.fenmero.rice.android.background.services.pushservice;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;

import com.fenmero.rice.android.api.API;
import com.fenmero.rice.android.ui.activities.WebBrowseActivity;
import com.fenmero.rice.android.ui.pdf.PdfViewActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import cn.jpush.android.api.JPushInterface;
import unnamed.ForegroundMonitor;
import unnamed.JPushMessageReceiverTest;

@RunWith(RobolectricTestRunner.class)
public class ClickReceiverTest {
    private Application app;

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
        // The monitor is static and outlives each test's application: count this one's activities.
        ForegroundMonitor.instance = null;
        // This recreates the monitor bound to this test's application, so the activities built
        // below are counted by it.
        ForegroundMonitor.get(app);
    }

    /**
     * Expects the web page that the shared MESSAGE names: its report path under the web base URL,
     * and its title.
     */
    private void assertPageOpened() {
        // The tap's work is posted to the main looper, and idling lets the activity start.
        shadowOf(Looper.getMainLooper()).idle();
        Intent next = shadowOf(app).getNextStartedActivity();
        assertEquals(WebBrowseActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(API.getWebBaseUrl() + "/licai/fund/report?id=9001", next.getStringExtra("url"));
        assertEquals("Fund report", next.getStringExtra("title"));
    }

    @Test
    public void tapOnPushNotificationOpensPage() throws Exception {
        // Unlike the other two tests, no activity is built before this tap is sent.
        JPushMessageReceiverTest.deliver(JPushMessageReceiverTest.MESSAGE).get(0).contentIntent.send();

        assertPageOpened();
    }

    @Test
    public void tapOnSdkNotificationWhileInFrontOpensPage() {
        // A fully set-up activity makes the monitor count the app as being in front.
        Robolectric.buildActivity(Activity.class).setup();

        JPushInterface.deliverNotification(app, "Fund report", JPushMessageReceiverTest.MESSAGE, true);

        assertPageOpened();
    }

    @Test
    public void tapOnPdfPushWhileInFrontOpensThePdf() throws Exception {
        Robolectric.buildActivity(Activity.class).setup();

        // A pdf mime type sends the tap to the PDF viewer rather than to the web page.
        JPushMessageReceiverTest.deliver("{\"msg_id\":\"P1\",\"msg_type\":\"message\",\"msg_tag\":\"ums\",\"msg_body\":"
                + "{\"title\":\"季度报告\",\"content\":\"2026年第四季度报告\",\"link\":\"R2026Q4\",\"mime_type\":\"application/pdf\"}}").get(0).contentIntent.send();

        shadowOf(Looper.getMainLooper()).idle();
        Intent next = shadowOf(app).getNextStartedActivity();
        assertEquals(PdfViewActivity.class.getName(), next.getComponent().getClassName());
        // The link reaches the viewer exactly as the message gave it, not expanded into a URL.
        assertEquals("R2026Q4", next.getStringExtra("pdf_link"));
    }
}
