/*
 * Binds fragment_hot_current_month: a title, a products RecyclerView and an included jump-more row
 * bound through LookAllBinding, all required under a LinearLayout root. If any id is missing, bind
 * throws NullPointerException naming the resource.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.solnotor.gslicai.R;

/** View binding of R.layout.fragment_hot_current_month. */
public final class FragmentHotCurrentMonthBinding implements androidx.viewbinding.ViewBinding {
    private final android.widget.LinearLayout root;
    public final android.widget.TextView tvTitle;
    public final androidx.recyclerview.widget.RecyclerView rvProducts;
    public final LookAllBinding includeJumpMore;

    private FragmentHotCurrentMonthBinding(android.widget.LinearLayout root, android.widget.TextView tvTitle, androidx.recyclerview.widget.RecyclerView rvProducts, LookAllBinding includeJumpMore) {
        this.root = root;
        this.tvTitle = tvTitle;
        this.rvProducts = rvProducts;
        this.includeJumpMore = includeJumpMore;
    }

    @SuppressWarnings("unchecked")
    private static <T extends View> T req(View view, int id) {
        View found = view.findViewById(id);
        if (found == null) {
            throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(id));
        }
        return (T) found;
    }

    public static FragmentHotCurrentMonthBinding bind(View view) {
        // Casting the root first means a different root type fails with ClassCastException before
        // any child is looked up.
        android.widget.LinearLayout root = (android.widget.LinearLayout) view;
        android.widget.TextView tvTitle = req(view, R.id.tv_title);
        androidx.recyclerview.widget.RecyclerView rvProducts = req(view, R.id.rv_products);
        // The include id must stay on the included layout's root; LookAllBinding.bind then finds
        // that row's views inside it.
        LookAllBinding includeJumpMore = LookAllBinding.bind(req(view, R.id.include_jump_more));
        return new FragmentHotCurrentMonthBinding(root, tvTitle, rvProducts, includeJumpMore);
    }

    public static FragmentHotCurrentMonthBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static FragmentHotCurrentMonthBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Because attaching goes only through addView, the binding wraps the inflated root whether
        // or not it is attached.
        View view = inflater.inflate(R.layout.fragment_hot_current_month, parent, false);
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
