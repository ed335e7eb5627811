/*
 * Robolectric tests for SelfChooseFragment in a bare FragmentActivity, always signed in through
 * HomeFragmentTest.signIn against a local BackendServer that is stopped after each test. showTab
 * starts the backend, signs in, and shows the tab. The private settle then repeatedly runs the
 * looper, lays the whole window out at 1080×1920 and rebuilds the shown list of texts until the
 * expected names appear or disappear. Tests change the watchlist either through the UI or directly
 * through ApiClient. They then check the private and public child pages, the sort page round trip,
 * and the empty-list card.
 */
package com.fenmero.rice.android.ui.fragments.optional.New;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;
import com.fenmero.rice.android.api.entity.optional.OptionalProductEnty;
import com.fenmero.rice.android.ui.activities.sort.SelfSortActivity;
import com.fenmero.rice.android.ui.fragments.optional.New.sub.PrivateFundFragment;
import com.fenmero.rice.android.ui.fragments.optional.New.sub.PublicFundFragment;
import com.solnotor.gslicai.R;
import com.fenmero.rice.android.ui.fragments.fortune.New.HomeFragmentTest;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.function.Supplier;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;
import stubs.backend.BackendServer;
import unnamed.ApiClient;
import unnamed.FavoriteAdapter;
import unnamed.Router;

/** The older watchlist tab in a plain FragmentActivity, fed by the backend stand-in. */
@RunWith(RobolectricTestRunner.class)
public class SelfChooseFragmentTest {

    @After
    public void stopBackend() {
        BackendServer.stop();
    }

    private SelfChooseFragment tab;

