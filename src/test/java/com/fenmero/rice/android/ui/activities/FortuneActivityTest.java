/*
 * Runs the older home screen, FortuneActivity, against the local backend and checks what its list
 * adapter holds and draws: banner ads, headlines, function entries, product groups and, once
 * signed in, the user's subscription orders. The activity hosts one fragment whose RecyclerView
 * uses a FortuneAdapter. loaded waits until the products arrive and the state view hides, then
 * lays the list out at a fixed size so that rows have real heights. The guest and signed-in runs
 * differ in masked figures and in where a product tap leads. The offline test loads once, then
 * cuts both the network and the backend and loads again, so the second screen can only show
 * earlier data.
 */
package com.fenmero.rice.android.ui.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.fenmero.rice.android.api.entity.ad.AdEntity;
import com.fenmero.rice.android.api.entity.homepage.ADHeadline;
import com.fenmero.rice.android.api.entity.homepage.HomePage;
import com.fenmero.rice.android.bean.home.fortune.RecommendedProductInfo;
import com.fenmero.rice.android.ui.fragments.fortune.adapter.FortuneAdapter;
import com.fenmero.rice.android.ui.fragments.fortune.New.HomeFragmentTest;
import com.fenmero.rice.android.ui.home.msg.MsgCenterActivity;
import com.fenmero.rice.android.ui.login.mvpregister.RegisterFistActivity;
import com.solnotor.gslicai.R;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.Set;
import java.util.TreeSet;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowNetworkInfo;

import stubs.backend.BackendServer;

@RunWith(RobolectricTestRunner.class)
public class FortuneActivityTest {

    @Before
    public void startBackend() {
        BackendServer.start();
    }

    @After
    public void stopBackend() {
        BackendServer.stop();
    }

