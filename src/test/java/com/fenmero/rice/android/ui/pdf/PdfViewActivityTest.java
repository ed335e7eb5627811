/*
 * Drives the PDF viewer through Robolectric against a BackendServer that is started before and
 * stopped after every test. The tests cover opening a disclosure from the message centre and
 * paging through it, a file missing on the server, an id the server refuses, and a notification
 * tap while the app is in the background. Each test builds its activities by hand from the intents
 * Robolectric records, then calls settle so loading and main-looper work finish before views are
 * read. Receipts that the backend records for the signed-in phone show whether the viewer reported
 * the document as read.
 */
package com.fenmero.rice.android.ui.pdf;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import com.fenmero.rice.android.ui.fragments.fortune.New.HomeFragmentTest;
import com.fenmero.rice.android.ui.home.msg.MsgCenterActivity;
import com.fenmero.rice.android.ui.home.msg.MsgDetailActivity;
import com.solnotor.gslicai.R;

import java.time.Duration;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import stubs.backend.BackendServer;
import unnamed.ForegroundMonitor;
import unnamed.JPushMessageReceiverTest;

@RunWith(RobolectricTestRunner.class)
public class PdfViewActivityTest {

    @Before
    public void startBackend() {
        // Every test gets a running server even if it never signs in; tests that do sign in call
        // start again to get the value signIn takes.
        BackendServer.start();
    }

    @After
    public void stopBackend() {
        // Pairs with start so that each test runs against its own server.
        BackendServer.stop();
    }

    @Test
    public void disclosureMessageOpensItsPdfWithPageCountAndSendsTheReceipt() throws Exception {
        HomeFragmentTest.signIn(BackendServer.start());
        MsgCenterActivity center = Robolectric.buildActivity(MsgCenterActivity.class).setup().get();
        settle();
        // Robolectric only records the intent this click starts, so the detail screen is built
        // from that intent on the next lines.
        center.mRv.findViewHolderForAdapterPosition(2).itemView.performClick();
        Intent disclosures = shadowOf(center).getNextStartedActivity();
        MsgDetailActivity detail = Robolectric.buildActivity(MsgDetailActivity.class, disclosures).setup().visible().get();
        settle();
        // The first detail row must yield an intent for PdfViewActivity, which is checked before
        // the viewer is built from it.
        detail.mRv.findViewHolderForAdapterPosition(0).itemView.performClick();
        Intent open = shadowOf(detail).getNextStartedActivity();
        assertEquals(PdfViewActivity.class.getName(), open.getComponent().getClassName());

        // The controller is kept so the test can destroy the activity at the end and check the
        // cache cleanup.
        ActivityController<PdfViewActivity> screen = Robolectric.buildActivity(PdfViewActivity.class, open).setup().visible();
        PdfViewActivity pdf = screen.get();
        settle();
        assertEquals("远航价值一号2026年第四季度报告", pdf.navigationLayout.getTitle());
        assertEquals(View.VISIBLE, pdf.pageContainer.getVisibility());
        // The indicator reads current/total and starts at page 1 of 3.
        assertEquals("1/3", pdf.pageContainer.pageIndexView.getText().toString());
        // a swipe to the left turns to the next page, and so on to the last one
        for (int page = 2; page <= 4; page++) {
            // The loop runs for pages 2, 3 and 4; the third swipe is already on the last page, so
            // Math.min(4, 3) expects the indicator to stay at 3/3 instead of going past it.
            swipeLeft(pdf.pageContainer);
            assertEquals(Math.min(page, 3) + "/3", pdf.pageContainer.pageIndexView.getText().toString());
        }
        // Exactly one receipt, carrying the message's agreement code, has been recorded for the
        // signed-in phone.
        assertEquals(List.of("Q4-REPORT-READ"), BackendServer.backend().messages().receipts("13800000001"));
        // closing the screen closes the document and deletes its cached file
        screen.destroy();
        // getPdfCacheFile still names the path after destroy, so exists() being false shows the
        // file was deleted and not only closed.
        assertFalse(pdf.getPdfCacheFile().exists());
    }

