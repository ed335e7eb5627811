package com.fenmero.rice.android.ui.fragments;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;

import com.fenmero.rice.android.api.API;
import com.fenmero.rice.android.ui.activities.WebBrowseActivity;

import java.io.InputStream;
import java.net.URL;
import java.nio.charset.StandardCharsets;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import stubs.backend.BackendServer;
import unnamed.Router;

@RunWith(RobolectricTestRunner.class)
public class WebViewFragmentTest {

    @Before
    public void startBackend() {
        BackendServer.start();
    }

    @After
    public void stopBackend() {
        BackendServer.stop();
    }

    @Test
    public void routerPathOpensInBrowsePageFromBackend() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        Router.navigate(app, "/licai/fund-library", null);
        Intent opened = shadowOf(app).getNextStartedActivity();
        assertEquals(WebBrowseActivity.class.getName(), opened.getComponent().getClassName());

        WebBrowseActivity activity = Robolectric.buildActivity(WebBrowseActivity.class, opened).setup().get();
        String url = shadowOf(activity.webViewFragment.webViewProvider.getWebView()).getLastLoadedUrl();
        assertEquals(API.getWebBaseUrl() + "/licai/fund-library", url);
        assertTrue(activity.webViewFragment.mContainer.getChildAt(0) == activity.webViewFragment.webViewProvider.getWebView());
        try (InputStream in = new URL(url).openStream()) {
            assertTrue(new String(in.readAllBytes(), StandardCharsets.UTF_8).contains("<html"));
        }
    }

    @Test
    public void tabPageLoadsItsPathAndHasNoBackButton() {
        WebBrowseActivity activity = Robolectric.buildActivity(WebBrowseActivity.class).setup().get();
        WebViewFragment tab = WebViewFragment.newInstanceWithNav("/licai/info", false);
        activity.getSupportFragmentManager().beginTransaction().replace(android.R.id.content, tab).commitNow();
        assertEquals(API.getWebBaseUrl() + "/licai/info",
                shadowOf(tab.webViewProvider.getWebView()).getLastLoadedUrl());
        assertEquals(android.view.View.GONE, tab.backButton.getVisibility());
    }
}
