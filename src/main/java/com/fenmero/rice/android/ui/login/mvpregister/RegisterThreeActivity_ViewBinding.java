/*
 * Connects the third registration screen's views to the activity's fields and sends clicks from
 * seven of those views to the activity's widgetClick method. The constructor looks up each view by
 * id under the given root view. For clickable views it keeps the raw view in a private field so
 * that unbind can later remove the listener it attached. unbind clears every field set on the
 * target, detaches all seven listeners and drops the target, so a binding can be unbound only
 * once.
 */
package com.fenmero.rice.android.ui.login.mvpregister;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.solnotor.gslicai.R;

public class RegisterThreeActivity_ViewBinding<T extends RegisterThreeActivity> implements Unbinder {
    protected T target;

    /**
     * Each private View field holds a view that was given a click listener, kept only so that
     * unbind can remove that listener; the typed fields written on target are separate references
     * to the same views.
     */
    private View reacquireView;

    private View phoneClearView;

    private View passwordClearView;

    private View agreementDetailsView;

    private View checkConditionView;

    private View openJourneyWealthView;

    private View titleBarView;

    @UiThread
    public RegisterThreeActivity_ViewBinding(final T target, View source) {
        this.target = target;

        View view;
        // findRequiredViewAsType throws when the id is absent under source or the view is not of
        // the requested class, using the quoted description in its message to name the field.
        target.et_loginPassword = Utils.findRequiredViewAsType(source, R.id.register_login_password, "field 'et_loginPassword'", EditText.class);
        target.et_registerPhone = Utils.findRequiredViewAsType(source, R.id.register_phone, "field 'et_registerPhone'", EditText.class);
        // Clickable views follow a four-step pattern: find the raw view, cast it into the typed
        // field, keep the raw view for unbind, then attach a listener that forwards to
        // widgetClick.
        view = Utils.findRequiredView(source, R.id.iv_reacquire, "field 'iv_reacquire' and method 'widgetClick'");
        target.iv_reacquire = Utils.castView(view, R.id.iv_reacquire, "field 'iv_reacquire'", ImageView.class);
        reacquireView = view;
        // The Butter Knife debouncing listener collapses rapid repeated taps into one doClick
        // call, so widgetClick is not run twice for a double tap.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.widgetClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.login_phone_clear, "field 'iv_phoneClear' and method 'widgetClick'");
        target.iv_phoneClear = Utils.castView(view, R.id.login_phone_clear, "field 'iv_phoneClear'", ImageView.class);
        phoneClearView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.widgetClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.login_password_clear, "field 'iv_passwordClear' and method 'widgetClick'");
        target.iv_passwordClear = Utils.castView(view, R.id.login_password_clear, "field 'iv_passwordClear'", ImageView.class);
        passwordClearView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.widgetClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_agreement_details, "field 'tv_agreementDetails' and method 'widgetClick'");
        target.tv_agreementDetails = Utils.castView(view, R.id.tv_agreement_details, "field 'tv_agreementDetails'", TextView.class);
        agreementDetailsView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.widgetClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_check_condition, "field 'iv_checkCondition' and method 'widgetClick'");
        target.iv_checkCondition = Utils.castView(view, R.id.iv_check_condition, "field 'iv_checkCondition'", ImageView.class);
        checkConditionView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.widgetClick(v);
            }
        });
        // These striping views and the content layout below are bound only as fields and get no
        // listener, so unbind only nulls them.
        target.iv_phoneStriping = Utils.findRequiredViewAsType(source, R.id.login_phone_striping, "field 'iv_phoneStriping'", ImageView.class);
        target.iv_loginPasswordStriping = Utils.findRequiredViewAsType(source, R.id.login_password_striping, "field 'iv_loginPasswordStriping'", ImageView.class);
        view = Utils.findRequiredView(source, R.id.rl_open_journey_wealth, "field 'rl_openJourneyWealth' and method 'widgetClick'");
        target.rl_openJourneyWealth = Utils.castView(view, R.id.rl_open_journey_wealth, "field 'rl_openJourneyWealth'", RelativeLayout.class);
        openJourneyWealthView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.widgetClick(v);
            }
        });
        target.rl_registerThreeContent = Utils.findRequiredViewAsType(source, R.id.mvp_register_three_content, "field 'rl_registerThreeContent'", RelativeLayout.class);
        // The title bar gets a click listener but no field on target, which is why its description
        // mentions only the method.
        view = Utils.findRequiredView(source, R.id.mvp_register_three_title_bar, "method 'widgetClick'");
        titleBarView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.widgetClick(v);
            }
        });
    }

    /**
     * Subclass bindings that override this must call super, as required by CallSuper.
     */
    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        // A null target means unbind already ran, so a second call fails here instead of throwing
        // a NullPointerException on the already-nulled view fields below.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.et_loginPassword = null;
        target.et_registerPhone = null;
        target.iv_reacquire = null;
        target.iv_phoneClear = null;
        target.iv_passwordClear = null;
        target.tv_agreementDetails = null;
        target.iv_checkCondition = null;
        target.iv_phoneStriping = null;
        target.iv_loginPasswordStriping = null;
        target.rl_openJourneyWealth = null;
        target.rl_registerThreeContent = null;

        // Listeners are removed before the view references are dropped, because each listener
        // holds the target and would keep the activity reachable through the view tree.
        reacquireView.setOnClickListener(null);
        reacquireView = null;
        phoneClearView.setOnClickListener(null);
        phoneClearView = null;
        passwordClearView.setOnClickListener(null);
        passwordClearView = null;
        agreementDetailsView.setOnClickListener(null);
        agreementDetailsView = null;
        checkConditionView.setOnClickListener(null);
        checkConditionView = null;
        openJourneyWealthView.setOnClickListener(null);
        openJourneyWealthView = null;
        titleBarView.setOnClickListener(null);
        titleBarView = null;

        this.target = null;
    }
}
