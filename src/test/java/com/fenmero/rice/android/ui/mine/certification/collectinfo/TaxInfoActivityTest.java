/*
 * Builds TaxInfoActivity straight from an intent carrying an empty TaxResidentStatusBean under
 * "tax" and type 3, then fills its fields and taps commit. Validation toasts are checked, and on
 * success the result intent carries the filled bean back under the same "tax" key with RESULT_OK.
 * No backend is started here. Only the main looper is drained after each test.
 */
package com.fenmero.rice.android.ui.mine.certification.collectinfo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.widget.DatePicker;

import com.fenmero.rice.android.api.entity.identification.TaxResidentStatusBean;
import com.fenmero.rice.android.ui.fragments.fortune.New.HomeFragmentTest;

import com.fenmero.rice.android.ui.mine.UserCenterActivityTest;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

/**
 * The tax-resident form (opened by its intent with the record to edit and the residency type, as nothing in the build
 * opens it): the typed country and number come back in the record under region and number, and
 * the birthday is a past date.
 */
@RunWith(RobolectricTestRunner.class)
public class TaxInfoActivityTest {

    static TaxInfoActivity open() {
        // The keys "tax" and "type" must match what the screen reads. The empty bean means every
        // field starts blank.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), TaxInfoActivity.class).putExtra("tax", new TaxResidentStatusBean())
                .putExtra("type", 3);
        return Robolectric.buildActivity(TaxInfoActivity.class, intent).setup().get();
    }

    @After
    public void releaseClicks() {
        // Draining here runs any callbacks that clicks posted, so they do not spill into the next
        // test.
        UserCenterActivityTest.idleMainLooper();
    }

    @Test
    public void theFormReturnsTheTaxResidentRecord() throws InterruptedException {
        TaxInfoActivity form = open();
        form.etName1.setText("ZHANG");
        form.etName2.setText("SAN");
        form.tvBirthday.performClick();
        DatePicker picker = OpenInfoActivityTest.latestDatePicker();
        // The birthday picker's maximum is no later than now, so only past dates can be picked.
        assertTrue(picker.getMaxDate() <= System.currentTimeMillis());
        // Month 0 is January, which the field shows as "1990-01-01".
        picker.updateDate(1990, 0, 1);
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        HomeFragmentTest.settle();
        assertEquals("1990-01-01", form.tvBirthday.getText().toString());
        form.tvBornTown.setText("BEIJING");
        form.etTaxCountry1.setText("美国");
        form.etTaxNum1.setText("123-45-6789");
        // No settle follows the commit, so the result code and intent are checked right after the
        // click.
        form.tvCommit.performClick();

        assertEquals(Activity.RESULT_OK, shadowOf(form).getResultCode());
        TaxResidentStatusBean tax = shadowOf(form).getResultIntent().getParcelableExtra("tax");
        // The typed country and number end up in the first detail entry of region_and_id, as
        // region and id_num.
        assertEquals("美国", tax.getRegion_and_id().getDetail().get(0).getRegion());
        assertEquals("123-45-6789", tax.getRegion_and_id().getDetail().get(0).getId_num());
        assertEquals("1990-01-01", tax.getBirthday());
    }

    @Test
    public void addingAndRemovingARowKeepsWhatWasTyped() {
        TaxInfoActivity form = open();
        form.etTaxCountry1.setText("美国");
        form.etTaxNum1.setText("123-45-6789");
        // Deleting when only the first row exists leaves its typed number in place.
        form.ivDelete1.performClick();
        assertEquals("123-45-6789", form.etTaxNum1.getText().toString());
        // Draining applies the row change posted by the delete before the second row's fields are
        // typed into.
        UserCenterActivityTest.idleMainLooper();
        form.etTaxCountry2.setText("英国");
        form.etTaxNum2.setText("AB123456C");
        // the first row's button now removes it, and the second row moves up
        form.ivDelete1.performClick();
        // After the first row is removed, the second row's number shows in the first row's field.
        assertEquals("AB123456C", form.etTaxNum1.getText().toString());
    }

    @Test
    public void emptyFieldsAreAskedFor() throws InterruptedException {
        TaxInfoActivity form = open();
        // On an empty form the surname is the first missing field reported.
        form.tvCommit.performClick();
        HomeFragmentTest.settle();
        assertEquals("请填写您的姓氏", ShadowToast.getTextOfLatestToast());

        form.etName1.setText("ZHANG");
        form.etName2.setText("SAN");
        // The birthday is set as text, skipping the picker. With every personal field filled, the
        // empty tax rows produce the second toast.
        form.tvBirthday.setText("1990-01-01");
        form.tvBornTown.setText("BEIJING");
        form.tvCommit.performClick();
        HomeFragmentTest.settle();
        assertEquals("请完善税收纳税信息", ShadowToast.getTextOfLatestToast());
    }
}
