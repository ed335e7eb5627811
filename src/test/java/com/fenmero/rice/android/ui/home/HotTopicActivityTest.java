/*
 * Checks the hot-topic screen that a wake-up link for main page 11 opens: its title, the list
 * fragment in its container holding three topics, and the first row's name, type and date. It uses
 * the shared settle() from GsResearchActivityTest to wait for the backend.
 */
package com.fenmero.rice.android.ui.home;

import static com.fenmero.rice.android.ui.home.GsResearchActivityTest.settle;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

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
public class HotTopicActivityTest {

    @Before
    public void startBackend() {
        BackendServer.start();
    }

    @After
    public void stopBackend() {
        BackendServer.stop();
    }

    @Test
    public void wakeUpLinkOpensHotTopicsOfPrivateFunds() throws InterruptedException {
        // a web page's wake-up link naming main page 11 opens the hot topics
        Intent next = MainActivityTest.wakeUpLinkTo(11);
        assertEquals(HotTopicActivity.class.getName(), next.getComponent().getClassName());

        HotTopicActivity topics = Robolectric.buildActivity(HotTopicActivity.class, next).setup().visible().get();
        settle();
        assertEquals("热门专题", topics.navigationLayout.getTitle().toString());
        // The list fragment sits directly in fl_container rather than in a pager, so it is found
        // by container id.
        HotTopicFragment list = (HotTopicFragment) topics.getSupportFragmentManager().findFragmentById(R.id.fl_container);
        // only the private-fund ("simu") topics, newest first
        assertEquals(3, list.items.size());
        // With newest first, index 2 is the oldest topic, so this checks the order as well as the
        // count.
        assertEquals("CTA策略的危机阿尔法", list.items.get(2).getTitle1());
        View first = list.lvPaper.getChildAt(0);
        assertEquals("年末资产配置", ((TextView) first.findViewById(R.id.tv_name)).getText().toString());
        assertEquals("私募证券", ((TextView) first.findViewById(R.id.tv_paper_type)).getText().toString());
        // Topic rows show the date only, without a time.
        assertEquals("2026-12-12", ((TextView) first.findViewById(R.id.tv_paper_time)).getText().toString());
    }
}
