/*
 * Wraps an inflated fragment_set_login_password layout, rooted at a LinearLayout, with typed
 * references to an EditText, two image views (one a CheckedImageView), a CheckedTextView and three
 * TextViews. bind looks up all seven children by id and throws at the first missing one. The
 * inflate overloads inflate detached, optionally attach, then bind.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.solnotor.gslicai.R;

/** View binding of R.layout.fragment_set_login_password. */
public final class SetLoginPasswordBinding implements androidx.viewbinding.ViewBinding {
    private final android.widget.LinearLayout root;
    public final android.widget.EditText etPassword;
    public final android.widget.ImageView ivDeletePassword;
    /**
     * A library view class; the layout's element at this id must be that class or a subclass.
     */
    public final com.fenmero.baselibrary.view.CheckedImageView civPasswordSwitch;
    public final android.widget.TextView tvPasswordErrorTips;
    /**
     * A CheckedTextView, not a plain TextView, so it carries a checked state.
     */
    public final android.widget.CheckedTextView tvNext;
    public final android.widget.TextView tvSkip;
    public final android.widget.TextView tvAgreement;

    private SetLoginPasswordBinding(android.widget.LinearLayout root, android.widget.EditText etPassword, android.widget.ImageView ivDeletePassword, com.fenmero.baselibrary.view.CheckedImageView civPasswordSwitch, android.widget.TextView tvPasswordErrorTips, android.widget.CheckedTextView tvNext, android.widget.TextView tvSkip, android.widget.TextView tvAgreement) {
        this.root = root;
        this.etPassword = etPassword;
        this.ivDeletePassword = ivDeletePassword;
        this.civPasswordSwitch = civPasswordSwitch;
        this.tvPasswordErrorTips = tvPasswordErrorTips;
        this.tvNext = tvNext;
        this.tvSkip = tvSkip;
        this.tvAgreement = tvAgreement;
    }

    /**
     * The generic cast is unchecked; the real type check happens at each assignment in bind.
     */
    @SuppressWarnings("unchecked")
    private static <T extends View> T req(View view, int id) {
        View found = view.findViewById(id);
        if (found == null) {
            throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(id));
        }
        return (T) found;
    }

    public static SetLoginPasswordBinding bind(View view) {
        // The root element must be a LinearLayout, or this cast throws.
        android.widget.LinearLayout root = (android.widget.LinearLayout) view;
        // Ids are searched in the whole tree under the root, one by one in field order.
        android.widget.EditText etPassword = req(view, R.id.et_password);
        android.widget.ImageView ivDeletePassword = req(view, R.id.iv_delete_password);
        com.fenmero.baselibrary.view.CheckedImageView civPasswordSwitch = req(view, R.id.civ_password_switch);
        android.widget.TextView tvPasswordErrorTips = req(view, R.id.tv_password_error_tips);
        android.widget.CheckedTextView tvNext = req(view, R.id.tv_next);
        android.widget.TextView tvSkip = req(view, R.id.tv_skip);
        android.widget.TextView tvAgreement = req(view, R.id.tv_agreement);
        return new SetLoginPasswordBinding(root, etPassword, ivDeletePassword, civPasswordSwitch, tvPasswordErrorTips, tvNext, tvSkip, tvAgreement);
    }

    /**
     * Parentless inflation drops the root's XML layout attributes.
     */
    public static SetLoginPasswordBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static SetLoginPasswordBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false, so the result is this layout's root, not the parent.
        View view = inflater.inflate(R.layout.fragment_set_login_password, parent, false);
        if (attachToParent) {
            // With attachToParent true, a null parent throws here.
            parent.addView(view);
        }
        return bind(view);
    }

    @Override
    public android.widget.LinearLayout getRoot() {
        return root;
    }
}
