/*
 * Tests the asset-proof result screen under Robolectric against the stub backend. With the test
 * user logged in, the screen should show the stored proof's kind, date and two pictures, and hide
 * its state layout. Tapping the second picture starts ShowImageActivity with all picture URLs and
 * opens its pager at that position; the pager's delete button finishes it. When signed out, the
 * screen shows its empty text and sets no adapter.
 */
package com.fenmero.rice.android.ui.mine.certification.assetproof;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import androidx.viewpager.widget.ViewPager;

import com.fenmero.rice.android.api.body.login.LoginPassword;
import com.fenmero.rice.android.ui.fragments.fortune.New.HomeFragmentTest;
import com.fenmero.rice.android.ui.mine.certification.ShowImageActivity;
import com.solnotor.gslicai.R;

import com.fenmero.rice.android.ui.mine.UserCenterActivityTest;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

import stubs.backend.BackendServer;
import unnamed.ApiClient;
import unnamed.AppPreferences;

/**
 * The asset-proof result (opened by its intent: its caller, the user centre, is not in the build)
 * shows the signed-in user's proof from the backend, and a tap on a picture opens the pager of
 * all of them at that picture.
 */
@RunWith(RobolectricTestRunner.class)
public class AssetProofResultActivityTest {

    @Before
    public void start() {
        BackendServer.start();
    }

    @After
    public void stopBackend() {
        UserCenterActivityTest.idleMainLooper();
        BackendServer.stop();
    }

    @Test
    public void showsTheProofAndOpensItsPictures() throws InterruptedException {
        // A lighter sign-in than UserCenterActivityTest.signIn: no phone preference is set and the
        // route's static state is not reset.
        ApiClient.getFundService().rxLoginPassword(new LoginPassword("13800000001", "rice1234")).blockingFirst();
        AppPreferences.setLogin(true);
        AssetProofResultActivity result = Robolectric.buildActivity(AssetProofResultActivity.class).setup().get();
        HomeFragmentTest.settle();
        assertEquals("金融资产证明", result.tvProofType.getText().toString());
        assertEquals("2027-06-30", result.tvProofDate.getText().toString());
        assertEquals(2, result.gridView.getAdapter().getCount());
        // The state layout is hidden once the proof's data is shown.
        assertEquals(View.GONE, result.gsStateLayout.getVisibility());

        // Position 1 is the second picture; a null view is passed since only the position matters
        // to the check below.
        result.gridView.performItemClick(null, 1, 1);
        Intent pictures = shadowOf(result).getNextStartedActivity();
        // pic_list holds the URLs of all pictures in grid order, so index 1 is the tapped picture.
        List<String> urls = pictures.getStringArrayListExtra("pic_list");
        assertTrue(urls.get(1).endsWith("/img/proof/asset_2.png"));
        ShowImageActivity pager = Robolectric.buildActivity(ShowImageActivity.class, pictures).setup().get();
        // The pager opens at the tapped position, 1.
        assertEquals(1, ((ViewPager) pager.findViewById(R.id.vp_showpic)).getCurrentItem());
        pager.findViewById(R.id.bt_delpic).performClick();
        assertTrue(pager.isFinishing());
    }

    @Test
    public void signedOutShowsNoProof() throws InterruptedException {
        // The backend is running but nobody is logged in, so the screen has no proof to load.
        AssetProofResultActivity result = Robolectric.buildActivity(AssetProofResultActivity.class).setup().get();
        HomeFragmentTest.settle();
        assertEquals("暂无信息", result.tvProofDate.getText().toString());
        // No adapter is set when there is no proof, so the grid stays empty.
        assertEquals(null, result.gridView.getAdapter());
    }
}
