/*
 * Binds fragment_self_hot_fund, whose root must be a LinearLayout. inflate builds the layout
 * unattached and adds it to the parent only when asked. bind casts the root and looks up three
 * CheckedTextView filters, the refresh layout and the ViewPager2 by id. Any missing id throws
 * NullPointerException naming the resource, so the layout and this binding must change together.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.solnotor.gslicai.R;

/** View binding of R.layout.fragment_self_hot_fund. */
public final class FragmentBinding implements androidx.viewbinding.ViewBinding {
    private final android.widget.LinearLayout root;
    public final android.widget.CheckedTextView ctvAll;
    public final android.widget.CheckedTextView ctvPublic;
    public final android.widget.CheckedTextView ctvPrivate;
    public final com.scwang.smart.refresh.layout.SmartRefreshLayout refreshLayout;
    public final androidx.viewpager2.widget.ViewPager2 viewPager;

    private FragmentBinding(android.widget.LinearLayout root, android.widget.CheckedTextView ctvAll, android.widget.CheckedTextView ctvPublic, android.widget.CheckedTextView ctvPrivate, com.scwang.smart.refresh.layout.SmartRefreshLayout refreshLayout, androidx.viewpager2.widget.ViewPager2 viewPager) {
        this.root = root;
        this.ctvAll = ctvAll;
        this.ctvPublic = ctvPublic;
        this.ctvPrivate = ctvPrivate;
        this.refreshLayout = refreshLayout;
        this.viewPager = viewPager;
    }

    @SuppressWarnings("unchecked")
    private static <T extends View> T req(View view, int id) {
        View found = view.findViewById(id);
        if (found == null) {
            throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(id));
        }
        return (T) found;
    }

    public static FragmentBinding bind(View view) {
        // This cast throws ClassCastException if the layout's root becomes another view type,
        // before any child is looked up.
        android.widget.LinearLayout root = (android.widget.LinearLayout) view;
        android.widget.CheckedTextView ctvAll = req(view, R.id.ctv_all);
        android.widget.CheckedTextView ctvPublic = req(view, R.id.ctv_public);
        android.widget.CheckedTextView ctvPrivate = req(view, R.id.ctv_private);
        com.scwang.smart.refresh.layout.SmartRefreshLayout refreshLayout = req(view, R.id.refresh_layout);
        androidx.viewpager2.widget.ViewPager2 viewPager = req(view, R.id.view_pager);
        return new FragmentBinding(root, ctvAll, ctvPublic, ctvPrivate, refreshLayout, viewPager);
    }

    public static FragmentBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static FragmentBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // The parent is passed even when not attaching, so the root gets its layout params from
        // it; attaching is done separately with addView.
        View view = inflater.inflate(R.layout.fragment_self_hot_fund, parent, false);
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
