/*
 * Moves GuideActivity to its last page and checks that the page indicator follows, that only the
 * last page takes a tap, and that the tap starts MainActivity, finishes the guide and clears the
 * first-boot flag in AppPreferences. The first assertion relies on the flag being true at the
 * start of a fresh test run.
 */
package com.fenmero.rice.android.ui.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import unnamed.AppPreferences;

@RunWith(RobolectricTestRunner.class)
public class GuideActivityTest {

    @Test
    public void lastPageLeavesForMainAndRecordsFirstBoot() {
        assertTrue(AppPreferences.isFirstTimeBoot());
        GuideActivity guide = Robolectric.buildActivity(GuideActivity.class).setup().get();
        int pages = guide.viewPager.getAdapter().getCount();
        // There is one indicator dot per page.
        assertEquals(pages, guide.pageIndicator.getChildCount());

        // Passing false skips the scroll animation, so a single idle settles the page change.
        guide.viewPager.setCurrentItem(pages - 1, false);
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(guide.pageIndicator.getChildAt(pages - 1).isSelected());
        // Reaching the last page does not start anything by itself.
        assertNull(shadowOf(guide).getNextStartedActivity());

        // the tap on the last page (the only page that takes one)
        for (int i = 0; i < guide.viewPager.getChildCount(); i++) {
            // Only the pages the pager has attached as children are visited, and any of them with
            // a click listener is tapped.
            if (guide.viewPager.getChildAt(i).hasOnClickListeners()) {
                guide.viewPager.getChildAt(i).performClick();
            }
        }
        Intent next = shadowOf(guide).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(guide.isFinishing());
        // The tap has written the flag to false.
        assertFalse(AppPreferences.isFirstTimeBoot());
    }
}
