/*
 * Binds the one-key login layout: a RelativeLayout root with back, switch-number, verify-code,
 * password and loading views. bind finds each required view once, and inflate creates the layout
 * before binding it, so callers use the fields instead of repeated lookups.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.solnotor.gslicai.R;

/** View binding of R.layout.layout_one_key_login. */
public final class LoginLayoutBinding implements androidx.viewbinding.ViewBinding {
    private final android.widget.RelativeLayout root;
    public final android.widget.ImageView ivBack;
    public final android.widget.TextView tvSwitchPhoneNum;
    public final android.widget.TextView tvLoginVerifyCode;
    public final android.widget.TextView tvLoginPassword;
    public final android.widget.LinearLayout llLoginLoading;

    private LoginLayoutBinding(android.widget.RelativeLayout root, android.widget.ImageView ivBack, android.widget.TextView tvSwitchPhoneNum, android.widget.TextView tvLoginVerifyCode, android.widget.TextView tvLoginPassword, android.widget.LinearLayout llLoginLoading) {
        this.root = root;
        this.ivBack = ivBack;
        this.tvSwitchPhoneNum = tvSwitchPhoneNum;
        this.tvLoginVerifyCode = tvLoginVerifyCode;
        this.tvLoginPassword = tvLoginPassword;
        this.llLoginLoading = llLoginLoading;
    }

    @SuppressWarnings("unchecked")
    private static <T extends View> T req(View view, int id) {
        View found = view.findViewById(id);
        // Throws with the missing id's resource name, so a layout lacking any of the five views
        // fails at bind.
        if (found == null) {
            throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(id));
        }
        return (T) found;
    }

    public static LoginLayoutBinding bind(View view) {
        // A root that is not a RelativeLayout fails this cast.
        android.widget.RelativeLayout root = (android.widget.RelativeLayout) view;
        android.widget.ImageView ivBack = req(view, R.id.iv_back);
        android.widget.TextView tvSwitchPhoneNum = req(view, R.id.tv_switch_phone_num);
        android.widget.TextView tvLoginVerifyCode = req(view, R.id.tv_login_verify_code);
        android.widget.TextView tvLoginPassword = req(view, R.id.tv_login_password);
        // The found view's type must match its field, or the assignment throws ClassCastException;
        // req's generic cast checks nothing itself.
        android.widget.LinearLayout llLoginLoading = req(view, R.id.ll_login_loading);
        return new LoginLayoutBinding(root, ivBack, tvSwitchPhoneNum, tvLoginVerifyCode, tvLoginPassword, llLoginLoading);
    }

    public static LoginLayoutBinding inflate(LayoutInflater inflater) {
        // Without a parent, inflation builds no LayoutParams from the root's layout_ attributes.
        return inflate(inflater, null, false);
    }

    public static LoginLayoutBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflated unattached and added afterwards, so bind gets the layout root; attachToParent
        // with a null parent throws.
        View view = inflater.inflate(R.layout.layout_one_key_login, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    @Override
    public android.widget.RelativeLayout getRoot() {
        return root;
    }
}
