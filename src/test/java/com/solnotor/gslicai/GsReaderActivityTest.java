/*
 * Follows a category label on the main screen into GsReaderActivity and pages through that
 * category's articles from the BackendServer. It reuses GsMainActivityTest.open and settle, finds
 * the tab's ListView through list, and calls loadPage on the tab's fragment to fetch each further
 * page.
 */
package com.solnotor.gslicai;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.solnotor.gslicai.fragments.ReaderFragmet;
import com.solnotor.gslicai.widget.LoadMoreListener;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import stubs.backend.BackendServer;

@RunWith(RobolectricTestRunner.class)
public class GsReaderActivityTest {

    @Before
    public void startBackend() {
        BackendServer.start();
    }

    @After
    public void stopBackend() {
        BackendServer.stop();
    }

    private static ListView list(GsReaderActivity reader, int page) {
        // Returns the reader_listview of the first ReaderFragmet that has a view, provided the
        // pager's current item is page; otherwise null.
        for (Fragment f : reader.getSupportFragmentManager().getFragments()) {
            if (f instanceof ReaderFragmet && f.getView() != null
                    && ((ViewPager) reader.findViewById(R.id.reader_pager)).getCurrentItem() == page) {
                return f.getView().findViewById(R.id.reader_listview);
            }
        }
        return null;
    }

    @Test
    public void categoryLabelOpensTheReaderOnItsTabAndPagesItsArticles() throws InterruptedException {
        GsMainActivity main = GsMainActivityTest.open();
        main.findViewById(R.id.home_caijing).performClick();
        Intent next = shadowOf(main).getNextStartedActivity();
        assertEquals(GsReaderActivity.class.getName(), next.getComponent().getClassName());
        // The default -10 makes a missing index extra fail the check.
        assertEquals(1, next.getIntExtra("index", -10));

        GsReaderActivity reader = Robolectric.buildActivity(GsReaderActivity.class, next).setup().visible().get();
        GsMainActivityTest.settle();
        ViewPager pager = reader.findViewById(R.id.reader_pager);
        // Six category tabs, opened on the one the index extra named.
        assertEquals(6, pager.getAdapter().getCount());
        assertEquals(1, pager.getCurrentItem());
        ListView articles = list(reader, 1);
        assertEquals(View.VISIBLE, articles.getVisibility());
        // the first page holds 10 of the 12 economy articles, newest first
        assertEquals(10, articles.getAdapter().getCount());
        assertEquals("消费数据稳步修复", ((TextView) articles.getAdapter().getView(0, null, articles).findViewById(R.id.reader_title)).getText().toString());

        // For a position already created, FragmentPagerAdapter.instantiateItem returns the
        // attached fragment rather than a new one, so loading on it updates the shown list; each
        // loadPage call asks for the next page and settle lets it arrive.
        ReaderFragmet economy = (ReaderFragmet) ((androidx.fragment.app.FragmentPagerAdapter) pager.getAdapter()).instantiateItem(pager, 1);
        ((LoadMoreListener) economy).loadPage();
        GsMainActivityTest.settle();
        // The second page adds the remaining 2 articles to the 10 already shown.
        assertEquals(12, articles.getAdapter().getCount());
        // a page past the end says there is no more
        economy.loadPage();
        GsMainActivityTest.settle();
        assertEquals(12, articles.getAdapter().getCount());
        assertEquals("已经没有更多数据啦", ShadowToast.getTextOfLatestToast());
    }
}
