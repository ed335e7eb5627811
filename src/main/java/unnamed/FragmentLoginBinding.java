/*
 * Gives typed access to the fragment_login layout, a LinearLayout whose thirty-two required
 * children include edit texts, image views, text views, a checkbox, a CheckedTextView and two
 * CheckedImageView toggles. inflate only builds the view tree and then calls bind, which looks up
 * every child by id and hands them to the private constructor. Callers then read the public final
 * fields directly instead of searching the tree. Any missing id aborts binding, so the layout and
 * this class must change together.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.solnotor.gslicai.R;

/** View binding of R.layout.fragment_login. */
public final class FragmentLoginBinding implements androidx.viewbinding.ViewBinding {
    /**
     * Kept private and exposed only through getRoot, which the ViewBinding interface requires; the
     * children, by contrast, are public final fields set once in bind.
     */
    private final android.widget.LinearLayout root;
    public final android.widget.ImageView ivBack;
    public final android.widget.ImageView ivClose;
    public final android.widget.TextView tvTitle;
    public final android.widget.EditText etPhone;
    public final android.widget.ImageView ivDeletePhone;
    public final android.widget.LinearLayout llVerifyCode;
    public final android.widget.EditText etVerifyCode;
    public final android.widget.ImageView ivDeleteVerifyCode;
    public final android.widget.TextView tvSendCode;
    public final android.widget.LinearLayout llPassword;
    public final android.widget.EditText etPassword;
    public final android.widget.ImageView ivDeletePassword;
    /**
     * Typed as CheckedImageView, so the element under civ_password_switch must be that class or a
     * subclass, or the assignment in bind fails with ClassCastException.
     */
    public final com.fenmero.baselibrary.view.CheckedImageView civPasswordSwitch;
    /**
     * Declared as plain View, as is llLoginModeSplit below despite its ll prefix, so callers get
     * only View methods on these two without a cast.
     */
    public final android.view.View viewSplitResetPassword;
    public final android.widget.LinearLayout llModifierPassword;
    public final android.widget.EditText etModifierPassword;
    public final android.widget.ImageView ivDeletePasswordReset;
    public final com.fenmero.baselibrary.view.CheckedImageView civPasswordSwitchModifier;
    public final android.widget.TextView tvPasswordErrorTips;
    public final android.widget.TextView tvVoiceVerify;
    public final android.widget.TextView tvForgetPassword;
    public final android.widget.TextView tvBackPasswordLogin;
    /**
     * A CheckedTextView, so it carries a checked state alongside its text; the tv_login element in
     * the layout must be that class or a subclass.
     */
    public final android.widget.CheckedTextView tvLogin;
    public final android.widget.LinearLayout llLoginLoading;
    public final android.widget.LinearLayout llProtocol;
    public final android.widget.CheckBox cbPrivateProtocol;
    public final android.widget.TextView tvProtocol;
    public final android.view.View llLoginModeSplit;
    public final android.widget.LinearLayout llOtherLoginMode;
    public final android.widget.TextView tvLoginOneKey;
    public final android.widget.TextView tvLoginPassword;
    public final android.widget.TextView tvLoginVerifyCode;

