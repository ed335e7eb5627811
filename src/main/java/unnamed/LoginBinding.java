/*
 * Binds the login screen layout, a FrameLayout root holding a navigation host view. bind looks
 * that view up once, and inflate creates the layout and then binds it.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.solnotor.gslicai.R;

/** View binding of R.layout.login. */
public final class LoginBinding implements androidx.viewbinding.ViewBinding {
    private final android.widget.FrameLayout root;
    public final android.view.View navHostFragment;

    private LoginBinding(android.widget.FrameLayout root, android.view.View navHostFragment) {
        this.root = root;
        this.navHostFragment = navHostFragment;
    }

    @SuppressWarnings("unchecked")
    private static <T extends View> T req(View view, int id) {
        View found = view.findViewById(id);
        if (found == null) {
            // A missing view fails here with its resource name, instead of leaving a null field.
            throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(id));
        }
        return (T) found;
    }

    public static LoginBinding bind(View view) {
        // The root must be a FrameLayout; any other root fails this cast.
        android.widget.FrameLayout root = (android.widget.FrameLayout) view;
        android.view.View navHostFragment = req(view, R.id.nav_host_fragment);
        return new LoginBinding(root, navHostFragment);
    }

    public static LoginBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static LoginBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Always inflated unattached and then added, so bind gets the layout's own root instead of
        // the parent. Attaching needs a non-null parent.
        View view = inflater.inflate(R.layout.login, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    @Override
    public android.widget.FrameLayout getRoot() {
        return root;
    }
}