    @Test
    public void theOlderHomeShowsWhatTheBackendServesWithNoEmptyRowAndItsMessageButtonOpensTheMessages() throws InterruptedException {
        // nothing in the program opens it: the host starts it by its intent
        FortuneActivity screen = Robolectric.buildActivity(FortuneActivity.class, new Intent()).setup().get();
        // This blocks until every section has answered; the adapter's fields are then read
        // directly.
        FortuneAdapter adapter = loaded(screen);

        List<String> banner = new ArrayList<>();
        for (AdEntity ad : adapter.ads) {
            banner.add(ad.getId());
        }
        // The banner ids come in the order the backend serves them.
        assertEquals(List.of("F1", "F2"), banner);
        List<String> headlines = new ArrayList<>();
        for (ADHeadline.ResultsBean h : adapter.headlines) {
            headlines.add(h.getInfo().getTopic() + " " + h.getInfo().getTitle());
        }
        assertEquals(List.of("头条 央行开展万亿元MLF操作", "研究 12月宏观月报：内需修复节奏放缓"), headlines);
        List<String> functions = new ArrayList<>();
        for (HomePage.FunctionsBean f : adapter.homePage.getFunctions()) {
            functions.add(f.getName());
        }
        assertEquals(List.of("每月精选", "直播间"), functions);
        // A TreeSet is used because only which group names appear is checked, not their order; set
        // equality holds against Set.of.
        Set<String> groups = new TreeSet<>();
        for (RecommendedProductInfo.DataProductInfo g : adapter.products) {
            groups.add(g.getGroup_name());
        }
        assertEquals(Set.of("热销私募", "热销公募"), groups);
        // the one section whose list the page draws is "FOF", and it leaves that one to its products: no row is left empty
        RecyclerView rows = screen.findViewById(R.id.recycler_view_fortune);
        // Every laid-out row must have some height, since a zero-height row would be an empty
        // section.
        for (int i = 0; i < rows.getChildCount(); i++) {
            assertTrue("row " + i, rows.getChildAt(i).getHeight() > 0);
        }
        assertEquals("FOF", adapter.homePage.getHomelist().get(0).getSection());
        // a guest sees the products' figures masked, and a tap on a product asks him to register first
        View product = ((RecyclerView) screen.findViewById(R.id.fortune_recycler_view)).getChildAt(0);
        // A guest's figure reads as the label, a space and --.
        assertEquals("近一年 --", figure(product));
        product.performClick();
        assertEquals(RegisterFistActivity.class.getName(), shadowOf(screen).getNextStartedActivity().getComponent().getClassName());

        // This is the message icon in the title bar.
        screen.findViewById(R.id.iv_title_bar_msg).performClick();
        assertEquals(MsgCenterActivity.class.getName(), shadowOf(screen).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void aSignedInQualifiedUserSeesTheFiguresAndTheRowOfHisBookings() throws Exception {
        // The base URL is needed both to sign in and to build the expected detail link.
        String base = BackendServer.start();
        // Signing in before the activity is built means its first load already runs as the
        // signed-in user.
        HomeFragmentTest.signIn(base);
        FortuneActivity screen = Robolectric.buildActivity(FortuneActivity.class, new Intent()).setup().get();
        FortuneAdapter adapter = loaded(screen);

        // The orders fill a row, and one of its texts is the pay button.
        assertTrue(adapter.subscriptionOrders.getOrders().size() > 0);
        assertTrue(texts(screen.findViewById(R.id.recycler_view_fortune)).contains("立即支付"));
        View product = ((RecyclerView) screen.findViewById(R.id.fortune_recycler_view)).getChildAt(0);
        // Once signed in, the figure is no longer masked.
        assertFalse(figure(product).endsWith(" --"));
        // a tap opens the product's detail page
        product.performClick();
        // The detail link is built on the backend's base URL together with the product's code.
        assertEquals(base + "/licai/public/detail?code=000101", shadowOf(screen).getNextStartedActivity().getStringExtra("url"));
    }

    @Test
    public void offlineTheOlderHomeShowsWhatItLastLoaded() throws InterruptedException {
        // The first load runs online; its results are what the offline screen must show later.
        loaded(Robolectric.buildActivity(FortuneActivity.class, new Intent()).setup().get());
        ConnectivityManager manager = (ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE);
        // Both the network state and the server are taken away, so the next screen cannot fetch
        // anything.
        shadowOf(manager).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.DISCONNECTED,
                ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.DISCONNECTED));
        BackendServer.stop();

        // This is a fresh activity, and its sections are counted rather than compared item by
        // item.
        FortuneAdapter adapter = loaded(Robolectric.buildActivity(FortuneActivity.class, new Intent()).setup().get());
        // There are two of each, the same counts that the online test sees.
        assertEquals(2, adapter.ads.size());
        assertEquals(2, adapter.headlines.size());
        assertEquals(2, adapter.homePage.getFunctions().size());
        assertEquals(2, adapter.products.size());
    }

    /** The list's adapter once every section has answered (the state page hidden). */
    static FortuneAdapter loaded(FortuneActivity screen) throws InterruptedException {
        // The first fragment is the page that holds the list.
        Fragment page = screen.getSupportFragmentManager().getFragments().get(0);
        RecyclerView list = page.getView().findViewById(R.id.recycler_view_fortune);
        FortuneAdapter adapter = (FortuneAdapter) list.getAdapter();
        // Polls at most 60 rounds, each a real 50 ms sleep for network threads plus 100 ms of
        // looper time, about 3 s of real waiting in all. It stops once products is set and the
        // state view is no longer visible; if the limit is reached it returns anyway and the
        // callers' asserts fail.
        for (int i = 0; i < 60 && (adapter.products == null || page.getView().findViewById(R.id.state_view_fortune).getVisibility() == View.VISIBLE); i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        }
        // An exact 1080 by 20000 pixel measure gives every row room to lay out, so all rows exist
        // as children and report their heights.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 20000);
        return adapter;
    }

    static String figure(View product) {
        // Joins the first figure's label and value with one space.
        return ((TextView) product.findViewById(R.id.tv_first_title)).getText() + " "
                + ((TextView) product.findViewById(R.id.tv_first_value)).getText();
    }

    /**
     * Collects the text of every TextView under the view, depth first and in child order; views
     * that are neither text nor groups add nothing.
     */
    public static List<String> texts(View view) {
        List<String> out = new ArrayList<>();
        if (view instanceof TextView) {
            out.add(((TextView) view).getText().toString());
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                out.addAll(texts(((ViewGroup) view).getChildAt(i)));
            }
        }
        return out;
    }
}
