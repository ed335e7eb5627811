/*
 * Connects TaxInfoActivity's fields and handlers to the views under a given root. The constructor
 * looks each view up by id and assigns the typed ones to the activity's @BindView fields. It
 * routes clicks to onClick or onRadioButtonClicked, and text changes in the reason edit to
 * onTextChange. It keeps each view that received a listener so unbind can detach it later and
 * clear the activity's fields. unbind works once, and a second call throws.
 */
package com.fenmero.rice.android.ui.mine.certification.collectinfo;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fenmero.rice.android.ui.widget.ClearEditText;
import com.solnotor.gslicai.R;

public class TaxInfoActivity_ViewBinding implements Unbinder {
    /**
     * The bound activity; it is set to null by unbind, which is how a repeated unbind is detected.
     */
    public TaxInfoActivity target;

    /**
     * Views that received listeners here, kept only so that unbind can remove those listeners.
     */
    public View ivFinishView;
    public View tvBirthdayView;
    public View tvCommitView;
    public View ivDelete1View;
    public View ivDelete2View;
    public View ivDelete3View;
    public View rb1View;
    public View rb2View;
    public View etNoTaxReasonView;
    /**
     * The watcher added to the reason edit, kept so that the same instance can be removed later.
     */
    public TextWatcher etNoTaxReasonTextWatcher;

