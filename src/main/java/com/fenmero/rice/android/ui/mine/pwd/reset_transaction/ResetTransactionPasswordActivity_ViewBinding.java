/*
 * Connects the activity's annotated fields to views in the inflated layout and routes clicks on
 * the back, get-code and submit views to the activity's click method. The constructor looks up
 * each required view by id, passing a description used in the error if the view is missing or has
 * the wrong type. unbind reverses all of it once: it clears the activity's fields, detaches the
 * three listeners and rejects any further call.
 */
package com.fenmero.rice.android.ui.mine.pwd.reset_transaction;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.solnotor.gslicai.R;

public class ResetTransactionPasswordActivity_ViewBinding extends Object implements Unbinder {
    private ResetTransactionPasswordActivity target;

    /**
     * The three clickable views are kept so unbind can detach their listeners.
     */
    private View viewIvBack;

    private View viewTvGetVerifyCode;

    private View viewBtnSubmit;

    public ResetTransactionPasswordActivity_ViewBinding(final ResetTransactionPasswordActivity target, View source) {
        this.target = target;

        View view;
        // Each lookup throws, naming the field, when the id is absent from the layout or the view
        // has another type. A layout that drops one of these ids therefore fails at bind time
        // rather than leaving a null field for later.
        target.mBtnSubmit = Utils.findRequiredViewAsType(source, R.id.btn_submit, "field 'mBtnSubmit'", Button.class);
        target.mLlIdCard = Utils.findRequiredViewAsType(source, R.id.ll_id_card, "field 'mLlIdCard'", LinearLayout.class);
        target.mEtIdCard = Utils.findRequiredViewAsType(source, R.id.et_id_card, "field 'mEtIdCard'", EditText.class);
        target.mLlPhoneNum = Utils.findRequiredViewAsType(source, R.id.ll_phone_num, "field 'mLlPhoneNum'", LinearLayout.class);
        target.mLlVerifyCode = Utils.findRequiredViewAsType(source, R.id.ll_verify_code, "field 'mLlVerifyCode'", LinearLayout.class);
        target.mEtPhoneNum = Utils.findRequiredViewAsType(source, R.id.et_phone_num, "field 'mEtPhoneNum'", EditText.class);
        target.mEtVerifyCode = Utils.findRequiredViewAsType(source, R.id.et_verify_code, "field 'mEtVerifyCode'", EditText.class);
        target.mTvGetVerifyCode = Utils.findRequiredViewAsType(source, R.id.tv_get_verify_code, "field 'mTvGetVerifyCode'", TextView.class);
        target.mLlInputPassword = Utils.findRequiredViewAsType(source, R.id.ll_input_password, "field 'mLlInputPassword'", LinearLayout.class);
        target.mLlConfirmPassword = Utils.findRequiredViewAsType(source, R.id.ll_confirm_password, "field 'mLlConfirmPassword'", LinearLayout.class);
        target.mEtInputPassword = Utils.findRequiredViewAsType(source, R.id.et_input_password, "field 'mEtInputPassword'", EditText.class);
        target.mEtConfirmPassword = Utils.findRequiredViewAsType(source, R.id.et_confirm_password, "field 'mEtConfirmPassword'", EditText.class);
        target.mTvPasswordLength = Utils.findRequiredViewAsType(source, R.id.tv_password_length, "field 'mTvPasswordLength'", TextView.class);
        target.mIvSplit = Utils.findRequiredViewAsType(source, R.id.iv_split, "field 'mIvSplit'", ImageView.class);
        view = Utils.findRequiredView(source, R.id.iv_back, "method 'click'");
        viewIvBack = view;
        // Debouncing listeners filter rapid repeat clicks. All three forward the clicked view to
        // the activity's single click method, which switches on its id.
        view.setOnClickListener(
                new DebouncingOnClickListener() {
                    @Override
                    public void doClick(View p0) {
                        target.click(p0);
                    }

                });

        view = Utils.findRequiredView(source, R.id.tv_get_verify_code, "method 'click'");
        viewTvGetVerifyCode = view;
        view.setOnClickListener(
                new DebouncingOnClickListener() {
                    @Override
                    public void doClick(View p0) {
                        target.click(p0);
                    }

                });

        view = Utils.findRequiredView(source, R.id.btn_submit, "method 'click'");
        viewBtnSubmit = view;
        view.setOnClickListener(
                new DebouncingOnClickListener() {
                    @Override
                    public void doClick(View p0) {
                        target.click(p0);
                    }

                });

    }

    @Override
    public void unbind() {
        ResetTransactionPasswordActivity target = this.target;
        // A second unbind throws, because target is cleared on the first call.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // After this, any use of these fields by the activity, such as showStep or the submit
        // checks, meets null.
        target.mBtnSubmit = null;
        target.mLlIdCard = null;
        target.mEtIdCard = null;
        target.mLlPhoneNum = null;
        target.mLlVerifyCode = null;
        target.mEtPhoneNum = null;
        target.mEtVerifyCode = null;
        target.mTvGetVerifyCode = null;
        target.mLlInputPassword = null;
        target.mLlConfirmPassword = null;
        target.mEtInputPassword = null;
        target.mEtConfirmPassword = null;
        target.mTvPasswordLength = null;
        target.mIvSplit = null;

        // Listeners are removed so the views no longer reference this binding or, through it, the
        // activity.
        viewIvBack.setOnClickListener(null);
        viewIvBack = null;
        viewTvGetVerifyCode.setOnClickListener(null);
        viewTvGetVerifyCode = null;
        viewBtnSubmit.setOnClickListener(null);
        viewBtnSubmit = null;
    }
}
