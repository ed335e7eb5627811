/*
 * Collects tax residency details on a screen opened with a TaxResidentStatusBean under the "tax"
 * extra, and returns the edited bean as its result. The details are a surname, a given name, a
 * birthday and a birthplace, plus up to three region-and-number pairs or a reason for having none.
 * onCreate copies the bean's detail list into three slots, taxDetails, which refreshTaxNumViews
 * keeps packed and mirrored in three rows of views. Row buttons add or remove slots, each first
 * saving the views into the slots and then redrawing from them. On commit the form is checked
 * field by field and the bean goes back with RESULT_OK, with "typeStr" passed through from the
 * launching intent.
 */
package com.fenmero.rice.android.ui.mine.certification.collectinfo;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.OnTextChanged;

import com.fenmero.rice.android.api.entity.identification.TaxResidentStatusBean;
import com.fenmero.rice.android.ui.base.BaseActivity;
import com.fenmero.rice.android.ui.mine.certification.widget.timepick.CustomDatePicker;
import com.fenmero.rice.android.ui.widget.ClearEditText;
import com.solnotor.gslicai.R;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import unnamed.ToastUtils;

public class TaxInfoActivity extends BaseActivity {

    @BindView(R.id.iv_finish)
    public ImageView ivFinish;
    @BindView(R.id.et_name_1)
    public ClearEditText etName1;
    @BindView(R.id.et_name_2)
    public ClearEditText etName2;
    @BindView(R.id.tv_birthday)
    public TextView tvBirthday;
    @BindView(R.id.tv_born_town)
    public ClearEditText tvBornTown;
    @BindView(R.id.layout_no_tax)
    public LinearLayout layoutNoTax;
    @BindView(R.id.rg_1)
    public RadioGroup rg1;
    @BindView(R.id.rb_1)
    public RadioButton rb1;
    @BindView(R.id.rb_2)
    public RadioButton rb2;
    @BindView(R.id.et_no_tax_reason)
    public EditText etNoTaxReason;
    @BindView(R.id.tv_commit)
    public TextView tvCommit;

    @BindView(R.id.layout_tax_1)
    public LinearLayout layoutTaxNum1;
    @BindView(R.id.layout_tax_2)
    public LinearLayout layoutTaxNum2;
    @BindView(R.id.layout_tax_3)
    public LinearLayout layoutTaxNum3;
    @BindView(R.id.et_tax_country_1)
    public ClearEditText etTaxCountry1;
    @BindView(R.id.et_tax_num_1)
    public ClearEditText etTaxNum1;
    @BindView(R.id.iv_delete_1)
    public ImageView ivDelete1;
    @BindView(R.id.et_tax_country_2)
    public ClearEditText etTaxCountry2;
    @BindView(R.id.et_tax_num_2)
    public ClearEditText etTaxNum2;
    @BindView(R.id.iv_delete_2)
    public ImageView ivDelete2;
    @BindView(R.id.et_tax_country_3)
    public ClearEditText etTaxCountry3;
    @BindView(R.id.et_tax_num_3)
    public ClearEditText etTaxNum3;
    @BindView(R.id.iv_delete_3)
    public ImageView ivDelete3;


    /**
     * The four view arrays and taxDetails are parallel and built in onCreate in row order, so
     * index i always names the same row's layout, country edit, number edit and button, and slot i
     * is the entry shown in that row.
     */
    public LinearLayout[] taxNumLayouts;
    public EditText[] taxCountryEdits;
    public EditText[] taxNumEdits;
    public ImageView[] taxDeleteButtons;
    /**
     * Three slots, where a null slot means its row is hidden; after onCreate the entries are the
     * same objects as in the bean's detail list, so saving views into a slot also changes that
     * list.
     */
    public TaxResidentStatusBean.RegionAndIdBean.DetailBean[] taxDetails;
    /**
     * The bean received under "tax"; fillForm reads it, and the commit writes the final values
     * back into it before returning it.
     */
    public TaxResidentStatusBean taxResident;

    /**
     * Static accessor that lets the birthday listener reach the field through the enclosing
     * instance.
     */
    public static TaxResidentStatusBean getTaxResident(TaxInfoActivity ctx) {
        return ctx.taxResident;
    }

    /**
     * Number of non-null slots, from 0 to 3, which refreshTaxNumViews uses to pick the row icons.
     */
    public final int countDetails() {
        int count = 0;
        for (TaxResidentStatusBean.RegionAndIdBean.DetailBean detail : taxDetails) {
            if (detail != null) {
                count++;
            }
        }
        return count;
    }

