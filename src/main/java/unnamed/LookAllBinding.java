/*
 * Holds typed references to the views of layout_look_all, so callers skip their own lookups.
 * inflate inflates the layout without attaching it, adds it to the parent itself when asked, and
 * hands the view to bind. bind treats the given view as the root LinearLayout and resolves each
 * child through req, which fails at once, naming the resource of any missing ID.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.solnotor.gslicai.R;

/** View binding of R.layout.layout_look_all. */
public final class LookAllBinding implements androidx.viewbinding.ViewBinding {
    private final android.widget.LinearLayout root;
    public final android.widget.LinearLayout lookAllLayout;
    public final android.widget.LinearLayout llMore;
    public final android.widget.TextView lookAllText;

    private LookAllBinding(android.widget.LinearLayout root, android.widget.LinearLayout lookAllLayout, android.widget.LinearLayout llMore, android.widget.TextView lookAllText) {
        this.root = root;
        this.lookAllLayout = lookAllLayout;
        this.llMore = llMore;
        this.lookAllText = lookAllText;
    }

    /**
     * The unchecked cast trusts the caller's target type: because the cast is erased, a view of
     * another class fails with ClassCastException at the assignment in bind, not here.
     */
    @SuppressWarnings("unchecked")
    private static <T extends View> T req(View view, int id) {
        View found = view.findViewById(id);
        if (found == null) {
            throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(id));
        }
        return (T) found;
    }

    public static LookAllBinding bind(View view) {
        android.widget.LinearLayout root = (android.widget.LinearLayout) view;
        android.widget.LinearLayout lookAllLayout = req(view, R.id.ll_look_all);
        android.widget.LinearLayout llMore = req(view, R.id.ll_more);
        android.widget.TextView lookAllText = req(view, R.id.tv_look_all);
        return new LookAllBinding(root, lookAllLayout, llMore, lookAllText);
    }

    public static LookAllBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static LookAllBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflating with attach false and adding the view afterwards makes inflate return the
        // inflated view rather than the parent, which bind needs as its root; parent must be
        // non-null whenever attachToParent is true.
        View view = inflater.inflate(R.layout.layout_look_all, parent, false);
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