    /**
     * Private so that instances only come from bind, which ensures every field is non-null. The
     * arguments are positional, and many neighbours share a type (TextView, ImageView, EditText),
     * so swapping two of them still compiles but wires fields to the wrong views.
     */
    private FragmentLoginBinding(android.widget.LinearLayout root, android.widget.ImageView ivBack, android.widget.ImageView ivClose, android.widget.TextView tvTitle, android.widget.EditText etPhone, android.widget.ImageView ivDeletePhone, android.widget.LinearLayout llVerifyCode, android.widget.EditText etVerifyCode, android.widget.ImageView ivDeleteVerifyCode, android.widget.TextView tvSendCode, android.widget.LinearLayout llPassword, android.widget.EditText etPassword, android.widget.ImageView ivDeletePassword, com.fenmero.baselibrary.view.CheckedImageView civPasswordSwitch, android.view.View viewSplitResetPassword, android.widget.LinearLayout llModifierPassword, android.widget.EditText etModifierPassword, android.widget.ImageView ivDeletePasswordReset, com.fenmero.baselibrary.view.CheckedImageView civPasswordSwitchModifier, android.widget.TextView tvPasswordErrorTips, android.widget.TextView tvVoiceVerify, android.widget.TextView tvForgetPassword, android.widget.TextView tvBackPasswordLogin, android.widget.CheckedTextView tvLogin, android.widget.LinearLayout llLoginLoading, android.widget.LinearLayout llProtocol, android.widget.CheckBox cbPrivateProtocol, android.widget.TextView tvProtocol, android.view.View llLoginModeSplit, android.widget.LinearLayout llOtherLoginMode, android.widget.TextView tvLoginOneKey, android.widget.TextView tvLoginPassword, android.widget.TextView tvLoginVerifyCode) {
        this.root = root;
        this.ivBack = ivBack;
        this.ivClose = ivClose;
        this.tvTitle = tvTitle;
        this.etPhone = etPhone;
        this.ivDeletePhone = ivDeletePhone;
        this.llVerifyCode = llVerifyCode;
        this.etVerifyCode = etVerifyCode;
        this.ivDeleteVerifyCode = ivDeleteVerifyCode;
        this.tvSendCode = tvSendCode;
        this.llPassword = llPassword;
        this.etPassword = etPassword;
        this.ivDeletePassword = ivDeletePassword;
        this.civPasswordSwitch = civPasswordSwitch;
        this.viewSplitResetPassword = viewSplitResetPassword;
        this.llModifierPassword = llModifierPassword;
        this.etModifierPassword = etModifierPassword;
        this.ivDeletePasswordReset = ivDeletePasswordReset;
        this.civPasswordSwitchModifier = civPasswordSwitchModifier;
        this.tvPasswordErrorTips = tvPasswordErrorTips;
        this.tvVoiceVerify = tvVoiceVerify;
        this.tvForgetPassword = tvForgetPassword;
        this.tvBackPasswordLogin = tvBackPasswordLogin;
        this.tvLogin = tvLogin;
        this.llLoginLoading = llLoginLoading;
        this.llProtocol = llProtocol;
        this.cbPrivateProtocol = cbPrivateProtocol;
        this.tvProtocol = tvProtocol;
        this.llLoginModeSplit = llLoginModeSplit;
        this.llOtherLoginMode = llOtherLoginMode;
        this.tvLoginOneKey = tvLoginOneKey;
        this.tvLoginPassword = tvLoginPassword;
        this.tvLoginVerifyCode = tvLoginVerifyCode;
    }