    /**
     * Returns false as soon as one slot has both a region and a number, so a row with only one of
     * the two counts as empty; with all three slots null the result is true.
     */
    public final boolean isTaxInfoEmpty() {
        boolean isError = true;
        for (TaxResidentStatusBean.RegionAndIdBean.DetailBean detail : taxDetails) {
            if (detail != null && !TextUtils.isEmpty(detail.getId_num()) && !TextUtils.isEmpty(detail.getRegion())) {
                isError = false;
                break;
            }
        }
        if (taxDetails[0] == null && taxDetails[1] == null && taxDetails[2] == null) {
            return true;
        }
        return isError;
    }

    public final void showBirthdayPicker() {
        SimpleDateFormat sdfFull = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA);
        Date dateNow = new Date();
        // End of the picker's range, given in the full form with seconds; the start is fixed at
        // 1800-01-01 00:00.
        String now = sdfFull.format(new Date());
        // A birthday lies in the past, so the picker ends today.

        CustomDatePicker customDatePicker = new CustomDatePicker(this, new CustomDatePicker.OnTimeSelectedListener() {
            @Override
            public void onTimeSelected(String time) {
                @SuppressLint("SimpleDateFormat") SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.getDefault());
                try {
                    // The selected string is parsed as "yyyy-MM-dd HH:mm" and only the date is
                    // kept, so "1990-05-12 00:00" becomes "1990-05-12", which is shown and stored
                    // in the bean at once; a string that fails to parse is logged and the label
                    // stays unchanged.
                    Date date = sdf.parse(time);
                    @SuppressLint("SimpleDateFormat") String dateStr = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault())
                            .format(date);
                    tvBirthday.setText(dateStr);
                    getTaxResident(TaxInfoActivity.this).setBirthday(dateStr);
                } catch (ParseException e) {
                    e.printStackTrace();
                }
            }
        }, "1800-01-01 00:00", now);
        customDatePicker.setShowTime(false);
        customDatePicker.setLoop(true);
        customDatePicker.show(now);

        //设置上次选择的日期
        String birthdayStr = tvBirthday.getText().toString();
        // The label holds only a date, so a midnight time is appended to match the picker's full
        // form; the "-" check skips a label that does not look like a date.
        if (!TextUtils.isEmpty(birthdayStr) && birthdayStr.contains("-"))
            customDatePicker.setSelectedTime(birthdayStr + " 00:00:00");
    }

    /**
     * Packs non-null slots to the front, then syncs each row with its slot. With isChanging true
     * the slot is copied into the views; with false the views are copied into the slot. The region
     * goes to the country edit and the id number to the number edit.
     */
    public final void refreshTaxNumViews(boolean isChanging) {
        List<TaxResidentStatusBean.RegionAndIdBean.DetailBean> list = new ArrayList<>();
        for (TaxResidentStatusBean.RegionAndIdBean.DetailBean detail : taxDetails) {
            if (detail != null) {
                list.add(detail);
            }
        }
        // toArray reuses taxDetails because its three places can hold the whole list; it copies
        // the entries to the front and writes null right after the last one, so [A, null, C]
        // becomes [A, C, null].
        taxDetails = list.toArray(taxDetails);
        // Rows past the packed entries are hidden and their edits cleared, so a row that comes
        // back never shows stale text.
        for (int i = 0; i < taxDetails.length; i++) {
            if (taxDetails[i] != null) {
                taxNumLayouts[i].setVisibility(View.VISIBLE);
                TaxResidentStatusBean.RegionAndIdBean.DetailBean detail = taxDetails[i];
                if (isChanging) {
                    taxCountryEdits[i].setText(detail.getRegion());
                    taxNumEdits[i].setText(detail.getId_num());
                } else {
                    detail.setRegion(taxCountryEdits[i].getText().toString());
                    detail.setId_num(taxNumEdits[i].getText().toString());
                }
            } else {
                taxNumLayouts[i].setVisibility(View.GONE);
                taxCountryEdits[i].setText(null);
                taxNumEdits[i].setText(null);
            }
        }
        // The last visible row's button gets the add icon and the rows above it a close icon: one
        // row gives [add], two give [close, add], and with three rows every button closes, so no
        // fourth row can be added. A count of 0 matches no case and leaves the icons as they were.
        switch (countDetails()) {
            case 1:
                taxDeleteButtons[0].setImageResource(R.drawable.icon_add_tax_num);
                break;
            case 2:
                taxDeleteButtons[0].setImageResource(R.drawable.icon_close_tax_num);
                taxDeleteButtons[1].setImageResource(R.drawable.icon_add_tax_num);
                break;
            case 3:
                taxDeleteButtons[0].setImageResource(R.drawable.icon_close_tax_num);
                taxDeleteButtons[1].setImageResource(R.drawable.icon_close_tax_num);
                taxDeleteButtons[2].setImageResource(R.drawable.icon_close_tax_num);
                break;
        }
    }

    /**
     * Copies the bean's names, birthday and birthplace into the form. For region_and_id type 2 or
     * 3 it reveals the no-number section with the matching radio choice, and type 3 also restores
     * and shows the reason; other types leave that section as the layout sets it.
     */
    public final void fillForm() {
        etName1.setText(taxResident.getFamily_name());
        etName2.setText(taxResident.getFirst_name());
        tvBirthday.setText(taxResident.getBirthday());
        tvBornTown.setText(taxResident.getBirth_address());
        int type = taxResident.getRegion_and_id().getType();
        if (type == 2) {
            layoutNoTax.setVisibility(View.VISIBLE);
            rb1.setChecked(true);
        } else if (type == 3) {
            layoutNoTax.setVisibility(View.VISIBLE);
            rb2.setChecked(true);
            etNoTaxReason.setText(taxResident.getRegion_and_id().getReason());
            etNoTaxReason.setVisibility(View.VISIBLE);
        }
    }

    @OnClick({R.id.iv_finish, R.id.tv_birthday, R.id.tv_commit, R.id.iv_delete_1, R.id.iv_delete_2, R.id.iv_delete_3})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_finish:
                finish();
                break;
            case R.id.tv_birthday:
                showBirthdayPicker();
                break;
            // Each row button first saves the typed text into the rows, as the commit does, then
            // adds a row when the next slot is empty (its add icon) and otherwise removes its own
            // row. The refresh then packs the slots so the rows stay contiguous.
            case R.id.iv_delete_1:
                refreshTaxNumViews(false);
                if (taxDetails[1] == null) {
                    taxDetails[1] = new TaxResidentStatusBean.RegionAndIdBean.DetailBean();
                } else {
                    // With slots [A, B, null] this gives [null, B, null], which the refresh packs
                    // to [B, null, null].
                    taxDetails[0] = null;
                }
                refreshTaxNumViews(true);
                break;
            case R.id.iv_delete_2:
                refreshTaxNumViews(false);
                if (taxDetails[2] == null) {
                    taxDetails[2] = new TaxResidentStatusBean.RegionAndIdBean.DetailBean();
                } else {
                    taxDetails[1] = null;
                }
                refreshTaxNumViews(true);
                break;
            case R.id.iv_delete_3:
                refreshTaxNumViews(false);
                // This button is visible only when all three rows are shown, so it always closes
                // its own row.
                if (taxDetails[2] != null){
                    taxDetails[2] = null;
                }
                refreshTaxNumViews(true);
                break;
            case R.id.tv_commit:
                // Saves the rows into the slots before any check, so isTaxInfoEmpty and the detail
                // list below see the typed text.
                refreshTaxNumViews(false);
                // Checks run in this order; each failure shows a toast and returns without a
                // result, leaving the screen open.
                if (TextUtils.isEmpty(etName1.getText().toString())) {
                    ToastUtils.show("请填写您的姓氏");
                    return;
                } else if (TextUtils.isEmpty(etName2.getText().toString())) {
                    ToastUtils.show("请填写您的名字");
                    return;
                } else if (TextUtils.isEmpty(tvBirthday.getText().toString())) {
                    ToastUtils.show("请选择您的出生日期");
                    return;
                } else if (TextUtils.isEmpty(tvBornTown.getText().toString())) {
                    ToastUtils.show("请填写您的出生地址");
                    return;
                } else if (isTaxInfoEmpty() && layoutNoTax.getVisibility() != View.VISIBLE) {
                    ToastUtils.show("请完善税收纳税信息");
                    layoutNoTax.setVisibility(View.VISIBLE);
                    return;
                } else if (isTaxInfoEmpty() && layoutNoTax.getVisibility() == View.VISIBLE) {
                    // The first choice gives type 2 with no reason, the second needs a non-empty
                    // reason and gives type 3, and with neither checked the commit stops.
                    if (rb1.isChecked()) {
                        taxResident.getRegion_and_id().setType(2);
                        taxResident.getRegion_and_id().setReason(null);
                    } else if (rb2.isChecked()) {
                        if (TextUtils.isEmpty(etNoTaxReason.getText().toString())) {
                            ToastUtils.show("请填写没有纳税号的原因");
                            return;
                        }
                        taxResident.getRegion_and_id().setType(3);
                        taxResident.getRegion_and_id().setReason(etNoTaxReason.getText().toString());
                    } else {
                        ToastUtils.show("请选择没有纳税号的原因");
                        return;
                    }
                } else {
                    // At least one row is complete, so type 1 applies even if the no-number
                    // section is open; the detail list is rebuilt from every non-null slot,
                    // including rows with one field blank.
                    taxResident.getRegion_and_id().getDetail().clear();
                    taxResident.getRegion_and_id().setType(1);
                    for (int i = 0; i < 3; i++) {
                        if (taxDetails[i] != null)
                            taxResident.getRegion_and_id().getDetail().add(taxDetails[i]);
                    }
                }
                // Types 2 and 3 carry no numbers, so any entries left in the list, such as those
                // loaded in onCreate, are dropped before returning.
                int type = taxResident.getRegion_and_id().getType();
                switch (type) {
                    case 2:
                    case 3:
                        taxResident.getRegion_and_id().getDetail().clear();
                        break;
                }
                Intent intent = new Intent();
                taxResident.setBirthday(tvBirthday.getText().toString());
                taxResident.setBirth_address(tvBornTown.getText().toString());
                taxResident.setFamily_name(etName1.getText().toString());
                taxResident.setFirst_name(etName2.getText().toString());
                // The bean's own type comes from the launching intent's "type" extra, or 1 when
                // that extra is absent.
                taxResident.setType(getIntent().getIntExtra("type", 1));
                intent.putExtra("tax", taxResident);
                intent.putExtra("typeStr", getIntent().getStringExtra("typeStr"));
                setResult(RESULT_OK, intent);
                finish();
                break;
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_tax_info);
        // Binding goes through the generated TaxInfoActivity_ViewBinding, which fills the
        // @BindView fields; the arrays below read those fields, so this must come first.
        unbinder = ButterKnife.bind(this);

        taxNumLayouts = new LinearLayout[]{layoutTaxNum1, layoutTaxNum2, layoutTaxNum3};
        taxCountryEdits = new EditText[]{etTaxCountry1, etTaxCountry2, etTaxCountry3};
        taxNumEdits = new EditText[]{etTaxNum1, etTaxNum2, etTaxNum3};
        taxDeleteButtons = new ImageView[]{ivDelete1, ivDelete2, ivDelete3};
        taxDetails = new TaxResidentStatusBean.RegionAndIdBean.DetailBean[3];

        // The caller must send the bean under "tax". An empty detail list gets one blank entry, so
        // the screen opens with one row to type into.
        taxResident = getIntent().getParcelableExtra("tax");
        if (taxResident.getRegion_and_id().getDetail().size() == 0) {
            taxResident.getRegion_and_id().getDetail().add(new TaxResidentStatusBean.RegionAndIdBean.DetailBean());
        }
        // Slots take the list's entries in order and share those objects.
        for (int i = 0; i < taxResident.getRegion_and_id().getDetail().size(); i++) {
            taxDetails[i] = taxResident.getRegion_and_id().getDetail().get(i);
        }
        // Rows are drawn from the slots first, and then fillForm sets the other fields and the
        // no-number section from the bean.
        refreshTaxNumViews(true);
        fillForm();
    }

    @OnClick({R.id.rb_1, R.id.rb_2})
    public void onRadioButtonClicked(RadioButton rb) {
        // The two buttons are kept opposite by hand, since the clicked button's checked state is
        // applied inverted to the other. The first button hides the reason edit and the second
        // shows it.
        boolean checked = rb.isChecked();
        switch (rb.getId()) {
            case R.id.rb_1:
                rb2.setChecked(!checked);
                etNoTaxReason.setVisibility(View.GONE);
                break;
            case R.id.rb_2:
                etNoTaxReason.setVisibility(View.VISIBLE);
                rb1.setChecked(!checked);
                break;
        }
    }

    @SuppressLint("SetTextI18n")
    @OnTextChanged(value = R.id.et_no_tax_reason, callback = OnTextChanged.Callback.TEXT_CHANGED)
    public void onTextChange(CharSequence s, int start, int before, int count) {
        // Caps the reason at 70 characters, so 75 pasted characters are cut to their first 70 and
        // the caret is moved to the end. The setText call runs this callback again, but at length
        // 70 it does nothing more.
        if (s.length() > 70) {
            etNoTaxReason.setText(s.toString().substring(0, 70));
            etNoTaxReason.setSelection(70);
            ToastUtils.show("此内容最多可填写70字");
        }
    }
}
