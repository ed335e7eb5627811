/*
 * Holds the root and the two text views of one inflated menu_self layout; bind looks them up and
 * both inflate methods end in bind.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.solnotor.gslicai.R;

/** View binding of R.layout.menu_self. */
public final class MenuSelfBinding implements androidx.viewbinding.ViewBinding {
    private final android.widget.LinearLayout root;
    public final android.widget.TextView tvBatchManager;
    public final android.widget.TextView tvImportHold;

    private MenuSelfBinding(android.widget.LinearLayout root, android.widget.TextView tvBatchManager, android.widget.TextView tvImportHold) {
        this.root = root;
        this.tvBatchManager = tvBatchManager;
        this.tvImportHold = tvImportHold;
    }

    /**
     * Throws a NullPointerException naming the missing id's resource, so a layout without the view
     * fails when bound, not later.
     */
    @SuppressWarnings("unchecked")
    private static <T extends View> T req(View view, int id) {
        View found = view.findViewById(id);
        if (found == null) {
            throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(id));
        }
        return (T) found;
    }

    public static MenuSelfBinding bind(View view) {
        // Assumes the layout root is a LinearLayout; anything else throws ClassCastException.
        android.widget.LinearLayout root = (android.widget.LinearLayout) view;
        android.widget.TextView tvBatchManager = req(view, R.id.tv_batch_manager);
        android.widget.TextView tvImportHold = req(view, R.id.tv_import_hold);
        return new MenuSelfBinding(root, tvBatchManager, tvImportHold);
    }

    public static MenuSelfBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static MenuSelfBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Never attached by inflate itself, which would return the parent; adding by hand keeps
        // bind on the inflated root. Attaching needs a non-null parent.
        View view = inflater.inflate(R.layout.menu_self, parent, false);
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
