/*
 * Wraps an inflated layout_self_login layout, whose root is typed only as View, with typed
 * references to three LinearLayouts found by id. inflate inflates detached, optionally attaches,
 * then calls bind, which throws on the first missing id.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.solnotor.gslicai.R;

/** View binding of R.layout.layout_self_login. */
public final class SelfLoginBinding implements androidx.viewbinding.ViewBinding {
    private final android.view.View root;
    public final android.widget.LinearLayout groupLogin;
    public final android.widget.LinearLayout loginContent;
    public final android.widget.LinearLayout llLogin;

    private SelfLoginBinding(android.view.View root, android.widget.LinearLayout groupLogin, android.widget.LinearLayout loginContent, android.widget.LinearLayout llLogin) {
        this.root = root;
        this.groupLogin = groupLogin;
        this.loginContent = loginContent;
        this.llLogin = llLogin;
    }

    /**
     * The message gives the resource name, and the exception is thrown at bind rather than on
     * first use.
     */
    @SuppressWarnings("unchecked")
    private static <T extends View> T req(View view, int id) {
        View found = view.findViewById(id);
        if (found == null) {
            throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(id));
        }
        return (T) found;
    }

    public static SelfLoginBinding bind(View view) {
        // The cast to View always holds, so no particular root class is required.
        android.view.View root = (android.view.View) view;
        android.widget.LinearLayout groupLogin = req(view, R.id.group_login);
        android.widget.LinearLayout loginContent = req(view, R.id.login_content);
        android.widget.LinearLayout llLogin = req(view, R.id.ll_login);
        return new SelfLoginBinding(root, groupLogin, loginContent, llLogin);
    }

    /**
     * Without a parent, the root's XML layout attributes are not turned into layout params.
     */
    public static SelfLoginBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static SelfLoginBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View view = inflater.inflate(R.layout.layout_self_login, parent, false);
        // parent must be non-null when attachToParent is true.
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    @Override
    public android.view.View getRoot() {
        return root;
    }
}
