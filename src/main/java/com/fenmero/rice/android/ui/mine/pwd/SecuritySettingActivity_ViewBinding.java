/*
 * Connects SecuritySettingActivity to its layout: the constructor finds each view by R.id, checks
 * its type and stores it in the activity's fields, then attaches a debouncing click listener to
 * eight views that forwards every click to onClickListener. Each clicked view is also kept in a
 * field of its own so unbind can later detach its listener. unbind may run once per instance; it
 * nulls the activity's view fields and the listener views, and a second call throws
 * IllegalStateException. The constructor must complete before unbind, since the listener fields
 * are only set there.
 */
package com.fenmero.rice.android.ui.mine.pwd;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fenmero.rice.android.ui.view.GSStateLayout;
import com.fenmero.rice.android.ui.view.SlideSwitchView;
import com.solnotor.gslicai.R;

public class SecuritySettingActivity_ViewBinding implements Unbinder {
    /**
     * Set in the constructor and nulled by unbind, which uses the null to detect a repeated call.
     */
    public SecuritySettingActivity target;

    /**
     * One field per clickable view, kept only so unbind can remove its listener.
     */
    public View viewOpenFingerprint;
    public View viewResetTransactionPassword;
    public View viewAssetVerify;
    public View viewBack;
    public View viewAssetVerifyExplain;
    public View viewModifyPasswordLogin;
    public View viewOpenPasswordGesture;
    public View viewModifyPasswordGesture;

    public SecuritySettingActivity_ViewBinding(final SecuritySettingActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredViewAsType fails with the quoted field description when a view is missing or
        // of the wrong type, so a layout that drops one of these ids breaks binding at
        // construction rather than later in the activity.
        target.rlModifyPasswordLogin = Utils.findRequiredViewAsType(source, R.id.rl_modify_password_login, "field 'rlModifyPasswordLogin'", RelativeLayout.class);
        target.rlResetTransactionPassword = Utils.findRequiredViewAsType(source, R.id.rl_reset_transaction_password, "field 'rlResetTransactionPassword'", RelativeLayout.class);
        target.rlOpenPasswordGesture = Utils.findRequiredViewAsType(source, R.id.rl_open_password_gesture, "field 'rlOpenPasswordGesture'", RelativeLayout.class);
        target.rlModifyPasswordGesture = Utils.findRequiredViewAsType(source, R.id.rl_modify_password_gesture, "field 'rlModifyPasswordGesture'", RelativeLayout.class);
        target.mRlAssetVerify = Utils.findRequiredViewAsType(source, R.id.rl_asset_verify, "field 'mRlAssetVerify'", RelativeLayout.class);
        target.mSSVAsset = Utils.findRequiredViewAsType(source, R.id.slide_switch_asset, "field 'mSSVAsset'", SlideSwitchView.class);
        target.mTvAssetVerifyExplain = Utils.findRequiredViewAsType(source, R.id.tv_asset_verify, "field 'mTvAssetVerifyExplain'", TextView.class);
        target.mRlOpenFingerprint = Utils.findRequiredViewAsType(source, R.id.rl_open_fingerprint, "field 'mRlOpenFingerprint'", RelativeLayout.class);
        target.mSSVFingerprint = Utils.findRequiredViewAsType(source, R.id.slide_switch_fingerprint, "field 'mSSVFingerprint'", SlideSwitchView.class);
        target.iv_back = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'iv_back'", ImageView.class);
        target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
        target.slideSwitchView = Utils.findRequiredViewAsType(source, R.id.slide_switch, "field 'slideSwitchView'", SlideSwitchView.class);
        target.state_view_security = Utils.findRequiredViewAsType(source, R.id.state_view_security, "field 'state_view_security'", GSStateLayout.class);
        target.reset_password_tv = Utils.findRequiredViewAsType(source, R.id.reset_password_tv, "field 'reset_password_tv'", TextView.class);
        // Each of the eight clickable views is looked up again as a plain View here, even where it
        // was already bound as a typed field above, so the listener code does not depend on those
        // fields.
        view = Utils.findRequiredView(source, R.id.rl_modify_password_login, "method 'onClickListener'");
        viewModifyPasswordLogin = view;
        // DebouncingOnClickListener drops rapid repeated clicks, so a double tap does not open two
        // screens or two dialogs; every listener passes the view to the same method, which
        // switches on its id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClickListener(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.rl_reset_transaction_password, "method 'onClickListener'");
        viewResetTransactionPassword = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClickListener(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.rl_asset_verify, "method 'onClickListener'");
        viewAssetVerify = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClickListener(v);
            }
        });
        // The back icon uses the same handler, whose iv_back case finishes the activity.
        view = Utils.findRequiredView(source, R.id.iv_back, "method 'onClickListener'");
        viewBack = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClickListener(v);
            }
        });
        // The explanation text is clickable too and leads to the function description dialog.
        view = Utils.findRequiredView(source, R.id.tv_asset_verify, "method 'onClickListener'");
        viewAssetVerifyExplain = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClickListener(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.rl_open_password_gesture, "method 'onClickListener'");
        viewOpenPasswordGesture = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClickListener(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.rl_modify_password_gesture, "method 'onClickListener'");
        viewModifyPasswordGesture = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClickListener(v);
            }
        });
        // The fingerprint row is wired even when the activity keeps it hidden; the handler returns
        // early when there is no helper.
        view = Utils.findRequiredView(source, R.id.rl_open_fingerprint, "method 'onClickListener'");
        viewOpenFingerprint = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClickListener(v);
            }
        });
    }

    @Override
    public void unbind() {
        // target is copied to a local before the field is nulled, so the rest of the method can
        // still clear the activity's views.
        SecuritySettingActivity target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        // After this, any use of these fields in the activity, such as refreshSwitchStates, would
        // hit null.
        target.rlModifyPasswordLogin = null;
        target.rlResetTransactionPassword = null;
        target.rlOpenPasswordGesture = null;
        target.rlModifyPasswordGesture = null;
        target.mRlAssetVerify = null;
        target.mSSVAsset = null;
        target.mTvAssetVerifyExplain = null;
        target.mRlOpenFingerprint = null;
        target.mSSVFingerprint = null;
        target.iv_back = null;
        target.tv_title = null;
        target.slideSwitchView = null;
        target.state_view_security = null;
        target.reset_password_tv = null;

        // Each listener is removed before its view field is dropped, so the views no longer point
        // back to the activity.
        viewModifyPasswordLogin.setOnClickListener(null);
        viewModifyPasswordLogin = null;
        viewResetTransactionPassword.setOnClickListener(null);
        viewResetTransactionPassword = null;
        viewAssetVerify.setOnClickListener(null);
        viewAssetVerify = null;
        viewBack.setOnClickListener(null);
        viewBack = null;
        viewAssetVerifyExplain.setOnClickListener(null);
        viewAssetVerifyExplain = null;
        viewOpenPasswordGesture.setOnClickListener(null);
        viewOpenPasswordGesture = null;
        viewModifyPasswordGesture.setOnClickListener(null);
        viewModifyPasswordGesture = null;
        viewOpenFingerprint.setOnClickListener(null);
        viewOpenFingerprint = null;
    }
}
