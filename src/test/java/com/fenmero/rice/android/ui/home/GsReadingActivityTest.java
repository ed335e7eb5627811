/*
 * Exercises the reading channel end to end under Robolectric, with the local backend started
 * before and stopped after each test. A wake-up link for main page 10 must resolve to
 * GsReadingActivity. The activity is then built with that intent, and settle() lets the backend
 * replies reach the main looper. The test checks the pager's four tabs and the rows of the first
 * two. Tab fragments are looked up by the tag the pager adapter gives them, so page() depends on
 * the pager's view id and the tab position.
 */
package com.fenmero.rice.android.ui.home;

import static com.fenmero.rice.android.ui.home.GsResearchActivityTest.settle;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.fenmero.rice.android.ui.activities.MainActivityTest;
import com.solnotor.gslicai.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import stubs.backend.BackendServer;

@RunWith(RobolectricTestRunner.class)
public class GsReadingActivityTest {

    @Before
    public void startBackend() {
        BackendServer.start();
    }

    @After
    public void stopBackend() {
        BackendServer.stop();
    }

    @Test
    public void wakeUpLinkOpensReadingChannelWithEachTabsArticles() throws InterruptedException {
        // a web page's wake-up link naming main page 10 opens the reading channel
        Intent next = MainActivityTest.wakeUpLinkTo(10);
        // The route is checked before the activity is built, so a wrong target fails here rather
        // than at a later view lookup.
        assertEquals(GsReadingActivity.class.getName(), next.getComponent().getClassName());

        // setup() runs create, start and resume, and visible() attaches the window. Both are
        // needed so the ListView lays out rows and getChildAt returns them.
        GsReadingActivity reading = Robolectric.buildActivity(GsReadingActivity.class, next).setup().visible().get();
        // Without this wait the article request has not answered yet, and items would still be
        // empty.
        settle();
        assertEquals(4, reading.vpReading.getAdapter().getCount());
        // the news tab shows its five articles, the time of day under each
        GsReadingFragment news = page(reading, 0);
        assertEquals(5, news.items.size());
        assertEquals(View.GONE, news.gsStateLayout.getVisibility());
        // Child 0 is already an article row, because this list has no header (unlike the research
        // list).
        View first = news.lvPaper.getChildAt(0);
        assertEquals("央行开展万亿元MLF操作", ((TextView) first.findViewById(R.id.tv_paper_title)).getText().toString());
        // News rows show only the time, while the economy rows below show date and time, so the
        // format differs by tab.
        assertEquals("09:30", ((TextView) first.findViewById(R.id.tv_paper_time)).getText().toString());

        // the economy tab holds only economy articles, dated
        reading.vpReading.setCurrentItem(1);
        // The wait after switching lets the second tab's list load and lay out before its rows are
        // read.
        settle();
        GsReadingFragment economy = page(reading, 1);
        assertEquals(3, economy.items.size());
        View row = economy.lvPaper.getChildAt(0);
        assertEquals("中央经济工作会议要点解读", ((TextView) row.findViewById(R.id.tv_paper_title)).getText().toString());
        assertEquals("2026-12-13 20:00", ((TextView) row.findViewById(R.id.tv_paper_time)).getText().toString());
    }

    /**
     * Fragments added by a FragmentPagerAdapter are tagged "android:switcher:<pager
     * id>:<position>". Position 1, for example, gives "android:switcher:" + R.id.vp_reading +
     * ":1". If no fragment has that tag, null passes through the cast and the caller fails on its
     * first field access.
     */
    private static GsReadingFragment page(GsReadingActivity reading, int position) {
        Fragment f = reading.getSupportFragmentManager().findFragmentByTag("android:switcher:" + R.id.vp_reading + ":" + position);
        return (GsReadingFragment) f;
    }
}
