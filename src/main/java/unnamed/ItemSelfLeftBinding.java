/*
 * Gives typed access to a row layout holding a name text and a code text. bind looks each required
 * view up once and throws if one is absent, and inflate creates the layout and then calls bind.
 * Callers keep the binding and reach the views through its fields instead of searching again.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.solnotor.gslicai.R;

/** View binding of R.layout.item_self_left. */
public final class ItemSelfLeftBinding implements androidx.viewbinding.ViewBinding {
    private final android.widget.LinearLayout root;
    public final android.widget.TextView tvName;
    public final android.widget.TextView tvCode;

    private ItemSelfLeftBinding(android.widget.LinearLayout root, android.widget.TextView tvName, android.widget.TextView tvCode) {
        this.root = root;
        this.tvName = tvName;
        this.tvCode = tvCode;
    }

    @SuppressWarnings("unchecked")
    private static <T extends View> T req(View view, int id) {
        View found = view.findViewById(id);
        if (found == null) {
            // Fails at bind time with the missing view's resource name, instead of leaving a null
            // field to fail later.
            throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(id));
        }
        return (T) found;
    }

    public static ItemSelfLeftBinding bind(View view) {
        // The layout's root must be a LinearLayout, or this cast throws.
        android.widget.LinearLayout root = (android.widget.LinearLayout) view;
        android.widget.TextView tvName = req(view, R.id.tv_name);
        android.widget.TextView tvCode = req(view, R.id.tv_code);
        return new ItemSelfLeftBinding(root, tvName, tvCode);
    }

    public static ItemSelfLeftBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ItemSelfLeftBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // The layout is always inflated unattached and then added, so bind receives the row's own
        // root rather than the parent. attachToParent with a null parent throws on addView.
        View view = inflater.inflate(R.layout.item_self_left, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    @Override
    public android.widget.LinearLayout getRoot() {
        return root;
    }
}