    public TaxInfoActivity_ViewBinding(final TaxInfoActivity target, View source) {
        this.target = target;

        View view;
        // Each lookup throws if the id is missing from the layout or the view has another type,
        // with the quoted field name in the message, so a layout mismatch fails as soon as the
        // screen is bound.
        target.ivFinish = Utils.findRequiredViewAsType(source, R.id.iv_finish, "field 'ivFinish'", ImageView.class);
        target.etName1 = Utils.findRequiredViewAsType(source, R.id.et_name_1, "field 'etName1'", ClearEditText.class);
        target.etName2 = Utils.findRequiredViewAsType(source, R.id.et_name_2, "field 'etName2'", ClearEditText.class);
        target.tvBirthday = Utils.findRequiredViewAsType(source, R.id.tv_birthday, "field 'tvBirthday'", TextView.class);
        target.tvBornTown = Utils.findRequiredViewAsType(source, R.id.tv_born_town, "field 'tvBornTown'", ClearEditText.class);
        target.layoutNoTax = Utils.findRequiredViewAsType(source, R.id.layout_no_tax, "field 'layoutNoTax'", LinearLayout.class);
        target.rg1 = Utils.findRequiredViewAsType(source, R.id.rg_1, "field 'rg1'", RadioGroup.class);
        target.rb1 = Utils.findRequiredViewAsType(source, R.id.rb_1, "field 'rb1'", RadioButton.class);
        target.rb2 = Utils.findRequiredViewAsType(source, R.id.rb_2, "field 'rb2'", RadioButton.class);
        target.etNoTaxReason = Utils.findRequiredViewAsType(source, R.id.et_no_tax_reason, "field 'etNoTaxReason'", EditText.class);
        target.tvCommit = Utils.findRequiredViewAsType(source, R.id.tv_commit, "field 'tvCommit'", TextView.class);
        target.layoutTaxNum1 = Utils.findRequiredViewAsType(source, R.id.layout_tax_1, "field 'layoutTaxNum1'", LinearLayout.class);
        target.layoutTaxNum2 = Utils.findRequiredViewAsType(source, R.id.layout_tax_2, "field 'layoutTaxNum2'", LinearLayout.class);
        target.layoutTaxNum3 = Utils.findRequiredViewAsType(source, R.id.layout_tax_3, "field 'layoutTaxNum3'", LinearLayout.class);
        target.etTaxCountry1 = Utils.findRequiredViewAsType(source, R.id.et_tax_country_1, "field 'etTaxCountry1'", ClearEditText.class);
        target.etTaxNum1 = Utils.findRequiredViewAsType(source, R.id.et_tax_num_1, "field 'etTaxNum1'", ClearEditText.class);
        target.ivDelete1 = Utils.findRequiredViewAsType(source, R.id.iv_delete_1, "field 'ivDelete1'", ImageView.class);
        target.etTaxCountry2 = Utils.findRequiredViewAsType(source, R.id.et_tax_country_2, "field 'etTaxCountry2'", ClearEditText.class);
        target.etTaxNum2 = Utils.findRequiredViewAsType(source, R.id.et_tax_num_2, "field 'etTaxNum2'", ClearEditText.class);
        target.ivDelete2 = Utils.findRequiredViewAsType(source, R.id.iv_delete_2, "field 'ivDelete2'", ImageView.class);
        target.etTaxCountry3 = Utils.findRequiredViewAsType(source, R.id.et_tax_country_3, "field 'etTaxCountry3'", ClearEditText.class);
        target.etTaxNum3 = Utils.findRequiredViewAsType(source, R.id.et_tax_num_3, "field 'etTaxNum3'", ClearEditText.class);
        target.ivDelete3 = Utils.findRequiredViewAsType(source, R.id.iv_delete_3, "field 'ivDelete3'", ImageView.class);
        // Click targets are looked up again without a type, since only setOnClickListener is
        // needed; the description names the handler method for the error message.
        view = Utils.findRequiredView(source, R.id.iv_finish, "method 'onClick'");
        ivFinishView = view;
        // ButterKnife's debouncing listener ignores further clicks on any such view until the main
        // thread has run its posted re-enable, so a fast double tap reaches onClick only once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_birthday, "method 'onClick'");
        tvBirthdayView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_commit, "method 'onClick'");
        tvCommitView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // The three row buttons share onClick, which tells them apart by view id.
        view = Utils.findRequiredView(source, R.id.iv_delete_1, "method 'onClick'");
        ivDelete1View = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_delete_2, "method 'onClick'");
        ivDelete2View = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_delete_3, "method 'onClick'");
        ivDelete3View = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.rb_1, "method 'onRadioButtonClicked'");
        rb1View = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // castParam casts the clicked view to RadioButton for the handler's parameter and
                // fails with a message naming both methods if the view has another type.
                target.onRadioButtonClicked(Utils.castParam(p0, "doClick", 0, "onRadioButtonClicked", 0, RadioButton.class));
            }
        });
        view = Utils.findRequiredView(source, R.id.rb_2, "method 'onRadioButtonClicked'");
        rb2View = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onRadioButtonClicked(Utils.castParam(p0, "doClick", 0, "onRadioButtonClicked", 0, RadioButton.class));
            }
        });
        view = Utils.findRequiredView(source, R.id.et_no_tax_reason, "method 'onTextChange'");
        etNoTaxReasonView = view;
        // Only onTextChanged forwards, matching the TEXT_CHANGED callback chosen on the handler,
        // so the other two watcher methods stay empty.
        etNoTaxReasonTextWatcher = new TextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                target.onTextChange(s, start, before, count);
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        };
        ((TextView) view).addTextChangedListener(etNoTaxReasonTextWatcher);
    }

    @Override
    public void unbind() {
        TaxInfoActivity target = this.target;
        // target is cleared first, so a second unbind fails here instead of touching views that
        // were already released.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Clears every field the constructor assigned, in the same order, so none still points at
        // a view after unbinding.
        target.ivFinish = null;
        target.etName1 = null;
        target.etName2 = null;
        target.tvBirthday = null;
        target.tvBornTown = null;
        target.layoutNoTax = null;
        target.rg1 = null;
        target.rb1 = null;
        target.rb2 = null;
        target.etNoTaxReason = null;
        target.tvCommit = null;
        target.layoutTaxNum1 = null;
        target.layoutTaxNum2 = null;
        target.layoutTaxNum3 = null;
        target.etTaxCountry1 = null;
        target.etTaxNum1 = null;
        target.ivDelete1 = null;
        target.etTaxCountry2 = null;
        target.etTaxNum2 = null;
        target.ivDelete2 = null;
        target.etTaxCountry3 = null;
        target.etTaxNum3 = null;
        target.ivDelete3 = null;

        // Each listener is removed before its stored view is dropped, so these views no longer
        // call into the activity.
        ivFinishView.setOnClickListener(null);
        ivFinishView = null;
        tvBirthdayView.setOnClickListener(null);
        tvBirthdayView = null;
        tvCommitView.setOnClickListener(null);
        tvCommitView = null;
        ivDelete1View.setOnClickListener(null);
        ivDelete1View = null;
        ivDelete2View.setOnClickListener(null);
        ivDelete2View = null;
        ivDelete3View.setOnClickListener(null);
        ivDelete3View = null;
        rb1View.setOnClickListener(null);
        rb1View = null;
        rb2View.setOnClickListener(null);
        rb2View = null;
        ((TextView) etNoTaxReasonView).removeTextChangedListener(etNoTaxReasonTextWatcher);
        // The watcher was removed from the reason edit through this same stored instance, so both
        // references can now be cleared.
        etNoTaxReasonTextWatcher = null;
        etNoTaxReasonView = null;
    }
}
