/*
 * Gives typed access to the fragment_hot_fund layout: inflate builds it, bind finds the two
 * required children under the LinearLayout root, and the fields keep them. The compliance tips
 * come as a nested binding made from the view found under tv_compliance_tips, so that include's
 * own views are reached through it.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.solnotor.gslicai.R;

/** View binding of R.layout.fragment_hot_fund. */
public final class FragmentHotFundBinding implements androidx.viewbinding.ViewBinding {
    private final android.widget.LinearLayout root;
    public final com.fenmero.rice.android.ui.view.table_view.TableView tableView;
    public final ComplianceTipsBinding tvComplianceTips;

    private FragmentHotFundBinding(android.widget.LinearLayout root, com.fenmero.rice.android.ui.view.table_view.TableView tableView, ComplianceTipsBinding tvComplianceTips) {
        this.root = root;
        this.tableView = tableView;
        this.tvComplianceTips = tvComplianceTips;
    }

    /**
     * Finds id in view or any descendant, view itself included, and throws with the id's resource
     * name if it is absent; the cast is unchecked, so a wrong view class fails only at the
     * assignment in bind.
     */
    @SuppressWarnings("unchecked")
    private static <T extends View> T req(View view, int id) {
        View found = view.findViewById(id);
        if (found == null) {
            throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(id));
        }
        return (T) found;
    }

    public static FragmentHotFundBinding bind(View view) {
        android.widget.LinearLayout root = (android.widget.LinearLayout) view;
        com.fenmero.rice.android.ui.view.table_view.TableView tableView = req(view, R.id.table_view);
        ComplianceTipsBinding tvComplianceTips = ComplianceTipsBinding.bind(req(view, R.id.tv_compliance_tips));
        return new FragmentHotFundBinding(root, tableView, tvComplianceTips);
    }

    public static FragmentHotFundBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static FragmentHotFundBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflated with attachToRoot false so the layout's own root comes back for bind to cast;
        // it is then added to parent by hand when asked.
        View view = inflater.inflate(R.layout.fragment_hot_fund, parent, false);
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