    @Test
    public void pdfWhoseFileIsGoneShowsTheErrorStateAndSendsNoReceipt() throws Exception {
        HomeFragmentTest.signIn(BackendServer.start());
        // the contract update: its address is known, its file is not on the server
        Intent open = new Intent(RuntimeEnvironment.getApplication(), PdfViewActivity.class)
                .putExtra("pdf_link", "C2026").putExtra("title", "基金合同").putExtra("msg_tag", "ums").putExtra("msg_id", "P2");
        PdfViewActivity pdf = Robolectric.buildActivity(PdfViewActivity.class, open).setup().visible().get();
        settle();
        // With nothing to render, the page container is hidden and the state layout is shown
        // instead. msg_tag and msg_id are supplied, so the empty receipt list shows that no
        // receipt was sent.
        assertEquals(View.GONE, pdf.pageContainer.getVisibility());
        assertEquals(View.VISIBLE, pdf.stateLayout.getVisibility());
        assertEquals(List.of(), BackendServer.backend().messages().receipts("13800000001"));
    }

    @Test
    public void pdfIdTheBackendRefusesShowsTheNetworkErrorThatRetriesWhenTapped() throws Exception {
        HomeFragmentTest.signIn(BackendServer.start());
        Intent open = new Intent(RuntimeEnvironment.getApplication(), PdfViewActivity.class)
                .putExtra("pdf_link", "NO-SUCH-ID").putExtra("title", "基金合同");
        PdfViewActivity pdf = Robolectric.buildActivity(PdfViewActivity.class, open).setup().visible().get();
        settle();
        // A refused id shows the no-network view, not the state layout that a missing file gets.
        assertEquals(View.VISIBLE, pdf.noNetView.getVisibility());
        assertEquals("网络请求失败，点击重试", ((TextView) pdf.noNetView.findViewById(R.id.title)).getText().toString());
        // a tap hides it and asks again; refused again, it comes back
        pdf.noNetView.performClick();
        // The view hides at once on the click, before the retried request answers; settle then
        // lets the refusal arrive and show the view again.
        assertEquals(View.GONE, pdf.noNetView.getVisibility());
        settle();
        assertEquals(View.VISIBLE, pdf.noNetView.getVisibility());
    }

    @Test
    public void tapOnPdfPushWhileInBackgroundOpensThePdfScreen() throws Exception {
        String message = "{\"msg_id\":\"P1\",\"msg_type\":\"message\",\"msg_tag\":\"ums\",\"msg_body\":{\"title\":\"季度报告\","
                + "\"content\":\"2026年第四季度报告\",\"link\":\"R2026Q4\",\"mime_type\":\"application/pdf\",\"agreement\":\"Q4-REPORT-READ\"}}";
        // no screen of this application is in front (the monitor is static: count this one's screens)
        ForegroundMonitor.instance = null;
        ForegroundMonitor.get(RuntimeEnvironment.getApplication());
        // deliver returns the notifications posted for the message. The first one's content intent
        // is sent as a tap would send it, and idling the main looper lets the resulting start
        // happen before the test reads it from the application.
        JPushMessageReceiverTest.deliver(message).get(0).contentIntent.send();
        shadowOf(Looper.getMainLooper()).idle();
        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(PdfViewActivity.class.getName(), next.getComponent().getClassName());
        // The extras map link to pdf_link, content (not title) to title, and agreement to
        // msg_agreement.
        assertEquals("R2026Q4", next.getStringExtra("pdf_link"));
        assertEquals("2026年第四季度报告", next.getStringExtra("title"));
        assertEquals("Q4-REPORT-READ", next.getStringExtra("msg_agreement"));
    }

    private static void swipeLeft(View view) {
        // Sends down at x=900, a move to 600 and up at 300 on the same y over 40 ms, giving a
        // 600-pixel leftward swipe.
        long t = SystemClock.uptimeMillis();
        view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 900, 500, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(t, t + 20, MotionEvent.ACTION_MOVE, 600, 500, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(t, t + 40, MotionEvent.ACTION_UP, 300, 500, 0));
    }

    static void settle() throws InterruptedException {
        // Ten rounds of a real 50 ms sleep, which lets other threads answer, each followed by 200
        // ms of main-looper time to run the callbacks they posted.
        for (int i = 0; i < 10; i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
        }
    }
}
