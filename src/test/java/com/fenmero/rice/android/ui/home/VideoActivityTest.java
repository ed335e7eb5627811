/*
 * Opens the video screen through a wake-up link for main page 9. The hot tab must show 10 videos,
 * then 12 after requestVideoPage. The roadshow tab at pager position 2 must load its own three
 * titles, and a row click must start a page whose URI contains video.html. The file has its own
 * private settle(), the same as GsResearchActivityTest's.
 */
package com.fenmero.rice.android.ui.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import com.fenmero.rice.android.api.entity.homepage.VideoBean;
import com.fenmero.rice.android.ui.activities.MainActivityTest;
import com.fenmero.rice.android.ui.fragments.video.TabVideoFragment;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import stubs.backend.BackendServer;
import unnamed.VideoListAdapter;

@RunWith(RobolectricTestRunner.class)
public class VideoActivityTest {

    @Before
    public void startBackend() {
        BackendServer.start();
    }

    @After
    public void stopBackend() {
        BackendServer.stop();
    }

    @Test
    public void wakeUpLinkOpensVideoTabsEachListingItsVideosPageAfterPage() throws InterruptedException {
        // main page 9 is the video screen
        Intent next = MainActivityTest.wakeUpLinkTo(9);
        assertEquals(VideoActivity.class.getName(), next.getComponent().getClassName());

        VideoActivity screen = Robolectric.buildActivity(VideoActivity.class, next).setup().visible().get();
        assertEquals("视频", ((TextView) screen.navigationLayout.titleView).getText().toString());
        settle();
        // TabVideoFragment is the first fragment and holds each tab's fragment as a field.
        TabVideoFragment tabs = (TabVideoFragment) screen.getSupportFragmentManager().getFragments().get(0);
        // the hot tab: a first page of 10, then the last 2 when the list asks for more
        assertEquals(10, tabs.hotFragment.videoAdapter.getData().size());
        assertEquals("热门视频1", tabs.hotFragment.videoAdapter.getData().get(0).getTitle());
        // Asks for the next page directly instead of scrolling. The second page is appended to the
        // first.
        tabs.hotFragment.requestVideoPage();
        settle();
        // 10 from the first page plus 2 from the second gives 12.
        assertEquals(12, tabs.hotFragment.videoAdapter.getData().size());
        // choosing the roadshow tab loads its own list
        tabs.mViewPager.setCurrentItem(2);
        // The wait lets the roadshow tab's own request answer before its adapter is read.
        settle();
        assertEquals(List.of("路演视频1", "路演视频2", "路演视频3"), titles(tabs.roadShowFragment.adapter));
        // a row opens the video's page
        tabs.roadShowFragment.adapter.getOnItemClickListener().onItemClick(tabs.roadShowFragment.adapter, null, 0);
        Intent page = shadowOf(screen).getNextStartedActivity();
        // The full URI is the assertion message, so a failure prints the intent that was started.
        assertTrue(page.toUri(0), page.toUri(0).contains("video.html"));
    }

    /**
     * Collects titles in adapter order, so a single list comparison checks both the content and
     * the order.
     */
    private static List<String> titles(VideoListAdapter adapter) {
        List<String> out = new ArrayList<>();
        for (VideoBean v : adapter.getData()) {
            out.add(v.getTitle());
        }
        return out;
    }

    /**
     * The same wait loop as GsResearchActivityTest.settle(): about 0.5 s of real sleep and 2 s of
     * main-looper time.
     */
    private static void settle() throws InterruptedException {
        for (int i = 0; i < 10; i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
        }
    }
}
