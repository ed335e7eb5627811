/*
 * Binding for a layout whose root is a single TextView, so bind only casts the view and looks up
 * no children. inflate follows the same inflate-then-add steps as the other bindings.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.solnotor.gslicai.R;

/** View binding of R.layout.layout_compliance_tips. */
public final class ComplianceTipsBinding implements androidx.viewbinding.ViewBinding {
    private final android.widget.TextView root;


    private ComplianceTipsBinding(android.widget.TextView root) {
        this.root = root;

    }

    @SuppressWarnings("unchecked")
    private static <T extends View> T req(View view, int id) {
        View found = view.findViewById(id);
        if (found == null) {
            throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(id));
        }
        return (T) found;
    }

    public static ComplianceTipsBinding bind(View view) {
        // Throws ClassCastException if the layout's root is not a TextView.
        android.widget.TextView root = (android.widget.TextView) view;
        return new ComplianceTipsBinding(root);
    }

    public static ComplianceTipsBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ComplianceTipsBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflated without attaching; when attachToParent is true, parent must not be null,
        // because the view is added to it directly.
        View view = inflater.inflate(R.layout.layout_compliance_tips, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    @Override
    public android.widget.TextView getRoot() {
        return root;
    }
}
