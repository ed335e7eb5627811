package com.fenmero.rice.android.ui.fragments.optional.New;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;
import com.fenmero.rice.android.ui.fragments.optional.New.sub.PrivateFundFragment;
import com.fenmero.rice.android.ui.fragments.optional.New.sub.PublicFundFragment;
import com.solnotor.gslicai.R;
import com.fenmero.rice.android.ui.fragments.fortune.New.HomeFragmentTest;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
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
        HomeFragmentTest.signIn(BackendServer.start());
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        tab = SelfChooseFragment.newInstance();
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, tab).commitNow();
        View root = activity.getWindow().getDecorView();
        settle(root, shown, true, names);
        return root;
    }

    /** Lays the screen out until shown holds (present true) or lacks (false) the names. */
    private static void settle(View root, List<String> shown, boolean present, String... names) throws Exception {
        for (int i = 0; i < 100 && (i == 0 || present != shown.containsAll(Arrays.asList(names))); i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
            root.layout(0, 0, 1080, 1920);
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
                privateList = f.getView().findViewById(R.id.rv_data);
            }
        }
        ((ViewGroup) privateList).getChildAt(0).findViewById(R.id.tv_optional).performClick();
        settle(root, shown, false, "远航价值一号");
        assertFalse(shown.toString(), shown.contains("远航价值一号"));
        assertEquals("已取消自选", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void aPublicRowOpensThatFundsDetailPage() throws Exception {
        List<String> shown = new ArrayList<>();
        showTab(shown, "稳健成长混合");
        RecyclerView publicList = null;
        for (Fragment f : tab.getChildFragmentManager().getFragments()) {
            if (f instanceof PublicFundFragment) {
                publicList = f.getView().findViewById(R.id.rv_data);
            }
        }
        publicList.getChildAt(0).performClick();
        String code = ((FavoriteAdapter) publicList.getAdapter()).getItem(0).fundCode;
        Intent detail = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(BackendServer.start() + "/licai/public/detail?code=" + code, detail.getStringExtra(Router.KEY_URL));
    }

    @Test
    public void anEmptyWatchlistShowsTheAddCard() throws Exception {
        HomeFragmentTest.signIn(BackendServer.start());
        ApiClient.getFundService().rxThrowFavorite("P00011", "").blockingFirst();
        ApiClient.getFundService().rxDeleteFavorite("000101").blockingFirst();
        ApiClient.getFundService().rxDeleteFavorite("000201").blockingFirst();
        List<String> shown = new ArrayList<>();
        showTab(shown, "立即添加自选", "如何添加自选");
        assertTrue(shown.toString(), shown.contains("立即添加自选") && shown.contains("如何添加自选"));
    }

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
