/*
 * Robolectric test of the fixed-income knowledge screen, with the backend serving 33 articles. The
 * newest article becomes the banner, and the list holds the rest of the first page. Selecting past
 * the end loads the next page, which must continue after the 30 rows already fetched. A set of
 * content ids checks that paging neither repeats nor drops a row.
 */
package com.fenmero.rice.android.ui.home.solidcharge;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.fenmero.rice.android.bean.home.KnowledgeBean;
import com.fenmero.rice.android.ui.fragments.fortune.New.HomeFragmentTest;
import com.solnotor.gslicai.R;

import java.util.HashSet;
import java.util.Set;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import stubs.backend.BackendServer;

@RunWith(RobolectricTestRunner.class)
public class KnowledgeActivityTest {

    @Before
    public void startBackend() {
        BackendServer.start();
    }

    @After
    public void stopBackend() {
        BackendServer.stop();
    }

    @Test
    public void firstArticleIsTheBannerAndTheRestPageWithoutLosingOrRepeatingRows() throws InterruptedException {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), KnowledgeActivity.class);
        KnowledgeActivity knowledge = Robolectric.buildActivity(KnowledgeActivity.class, intent).setup().visible().get();
        HomeFragmentTest.settle();
        assertEquals("固收知识讲堂", knowledge.navigationLayout.getTitle().toString());
        assertEquals(View.VISIBLE, knowledge.bannerView.getVisibility());
        // the newest of 33 articles is the banner; the list shows the other 29 of the first page
        assertEquals(29, knowledge.beans.size());
        View first = knowledge.mLv.getChildAt(1);
        assertEquals("信用评级入门（第32讲）", ((TextView) first.findViewById(R.id.tv_paper_title)).getText().toString());

        // the next page starts after the 30 already fetched: the last 3, no row lost or repeated
        knowledge.mLv.setSelection(knowledge.beans.size());
        HomeFragmentTest.settle();
        // 29 + 3 = 32.
        assertEquals(32, knowledge.beans.size());
        Set<Integer> ids = new HashSet<>();
        for (KnowledgeBean bean : knowledge.beans) {
            ids.add(bean.getContent_id());
        }
        // 32 distinct ids means no row repeats. The absence of 1033 means the banner article is
        // not in the list, and 1001 comes last, as the oldest article.
        assertEquals(32, ids.size());
        assertFalse(ids.contains(1033));
        assertEquals(1001, knowledge.beans.get(31).getContent_id());
    }
}
