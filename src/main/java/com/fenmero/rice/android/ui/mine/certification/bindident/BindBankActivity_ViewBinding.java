/*
 * Attaches BindBankActivity to its layout. The constructor looks up the title bar, the
 * bank-binding input widgets, the submit button, a state layout and a scroll view by resource id
 * and stores them in the activity. It then routes taps on the back area, the submit button and the
 * identity-identification entry to the activity's single widgetClick method. Because widgetClick
 * receives only the tapped View, it must tell the three sources apart by id. unbind clears all
 * fields and listeners and throws if called a second time.
 */
package com.fenmero.rice.android.ui.mine.certification.bindident;

import android.view.View;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fenmero.rice.android.ui.mine.certification.widget.LoadingButton;
import com.fenmero.rice.android.ui.mine.certification.widget.WidgetHitImageText;
import com.fenmero.rice.android.ui.mine.certification.widget.WidgetHitInput;
import com.fenmero.rice.android.ui.mine.certification.widget.WidgetHitInputCode;
import com.fenmero.rice.android.ui.mine.certification.widget.WidgetHitInputPrompt;
import com.fenmero.rice.android.ui.mine.certification.widget.WidgetHitTextSelect;
import com.fenmero.rice.android.ui.view.GSStateLayout;
import com.solnotor.gslicai.R;

public class BindBankActivity_ViewBinding implements Unbinder {
    /**
     * Set once in the constructor and nulled by unbind, so a non-null value means the activity's
     * fields are currently bound.
     */
    public BindBankActivity target;

    /**
     * The three click sources are kept so unbind can detach their listeners; each is non-null from
     * construction until unbind.
     */
    public View viewBack;
    public View viewSubmit;
    public View viewIdentification;

    public BindBankActivity_ViewBinding(final BindBankActivity target, View source) {
        this.target = target;

        View view;
        // A required lookup fails with an exception naming the quoted field when the id is absent
        // from source or the view is not of the given class. A layout change that drops or retypes
        // one of these views therefore breaks construction instead of leaving a null field.
        target.iv_back = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'iv_back'", ImageView.class);
        target.iv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'iv_title'", TextView.class);

        target.view_UserName = Utils.findRequiredViewAsType(source, R.id.bind_user_name, "field 'view_UserName'", WidgetHitInput.class);
        target.view_UserNumber = Utils.findRequiredViewAsType(source, R.id.bind_user_number, "field 'view_UserNumber'", WidgetHitInput.class);
        target.view_PeriodValidity = Utils.findRequiredViewAsType(source, R.id.bind_period_validity, "field 'view_PeriodValidity'", WidgetHitTextSelect.class);
        target.view_cardNumber = Utils.findRequiredViewAsType(source, R.id.bind_card_number, "field 'view_cardNumber'", WidgetHitInputPrompt.class);
        target.view_bankType = Utils.findRequiredViewAsType(source, R.id.bind_bank_type, "field 'view_bankType'", WidgetHitImageText.class);
        target.view_reservedNumber = Utils.findRequiredViewAsType(source, R.id.bind_reserved_number, "field 'view_reservedNumber'", WidgetHitInputPrompt.class);
        target.view_securityCode = Utils.findRequiredViewAsType(source, R.id.bind_security_code, "field 'view_securityCode'", WidgetHitInputCode.class);
        target.rl_bindSubmit = Utils.findRequiredViewAsType(source, R.id.bind_bank_submit, "field 'rl_bindSubmit'", LoadingButton.class);

        target.state_bind_bank = Utils.findRequiredViewAsType(source, R.id.state_bind_bank, "field 'state_bind_bank'", GSStateLayout.class);
        target.bind_bank_scroll_view = Utils.findRequiredViewAsType(source, R.id.bind_bank_scroll_view, "field 'bind_bank_scroll_view'", ScrollView.class);

        view = Utils.findRequiredView(source, R.id.iv_back_rl, "method 'widgetClick'");
        viewBack = view;
        // DebouncingOnClickListener ignores further taps until the current one has been handled,
        // so a double tap on the back or submit area does not reach widgetClick twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.widgetClick(p0);
            }
        });
        // The submit view is looked up a second time here under the id already stored as
        // rl_bindSubmit, so the LoadingButton field and this listener sit on one widget.
        view = Utils.findRequiredView(source, R.id.bind_bank_submit, "method 'widgetClick'");
        viewSubmit = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.widgetClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.bind_identity_identification, "method 'widgetClick'");
        viewIdentification = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.widgetClick(p0);
            }
        });
    }

    @Override
    public void unbind() {
        BindBankActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // target is cleared before anything else, so a second call trips the check above.
        this.target = null;

        target.iv_back = null;
        target.iv_title = null;

        target.view_UserName = null;
        target.view_UserNumber = null;
        target.view_PeriodValidity = null;
        target.view_cardNumber = null;
        target.view_bankType = null;
        target.view_reservedNumber = null;
        target.view_securityCode = null;
        target.rl_bindSubmit = null;

        target.state_bind_bank = null;
        target.bind_bank_scroll_view = null;

        // Listeners are removed before the references are dropped because the anonymous listeners
        // capture the activity; a view still holding one would keep a path back to it.
        viewBack.setOnClickListener(null);
        viewBack = null;
        viewSubmit.setOnClickListener(null);
        viewSubmit = null;
        viewIdentification.setOnClickListener(null);
        viewIdentification = null;
    }
}
