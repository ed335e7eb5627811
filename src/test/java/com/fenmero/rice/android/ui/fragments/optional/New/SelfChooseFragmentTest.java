package com.fenmero.rice.android.ui.fragments.optional.New;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.fragment.app.FragmentActivity;
import com.fenmero.rice.android.ui.fragments.fortune.New.HomeFragmentTest;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import stubs.backend.BackendServer;

/** The older watchlist tab in a plain FragmentActivity, fed by the backend stand-in. */
@RunWith(RobolectricTestRunner.class)
public class SelfChooseFragmentTest {

    @After
    public void stopBackend() {
        BackendServer.stop();
    }

    @Test
    public void listsTheSignedInUsersPublicAndPrivateFunds() throws Exception {
        HomeFragmentTest.signIn(BackendServer.start());
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        activity.getSupportFragmentManager().beginTransaction()
                .add(android.R.id.content, SelfChooseFragment.newInstance()).commitNow();
        View root = activity.getWindow().getDecorView();
        List<String> shown = new ArrayList<>();
        for (int i = 0; i < 100 && !(shown.contains("远航价值一号") && shown.contains("稳健成长混合")); i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
            root.layout(0, 0, 1080, 1920);
            shown.clear();
            texts(root, shown);
        }
        // the private tab (simu P00011) and the public tab (000101, 000201) of users.json's watchlist
        assertTrue(shown.toString(), shown.contains("远航价值一号"));
        assertTrue(shown.toString(), shown.contains("稳健成长混合") && shown.contains("安心纯债A"));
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
