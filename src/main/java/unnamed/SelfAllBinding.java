/*
 * Wraps an inflated self_all layout, whose root is a SmartRefreshLayout, with typed references to
 * its refresh_layout and fl_public views. inflate inflates the layout, optionally adds it to a
 * parent, then calls bind, which casts the root and looks up each child by id.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.solnotor.gslicai.R;

/** View binding of R.layout.self_all. */
public final class SelfAllBinding implements androidx.viewbinding.ViewBinding {
    private final com.scwang.smart.refresh.layout.SmartRefreshLayout root;
    public final com.scwang.smart.refresh.layout.SmartRefreshLayout refreshLayout;
    public final android.widget.FrameLayout flPublic;

    private SelfAllBinding(com.scwang.smart.refresh.layout.SmartRefreshLayout root, com.scwang.smart.refresh.layout.SmartRefreshLayout refreshLayout, android.widget.FrameLayout flPublic) {
        this.root = root;
        this.refreshLayout = refreshLayout;
        this.flPublic = flPublic;
    }

    /**
     * Fails at bind time with the missing id's resource name, instead of leaving a null field.
     */
    @SuppressWarnings("unchecked")
    private static <T extends View> T req(View view, int id) {
        View found = view.findViewById(id);
        if (found == null) {
            throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(id));
        }
        return (T) found;
    }

    public static SelfAllBinding bind(View view) {
        // A root of any other class makes this cast throw ClassCastException.
        com.scwang.smart.refresh.layout.SmartRefreshLayout root = (com.scwang.smart.refresh.layout.SmartRefreshLayout) view;
        com.scwang.smart.refresh.layout.SmartRefreshLayout refreshLayout = req(view, R.id.refresh_layout);
        android.widget.FrameLayout flPublic = req(view, R.id.fl_public);
        return new SelfAllBinding(root, refreshLayout, flPublic);
    }

    public static SelfAllBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static SelfAllBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // With attachToRoot false, the call returns the layout's own root, which bind needs;
        // attaching happens separately below.
        View view = inflater.inflate(R.layout.self_all, parent, false);
        if (attachToParent) {
            // Needs a non-null parent when attachToParent is true.
            parent.addView(view);
        }
        return bind(view);
    }

    @Override
    public com.scwang.smart.refresh.layout.SmartRefreshLayout getRoot() {
        return root;
    }
}
