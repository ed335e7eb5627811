/*
 * The views of activity_self_manager are looked up by ID once and exposed as final fields. inflate
 * always builds the layout unattached, adds it to the parent itself when asked, then hands it to
 * bind; bind alone also works on a view inflated elsewhere. Every lookup is required, so a layout
 * that has lost an ID or changed its root type fails when bound rather than later in use.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.solnotor.gslicai.R;

/** View binding of R.layout.activity_self_manager. */
public final class ActivitySelfManagerBinding implements androidx.viewbinding.ViewBinding {
    /**
     * Kept private and returned through getRoot, as the ViewBinding interface expects.
     */
    private final android.widget.LinearLayout root;
    public final android.widget.TextView tvCancel;
    public final android.widget.TextView tvFinish;
    public final android.widget.CheckedTextView ctvAllChecked;
    public final android.widget.CheckedTextView ctvPublic;
    public final android.widget.CheckedTextView ctvSun;
    public final android.widget.CheckedTextView ctvClass;
    public final android.widget.CheckedTextView ctvPe;
    public final androidx.recyclerview.widget.RecyclerView recyclerView;
    public final android.widget.TextView tvDelete;

    private ActivitySelfManagerBinding(android.widget.LinearLayout root, android.widget.TextView tvCancel, android.widget.TextView tvFinish, android.widget.CheckedTextView ctvAllChecked, android.widget.CheckedTextView ctvPublic, android.widget.CheckedTextView ctvSun, android.widget.CheckedTextView ctvClass, android.widget.CheckedTextView ctvPe, androidx.recyclerview.widget.RecyclerView recyclerView, android.widget.TextView tvDelete) {
        this.root = root;
        this.tvCancel = tvCancel;
        this.tvFinish = tvFinish;
        this.ctvAllChecked = ctvAllChecked;
        this.ctvPublic = ctvPublic;
        this.ctvSun = ctvSun;
        this.ctvClass = ctvClass;
        this.ctvPe = ctvPe;
        this.recyclerView = recyclerView;
        this.tvDelete = tvDelete;
    }

    @SuppressWarnings("unchecked")
    private static <T extends View> T req(View view, int id) {
        View found = view.findViewById(id);
        if (found == null) {
            throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(id));
        }
        return (T) found;
    }

    public static ActivitySelfManagerBinding bind(View view) {
        // The layout's root must be a LinearLayout; any other root type throws here.
        android.widget.LinearLayout root = (android.widget.LinearLayout) view;
        android.widget.TextView tvCancel = req(view, R.id.tv_cancel);
        android.widget.TextView tvFinish = req(view, R.id.tv_finish);
        android.widget.CheckedTextView ctvAllChecked = req(view, R.id.ctv_all_checked);
        android.widget.CheckedTextView ctvPublic = req(view, R.id.ctv_public);
        android.widget.CheckedTextView ctvSun = req(view, R.id.ctv_sun);
        android.widget.CheckedTextView ctvClass = req(view, R.id.ctv_class);
        android.widget.CheckedTextView ctvPe = req(view, R.id.ctv_pe);
        androidx.recyclerview.widget.RecyclerView recyclerView = req(view, R.id.recycler_view);
        android.widget.TextView tvDelete = req(view, R.id.tv_delete);
        return new ActivitySelfManagerBinding(root, tvCancel, tvFinish, ctvAllChecked, ctvPublic, ctvSun, ctvClass, ctvPe, recyclerView, tvDelete);
    }

    public static ActivitySelfManagerBinding inflate(LayoutInflater inflater) {
        // With no parent, the root's layout_ attributes from XML are not applied, because the
        // inflater has nothing to build layout params from.
        return inflate(inflater, null, false);
    }

    public static ActivitySelfManagerBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // The parent is passed only so the layout params come from it; attach stays false and
        // addView is called below, so attachToParent true needs a non-null parent.
        View view = inflater.inflate(R.layout.activity_self_manager, parent, false);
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
