/*
 * Wraps an inflated self_info layout, rooted at a LinearLayout, that holds a TableView and an
 * included look-all layout bound through LookAllBinding. bind resolves both by id and throws if
 * either is missing. inflate inflates detached, optionally attaches, then binds.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.solnotor.gslicai.R;

/** View binding of R.layout.self_info. */
public final class SelfInfoBinding implements androidx.viewbinding.ViewBinding {
    private final android.widget.LinearLayout root;
    public final com.fenmero.rice.android.ui.view.table_view.TableView tableView;
    /**
     * A nested binding, not a view: its own fields give the included layout's children.
     */
    public final LookAllBinding includeLookAll;

    private SelfInfoBinding(android.widget.LinearLayout root, com.fenmero.rice.android.ui.view.table_view.TableView tableView, LookAllBinding includeLookAll) {
        this.root = root;
        this.tableView = tableView;
        this.includeLookAll = includeLookAll;
    }

    @SuppressWarnings("unchecked")
    private static <T extends View> T req(View view, int id) {
        View found = view.findViewById(id);
        if (found == null) {
            throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(id));
        }
        return (T) found;
    }

    public static SelfInfoBinding bind(View view) {
        android.widget.LinearLayout root = (android.widget.LinearLayout) view;
        com.fenmero.rice.android.ui.view.table_view.TableView tableView = req(view, R.id.table_view);
        // The include tag's id replaces the included root's id, so the lookup uses
        // include_look_all and LookAllBinding binds that root.
        LookAllBinding includeLookAll = LookAllBinding.bind(req(view, R.id.include_look_all));
        return new SelfInfoBinding(root, tableView, includeLookAll);
    }

    public static SelfInfoBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static SelfInfoBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View view = inflater.inflate(R.layout.self_info, parent, false);
        if (attachToParent) {
            // Needs a non-null parent.
            parent.addView(view);
        }
        return bind(view);
    }

    @Override
    public android.widget.LinearLayout getRoot() {
        return root;
    }
}
