/*
 * Binds the verify screen's views into fields of a VerifyActivity and routes taps on nine of those
 * views to its widgetClick method. The constructor looks up each id in the source view and casts
 * it where the activity has a field for it. It also keeps each clickable view in a field of its
 * own, so that unbind can later detach the listeners. Twelve activity fields are set; two
 * clickable views have only a listener and no field. unbind reverses all of this and may run only
 * once.
 */
package com.fenmero.rice.android.ui.login.mvpverify;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.solnotor.gslicai.R;

/**
 * T lets a subclass of VerifyActivity be bound with its own type. The target field is the only
 * link back to the activity, and it is cleared at the end of unbind.
 */
public class VerifyActivity_ViewBinding<T extends VerifyActivity> implements Unbinder {
    protected T target;

    /**
     * Each clickable view is held here apart from the activity's field, so unbind can still reach
     * it to remove its listener. tryVoiceInputView and titleBarView exist only here.
     */
    private View phoneContentView;
    private View reacquireView;
    private View phoneClearView;
    private View verifyCodeClearView;
    private View agreementDetailsView;
    private View openJourneyWealthView;
    private View verifyContentView;
    private View tryVoiceInputView;
    private View titleBarView;

    @UiThread
    public VerifyActivity_ViewBinding(final T target, View source) {
        this.target = target;

        View view;
        // The description names the field and method being bound, so a failed lookup reports which
        // binding broke.
        view = Utils.findRequiredView(source, R.id.login_phone_content, "field 'et_phone' and method 'widgetClick'");
        target.et_phone = Utils.castView(view, R.id.login_phone_content, "field 'et_phone'", EditText.class);
        phoneContentView = view;
        // Every listener passes the tapped view itself, so widgetClick has to tell the sources
        // apart by that view or its id. The debouncing wrapper turns a rapid double tap into a
        // single call.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.widgetClick(p0);
            }
        });
        // Bound as a field only; taps on this view get no listener here.
        target.et_securityCode = Utils.findRequiredViewAsType(source, R.id.login_security_code_content, "field 'et_securityCode'", EditText.class);
        view = Utils.findRequiredView(source, R.id.tv_verify_reacquire, "field 'tv_verifyReacquire' and method 'widgetClick'");
        target.tv_verifyReacquire = Utils.castView(view, R.id.tv_verify_reacquire, "field 'tv_verifyReacquire'", TextView.class);
        reacquireView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.widgetClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.verify_phone_clear, "field 'iv_phoneClear' and method 'widgetClick'");
        target.iv_phoneClear = Utils.castView(view, R.id.verify_phone_clear, "field 'iv_phoneClear'", ImageView.class);
        phoneClearView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.widgetClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.verify_code_clear, "field 'iv_verifyCodeClear' and method 'widgetClick'");
        target.iv_verifyCodeClear = Utils.castView(view, R.id.verify_code_clear, "field 'iv_verifyCodeClear'", ImageView.class);
        verifyCodeClearView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.widgetClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_agreement_details, "field 'tv_agreementDetails' and method 'widgetClick'");
        target.tv_agreementDetails = Utils.castView(view, R.id.iv_agreement_details, "field 'tv_agreementDetails'", TextView.class);
        agreementDetailsView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.widgetClick(p0);
            }
        });
        // These three are field-only bindings. Taps on the voice-input area are taken by the
        // separate rl_try_voice_input container further down.
        target.tv_tryVoiceInput = Utils.findRequiredViewAsType(source, R.id.tv_try_voice_input, "field 'tv_tryVoiceInput'", TextView.class);
        target.getIv_verifyPhoneStriping = Utils.findRequiredViewAsType(source, R.id.verify_phone_striping, "field 'getIv_verifyPhoneStriping'", ImageView.class);
        target.getIv_verifyCodeStriping = Utils.findRequiredViewAsType(source, R.id.verify_code_striping, "field 'getIv_verifyCodeStriping'", ImageView.class);
        view = Utils.findRequiredView(source, R.id.rl_open_journey_wealth, "field 'rl_openJourneyWealth' and method 'widgetClick'");
        target.rl_openJourneyWealth = Utils.castView(view, R.id.rl_open_journey_wealth, "field 'rl_openJourneyWealth'", LinearLayout.class);
        openJourneyWealthView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.widgetClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.mvp_verify_content, "field 'rl_verifyContent' and method 'widgetClick'");
        target.rl_verifyContent = Utils.castView(view, R.id.mvp_verify_content, "field 'rl_verifyContent'", RelativeLayout.class);
        verifyContentView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.widgetClick(p0);
            }
        });
        target.mCbServiceAgreement = Utils.findRequiredViewAsType(source, R.id.cb_service_agreement, "field 'mCbServiceAgreement'", CheckBox.class);
        // Only a listener is attached here; the view reference is kept just so unbind can clear
        // it.
        view = Utils.findRequiredView(source, R.id.rl_try_voice_input, "method 'widgetClick'");
        tryVoiceInputView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.widgetClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.mvp_verify_title_bar, "method 'widgetClick'");
        titleBarView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.widgetClick(p0);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        // Copying target to a local and checking it for null makes a second unbind fail loudly
        // rather than run against already cleared state.
        T t = target;
        if (t == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }

        // Nulling the activity's fields drops its references to the view tree, so the activity
        // must not use these fields after unbind.
        t.et_phone = null;
        t.et_securityCode = null;
        t.tv_verifyReacquire = null;
        t.iv_phoneClear = null;
        t.iv_verifyCodeClear = null;
        t.tv_agreementDetails = null;
        t.tv_tryVoiceInput = null;
        t.getIv_verifyPhoneStriping = null;
        t.getIv_verifyCodeStriping = null;
        t.rl_openJourneyWealth = null;
        t.rl_verifyContent = null;
        t.mCbServiceAgreement = null;

        // Each listener captures target, so the listeners are removed before the references are
        // dropped. Otherwise the views would keep the activity reachable.
        phoneContentView.setOnClickListener(null);
        phoneContentView = null;
        reacquireView.setOnClickListener(null);
        reacquireView = null;
        phoneClearView.setOnClickListener(null);
        phoneClearView = null;
        verifyCodeClearView.setOnClickListener(null);
        verifyCodeClearView = null;
        agreementDetailsView.setOnClickListener(null);
        agreementDetailsView = null;
        openJourneyWealthView.setOnClickListener(null);
        openJourneyWealthView = null;
        verifyContentView.setOnClickListener(null);
        verifyContentView = null;
        tryVoiceInputView.setOnClickListener(null);
        tryVoiceInputView = null;
        titleBarView.setOnClickListener(null);
        titleBarView = null;

        // Clearing target last is what marks this binder as spent for the null check at the top.
        target = null;
    }
}
