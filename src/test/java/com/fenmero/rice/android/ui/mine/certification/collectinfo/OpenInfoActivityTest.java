/*
 * Tests the investor-information preview and its collection form. Each test signs in, follows
 * started intents from the user centre to OpenInfoActivity and then to GatherInvestorActivity, and
 * checks the fields. Drop-down choices go through the application's most recent popup window, and
 * dates through the DatePicker inside the most recent AlertDialog. The main looper is drained
 * before the backend stops.
 */
package com.fenmero.rice.android.ui.mine.certification.collectinfo;

import static com.fenmero.rice.android.ui.fragments.fortune.New.HomeFragmentTest.find;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.view.View;
import android.widget.DatePicker;
import android.widget.ListView;

import com.fenmero.rice.android.ui.fragments.fortune.New.HomeFragmentTest;
import com.fenmero.rice.android.ui.mine.UserCenterActivity;
import com.fenmero.rice.android.ui.mine.UserCenterActivityTest;
import com.solnotor.gslicai.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

import stubs.backend.BackendServer;

/**
 * The investor information: the personal centre opens its preview once it is collected, and the
 * preview's button opens the collection form, whose choices come from drop-down lists and a date
 * picker.
 */
@RunWith(RobolectricTestRunner.class)
public class OpenInfoActivityTest {
    /**
     * Milliseconds in a 365-day year. The 365L literal keeps the arithmetic in long, because the
     * product 31,536,000,000 would overflow int.
     */
    static final long YEAR = 365L * 24 * 60 * 60 * 1000;

    @Before
    public void start() {
        UserCenterActivityTest.signIn();
    }

    @After
    public void stopBackend() {
        UserCenterActivityTest.idleMainLooper();
        BackendServer.stop();
    }

    /** The date picker inside the dialog shown last. */
    public static DatePicker latestDatePicker() {
        // This searches the decor view of the last AlertDialog for a DatePicker. It fails if no
        // alert dialog has been shown.
        return find(ShadowAlertDialog.getLatestAlertDialog().getWindow().getDecorView(), DatePicker.class);
    }

    /** Picks the choice at position in the drop-down list shown last. */
    static void chooseInDropDown(int position) {
        // The popup's content view is cast straight to ListView. The position doubles as the item
        // id in the click.
        ListView list = (ListView) shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        list.performItemClick(null, position, position);
    }

    @Test
    public void thePreviewShowsTheCollectedInformationAndOpensTheForm() throws InterruptedException {
        UserCenterActivity center = Robolectric.buildActivity(UserCenterActivity.class).setup().get();
        HomeFragmentTest.settle();
        center.findViewById(R.id.ll_user_info).performClick();
        OpenInfoActivity preview = Robolectric.buildActivity(OpenInfoActivity.class, shadowOf(center).getNextStartedActivity()).setup().get();
        HomeFragmentTest.settle();
        assertEquals("投资者信息", preview.navLayout.getTitle());
        assertEquals("测试用户", preview.tvName.getText().toString());
        // The ID number, expiry date, area and tax status come from the signed-in account's
        // collected data.
        assertEquals("身份证号：110101199001011237", preview.tvIdCard.getText().toString());
        assertEquals("证件有效期：2036-06-30", preview.tvIdCardDate.getText().toString());
        assertEquals("北京市 北京市 东城区", preview.tvArea.getText().toString());
        assertEquals("仅为中国税收居民", preview.tvTax.getText().toString());

        preview.tvCommit.performClick();
        HomeFragmentTest.settle();
        GatherInvestorActivity form = Robolectric.buildActivity(GatherInvestorActivity.class, shadowOf(preview).getNextStartedActivity()).setup().get();
        form.whi_investorJob.findViewById(R.id.item_select_rl).performClick();
        // Position 2 in the job list is the "金融" entry.
        chooseInDropDown(2);
        assertEquals("金融", form.whi_investorJob.getContentValue());
    }

    @Test
    public void theDocumentExpiryCanBeChosenYearsAhead() throws InterruptedException {
        GatherInvestorActivity form = Robolectric.buildActivity(GatherInvestorActivity.class).setup().get();
        form.whi_papersPeriodValidity.findViewById(R.id.item_select_rl).performClick();
        // Choice 1 in the validity list is the one that leads to the date dialog.
        chooseInDropDown(1);
        DatePicker picker = latestDatePicker();
        // 49 * YEAR is evaluated in long because YEAR is long. The maximum date must lie more than
        // 49 such years after now.
        assertTrue(picker.getMaxDate() > System.currentTimeMillis() + 49 * YEAR);
        // DatePicker months are zero-based, so 4 is May, which is why the field reads "2040-05-01
        // 00:00".
        picker.updateDate(2040, 4, 1);
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        HomeFragmentTest.settle();
        assertEquals("2040-05-01 00:00", form.whi_papersPeriodValidity.getContentValue());
    }
}