    /** Shows the tab to the signed-in user and waits until shown holds every name given. */
    private View showTab(List<String> shown, String... names) throws Exception {
        // Signing in comes first, so the tab's first requests already carry the session.
        HomeFragmentTest.signIn(BackendServer.start());
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        tab = SelfChooseFragment.newInstance();
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, tab).commitNow();
        View root = activity.getWindow().getDecorView();
        // present is true here, so this waits for all the names to appear.
        settle(root, shown, true, names);
        return root;
    }

    /** Lays the screen out until shown holds (present true) or lacks (false) the names. */
    private static void settle(View root, List<String> shown, boolean present, String... names) throws Exception {
        // i == 0 forces at least one round, so shown is filled even if its old contents already
        // meet the condition. With present false the loop ends once not all names are shown; for a
        // single name, that is once it is gone. The loop is capped at 100 rounds.
        for (int i = 0; i < 100 && (i == 0 || present != shown.containsAll(Arrays.asList(names))); i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            // An exact full-screen layout makes the lists bind their rows, since nothing else lays
            // the window out in these tests.
            root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
            root.layout(0, 0, 1080, 1920);
            // shown is rebuilt from scratch each round, so it reflects only the current screen.
            shown.clear();
            texts(root, shown);
        }
    }

    @Test
    public void listsTheSignedInUsersPublicAndPrivateFunds() throws Exception {
        List<String> shown = new ArrayList<>();
        showTab(shown, "远航价值一号", "稳健成长混合", "安心纯债A");
        // the private tab (simu P00011) and the public tab (000101, 000201) of users.json's watchlist
        assertTrue(shown.toString(), shown.contains("远航价值一号"));
        assertTrue(shown.toString(), shown.contains("稳健成长混合") && shown.contains("安心纯债A"));
    }

    @Test
    public void removingAPrivateFundTakesItOffTheWatchlist() throws Exception {
        List<String> shown = new ArrayList<>();
        View root = showTab(shown, "远航价值一号");
        View privateList = null;
        for (Fragment f : tab.getChildFragmentManager().getFragments()) {
            if (f instanceof PrivateFundFragment) {
                // The private child page's list is located among the tab's child fragments.
                privateList = f.getView().findViewById(R.id.rv_data);
            }
        }
        ((ViewGroup) privateList).getChildAt(0).findViewById(R.id.tv_optional).performClick();
        settle(root, shown, false, "远航价值一号");
        assertFalse(shown.toString(), shown.contains("远航价值一号"));
        assertEquals("已取消自选", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void theOrderAndPinSetOnTheSortPageComeBackToThePrivateList() throws Exception {
        List<String> shown = new ArrayList<>();
        View root = showTab(shown, "远航价值一号");
        OkHttpClient http = (OkHttpClient) ApiClient.getRetrofit().callFactory();
        // A second private fund is added to the watchlist on the server directly, and refreshData
        // then reloads the private page.
        http.newCall(new Request.Builder().url(BackendServer.start() + "/api/v1/data/favorite/optional/app")
                .post(RequestBody.create(MediaType.parse("application/json"), "{\"product\":[\"F00031\"]}")).build()).execute().close();
        child(PrivateFundFragment.class).refreshData();
        settle(root, shown, true, "稳盈固收增强三号");
        // A newly added fund is listed after the existing one, which is the order the sort page
        // later reverses.
        assertTrue(shown.toString(), shown.indexOf("远航价值一号") < shown.indexOf("稳盈固收增强三号"));

        // the sort icon opens the sort page; pinning the quasi-fixed fund there puts it ahead of the private-securities one
        root.findViewById(R.id.iv_sort).performClick();
        Intent sortIntent = shadowOf(tab.getActivity()).getNextStartedActivity();
        SelfSortActivity sort = Robolectric.buildActivity(SelfSortActivity.class, sortIntent).setup().visible().get();
        RecyclerView sortList = sort.findViewById(R.id.rv_data);
        // MeasureSpec value 0 means UNSPECIFIED, so the list measures to its content before the
        // fixed layout.
        sortList.measure(0, 0);
        sortList.layout(0, 0, 1080, 1920);
        // Position 1 is the fund that was just added; iv_top pins it, and tv_finish confirms the
        // sort.
        sortList.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.iv_top).performClick();
        sort.findViewById(R.id.tv_finish).performClick();
        // Each settle also rebuilds shown, but it is used here only to run the looper until the
        // sort page finishes.
        for (int i = 0; i < 20 && !sort.isFinishing(); i++) {
            settle(root, shown, true, "远航价值一号");
        }
        // Delivering RESULT_OK by hand is what triggers the tab to reload after the sort page.
        shadowOf(tab.getActivity()).receiveResult(sortIntent, Activity.RESULT_OK, null);
        // Waits while the pinned fund is still listed after the other one, at most 20 settles.
        for (int i = 0; i < 20 && shown.indexOf("稳盈固收增强三号") > shown.indexOf("远航价值一号"); i++) {
            settle(root, shown, true, "远航价值一号", "稳盈固收增强三号");
        }
        assertTrue(shown.toString(), shown.indexOf("稳盈固收增强三号") < shown.indexOf("远航价值一号"));
        root.findViewById(R.id.iv_sort).performClick();
        // Reopening the sort page hands over the current list as sort_data, whose first item must
        // now carry the pin.
        ArrayList<OptionalProductEnty> again = shadowOf(tab.getActivity()).getNextStartedActivity().getParcelableArrayListExtra("sort_data");
        assertTrue(again.get(0).isIs_top());
    }

    @Test
    public void sortingThePublicFundsByTheDaysChangePutsTheSmallestFirst() throws Exception {
        List<String> shown = new ArrayList<>();
        View root = showTab(shown, "稳健成长混合", "安心纯债A");
        // Before sorting, the mixed fund comes first; the day-change sort must reverse this.
        assertTrue(shown.toString(), shown.indexOf("稳健成长混合") < shown.indexOf("安心纯债A"));
        child(PublicFundFragment.class).getView().findViewById(R.id.ll_day_increase).performClick();
        settle(root, shown, true, "稳健成长混合", "安心纯债A");
        // 安心纯债A changed 0.02% on the day, 稳健成长混合 0.86%
        assertTrue(shown.toString(), shown.indexOf("安心纯债A") < shown.indexOf("稳健成长混合"));
    }

    /**
     * Returns the first child fragment of the given type, or null.
     */
    private <T extends Fragment> T child(Class<T> type) {
        for (Fragment f : tab.getChildFragmentManager().getFragments()) {
            if (type.isInstance(f)) {
                return type.cast(f);
            }
        }
        return null;
    }

    @Test
    public void aPublicRowOpensThatFundsDetailPage() throws Exception {
        List<String> shown = new ArrayList<>();
        showTab(shown, "稳健成长混合");
        RecyclerView publicList = child(PublicFundFragment.class).getView().findViewById(R.id.rv_data);
        publicList.getChildAt(0).performClick();
        // The code is read from the adapter's first item, so the expected URL follows whatever
        // fund the list puts first.
        String code = ((FavoriteAdapter) publicList.getAdapter()).getItem(0).fundCode;
        Intent detail = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(BackendServer.start() + "/licai/public/detail?code=" + code, detail.getStringExtra(Router.KEY_URL));
    }

    @Test
    public void anEmptyWatchlistShowsTheAddCard() throws Exception {
        HomeFragmentTest.signIn(BackendServer.start());
        // rxThrowFavorite removes the private fund and rxDeleteFavorite removes each public fund,
        // leaving the watchlist empty before the tab loads.
        ApiClient.getFundService().rxThrowFavorite("P00011", "").blockingFirst();
        ApiClient.getFundService().rxDeleteFavorite("000101").blockingFirst();
        ApiClient.getFundService().rxDeleteFavorite("000201").blockingFirst();
        List<String> shown = new ArrayList<>();
        showTab(shown, "立即添加自选", "如何添加自选");
        assertTrue(shown.toString(), shown.contains("立即添加自选") && shown.contains("如何添加自选"));
    }

    @Test
    public void aUserWithOnlyAPrivateFundSeesTheAddCardOnThePublicPage() throws Exception {
        HomeFragmentTest.signIn(BackendServer.start());
        ApiClient.getFundService().rxDeleteFavorite("000101").blockingFirst();
        ApiClient.getFundService().rxDeleteFavorite("000201").blockingFirst();
        List<String> shown = new ArrayList<>();
        View root = showTab(shown, "远航价值一号");
        // Switches the tab to the public page, which now has no funds.
        root.findViewById(R.id.rb_public_placement).performClick();
        // the card is looked up each time: the state layout makes its views when it first switches
        Supplier<View> addCard = () -> child(PublicFundFragment.class).getView().findViewById(R.id.add_favorite_layout);
        // The card is checked for null first because its views do not exist until the state layout
        // switches; capped at 40 settles.
        for (int i = 0; i < 40 && (addCard.get() == null || !addCard.get().isShown()); i++) {
            settle(root, shown, true, "远航价值一号");
        }
        assertTrue(addCard.get().isShown());
        // the private page still lists its fund, with its own state layout hidden
        assertTrue(shown.toString(), shown.contains("远航价值一号"));
        // The private page's state_view stays hidden because that page still has a fund.
        assertFalse(child(PrivateFundFragment.class).getView().findViewById(R.id.state_view).isShown());
    }

    /**
     * Unlike HomeFragmentTest.texts, this does not lay out lists; it relies on settle laying out
     * the whole window first.
     */
    private static void texts(View view, List<String> out) {
        if (view instanceof TextView) {
            out.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                texts(((ViewGroup) view).getChildAt(i), out);
            }
        }
    }
}
