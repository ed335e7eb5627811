/*
 * Tests the research list. It enters through a wake-up link for main page 7 and checks the banner
 * header. It then checks paged loading of 30 rows and then 4 more, ending at a no-more footer, and
 * that pulling down reloads only the first page. A separate test checks that tapping the header
 * starts nothing. The file also holds settle(), which the other tests in this package share.
 */
package com.fenmero.rice.android.ui.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import com.fenmero.rice.android.ui.activities.MainActivityTest;
import com.fenmero.rice.android.ui.home.privateequity.PrivateEquityActivityTest;
import com.solnotor.gslicai.R;

import java.time.Duration;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import stubs.backend.BackendServer;

@RunWith(RobolectricTestRunner.class)
public class GsResearchActivityTest {

    @Before
    public void startBackend() {
        BackendServer.start();
    }

    @After
    public void stopBackend() {
        BackendServer.stop();
    }

    @Test
    public void wakeUpLinkOpensResearchListThatPagesToItsEndAndPullsBack() throws InterruptedException {
        // a web page's wake-up link naming main page 7 opens the research channel
        Intent next = MainActivityTest.wakeUpLinkTo(7);
        assertEquals(GsResearchActivity.class.getName(), next.getComponent().getClassName());

        GsResearchActivity research = Robolectric.buildActivity(GsResearchActivity.class, next).setup().visible().get();
        settle();
        assertEquals("云杉研究", research.navigationLayout.getTitle().toString());
        assertEquals(View.GONE, research.stateLayout.getVisibility());
        PrivateEquityActivityTest.assertBannerTurns(research.bannerView);
        // the first page of 30, newest first, under the banner header
        assertEquals(30, research.readingList.size());
        // Child 1 is the first reading, because position 0 of this list is the banner header.
        View first = research.mLv.getChildAt(1);
        assertEquals("12月宏观月报：内需修复节奏放缓", ((TextView) first.findViewById(R.id.tv_paper_title)).getText().toString());
        assertEquals("宏观", ((TextView) first.findViewById(R.id.tv_paper_type)).getText().toString());

        // scrolling to the end loads the last 4; a short page ends the paging
        research.mLv.setSelection(research.readingList.size());
        settle();
        // 30 from the first page plus 4 from the second gives 34. A page shorter than 30 marks the
        // end of the data.
        assertEquals(34, research.readingList.size());
        assertEquals("市场中性策略的对冲成本测算", research.readingList.get(33).getTitle());
        // Scrolling to the end a second time must add nothing, which shows the short page stopped
        // further requests.
        research.mLv.setSelection(research.readingList.size());
        settle();
        assertEquals(34, research.readingList.size());
        // After the end is reached, the last child is the footer TextView rather than a row.
        TextView footer = (TextView) research.mLv.getChildAt(research.mLv.getChildCount() - 1);
        assertEquals("没有更多了", footer.getText().toString());

        // back at the top, pulling the list down past the header reloads the first page only
        research.mLv.setSelection(0);
        settle();
        // Every event reuses one timestamp as both its down time and its event time.
        long t = SystemClock.uptimeMillis();
        // DOWN at y=100, then 25 MOVEs in steps of 20 from 120 to 600, then UP at 600. That is a
        // 500-pixel drag, meant to pass the refresh layout's pull distance.
        research.mSf.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 100, 100, 0));
        for (int y = 120; y <= 600; y += 20) {
            research.mSf.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_MOVE, 100, y, 0));
        }
        research.mSf.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_UP, 100, 600, 0));
        settle();
        // The count falls back from 34 to 30, so a refresh replaces the list with the first page
        // instead of appending to it.
        assertEquals(30, research.readingList.size());
    }

    @Test
    public void aTapOnTheBannerHeaderOpensNoReading() throws InterruptedException {
        // Built without an intent, so it takes the default launch rather than the wake-up route.
        GsResearchActivity research = Robolectric.buildActivity(GsResearchActivity.class).setup().visible().get();
        settle();
        // list position 0 is the banner header, not a reading
        research.mLv.performItemClick(research.mLv.getChildAt(0), 0, 0);
        // No started activity means the listener ignores the header position.
        assertNull(shadowOf(research).getNextStartedActivity());
    }

    /**
     * Ten rounds of a 50 ms real sleep plus a 200 ms main-looper idle give about 0.5 s of real
     * time and 2 s of looper time. The sleeps let backend threads answer, and idleFor runs
     * whatever they posted. A reply slower than this leaves the assertions looking at partial
     * data.
     */
    static void settle() throws InterruptedException {
        for (int i = 0; i < 10; i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
        }
    }
}
