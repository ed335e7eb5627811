/*
 * Opens AboutActivity against the local backend and checks what its base class gives it: the title
 * in the navigation bar, the list inside the content container, the team row's link, and the back
 * item. The backend is started before each test and stopped after it, so the screen's requests
 * always have a server to answer them.
 */
package com.fenmero.rice.android.ui.about;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.solnotor.gslicai.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import stubs.backend.BackendServer;

@RunWith(RobolectricTestRunner.class)
public class AboutActivityTest {

    @Before
    public void startBackend() {
        BackendServer.start();
    }

    @After
    public void stopBackend() {
        BackendServer.stop();
    }

    @Test
    public void startsInNavigationBaseAndOpensTeamPage() {
        AboutActivity about = Robolectric.buildActivity(AboutActivity.class).setup().visible().get();
        // Idling lets posted layout and data work finish before the views are read.
        shadowOf(Looper.getMainLooper()).idle();

        // The base puts the manifest label into the navigation bar and the list into its container.
        assertEquals("关于我们", about.navigationLayout.getTitle());
        assertTrue(about.findViewById(R.id.navigation_layout).isShown());
        RecyclerView list = about.listHelper.getRecyclerView();
        // The list sits two levels under the content container, with one wrapper between them.
        assertEquals(about.contentContainer, list.getParent().getParent());

        // The team entry is the third row, so this index ties the test to the row order.
        View teamRow = list.getChildAt(2);
        assertEquals("团队介绍", ((TextView) teamRow.findViewById(R.id.title)).getText().toString());
        teamRow.performClick();
        Intent next = shadowOf(about).getNextStartedActivity();
        // Only the end of the path is checked, so any base URL passes.
        assertTrue(next.getStringExtra("url").endsWith("/licai/account/about"));

        // The base's back item closes the screen.
        about.navigationLayout.getChildAt(1).performClick();
        // isFinishing turns true as soon as finish is called, so no further lifecycle step is
        // needed.
        assertTrue(about.isFinishing());
    }
}