    /**
     * Searches view and its descendants for id and, if nothing matches, throws a
     * NullPointerException whose message carries the id's resource name. The generic return lets
     * each call in bind assign straight to its field type; because the cast is unchecked, a
     * mismatched class only surfaces as a ClassCastException at that assignment.
     */
    @SuppressWarnings("unchecked")
    private static <T extends View> T req(View view, int id) {
        View found = view.findViewById(id);
        if (found == null) {
            throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(id));
        }
        return (T) found;
    }

    public static FragmentLoginBinding bind(View view) {
        // The inflated root itself must be a LinearLayout; any other root class throws
        // ClassCastException here, before any child is looked up.
        android.widget.LinearLayout root = (android.widget.LinearLayout) view;
        // Lookups run in field order and stop at the first missing id, so the error names only the
        // earliest absent child even when several are gone.
        android.widget.ImageView ivBack = req(view, R.id.iv_back);
        android.widget.ImageView ivClose = req(view, R.id.iv_close);
        android.widget.TextView tvTitle = req(view, R.id.tv_title);
        android.widget.EditText etPhone = req(view, R.id.et_phone);
        android.widget.ImageView ivDeletePhone = req(view, R.id.iv_delete_phone);
        android.widget.LinearLayout llVerifyCode = req(view, R.id.ll_verify_code);
        android.widget.EditText etVerifyCode = req(view, R.id.et_verify_code);
        android.widget.ImageView ivDeleteVerifyCode = req(view, R.id.iv_delete_verify_code);
        android.widget.TextView tvSendCode = req(view, R.id.tv_send_code);
        android.widget.LinearLayout llPassword = req(view, R.id.ll_password);
        android.widget.EditText etPassword = req(view, R.id.et_password);
        android.widget.ImageView ivDeletePassword = req(view, R.id.iv_delete_password);
        com.fenmero.baselibrary.view.CheckedImageView civPasswordSwitch = req(view, R.id.civ_password_switch);
        android.view.View viewSplitResetPassword = req(view, R.id.view_split_reset_password);
        android.widget.LinearLayout llModifierPassword = req(view, R.id.ll_modifier_password);
        android.widget.EditText etModifierPassword = req(view, R.id.et_modifier_password);
        android.widget.ImageView ivDeletePasswordReset = req(view, R.id.iv_delete_password_reset);
        com.fenmero.baselibrary.view.CheckedImageView civPasswordSwitchModifier = req(view, R.id.civ_password_switch_modifier);
        android.widget.TextView tvPasswordErrorTips = req(view, R.id.tv_password_error_tips);
        android.widget.TextView tvVoiceVerify = req(view, R.id.tv_voice_verify);
        android.widget.TextView tvForgetPassword = req(view, R.id.tv_forget_password);
        android.widget.TextView tvBackPasswordLogin = req(view, R.id.tv_back_password_login);
        android.widget.CheckedTextView tvLogin = req(view, R.id.tv_login);
        android.widget.LinearLayout llLoginLoading = req(view, R.id.ll_login_loading);
        android.widget.LinearLayout llProtocol = req(view, R.id.ll_protocol);
        android.widget.CheckBox cbPrivateProtocol = req(view, R.id.cb_private_protocol);
        android.widget.TextView tvProtocol = req(view, R.id.tv_protocol);
        android.view.View llLoginModeSplit = req(view, R.id.ll_login_mode_split);
        android.widget.LinearLayout llOtherLoginMode = req(view, R.id.ll_other_login_mode);
        android.widget.TextView tvLoginOneKey = req(view, R.id.tv_login_one_key);
        android.widget.TextView tvLoginPassword = req(view, R.id.tv_login_password);
        android.widget.TextView tvLoginVerifyCode = req(view, R.id.tv_login_verify_code);
        // Arguments follow the constructor's parameter order exactly; adding a view means adding
        // it to the field list, the constructor and this call in the same position.
        return new FragmentLoginBinding(root, ivBack, ivClose, tvTitle, etPhone, ivDeletePhone, llVerifyCode, etVerifyCode, ivDeleteVerifyCode, tvSendCode, llPassword, etPassword, ivDeletePassword, civPasswordSwitch, viewSplitResetPassword, llModifierPassword, etModifierPassword, ivDeletePasswordReset, civPasswordSwitchModifier, tvPasswordErrorTips, tvVoiceVerify, tvForgetPassword, tvBackPasswordLogin, tvLogin, llLoginLoading, llProtocol, cbPrivateProtocol, tvProtocol, llLoginModeSplit, llOtherLoginMode, tvLoginOneKey, tvLoginPassword, tvLoginVerifyCode);
    }

    public static FragmentLoginBinding inflate(LayoutInflater inflater) {
        // With no parent, LayoutInflater ignores the root's layout_ attributes from the XML, so
        // the caller must supply layout params when adding the view.
        return inflate(inflater, null, false);
    }

    public static FragmentLoginBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // attachToRoot stays false so inflate returns the layout's root rather than parent, which
        // bind needs for its cast; parent still supplies the layout params.
        View view = inflater.inflate(R.layout.fragment_login, parent, false);
        // parent must be non-null when attachToParent is true, or addView throws
        // NullPointerException.
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    /**
     * Narrows the interface's View return type to LinearLayout, so callers get the concrete root
     * without a cast.
     */
    @Override
    public android.widget.LinearLayout getRoot() {
        return root;
    }
}
