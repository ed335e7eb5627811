/*
 * Gives typed access to the fragment_private_p layout, whose root is a SmartRefreshLayout. bind
 * finds a scroll view, four CheckedTextViews, two LinearLayout groups, two FrameLayouts, a
 * ViewPager2 and a TextView by id, and the private constructor stores them. inflate only builds
 * the tree and defers to bind, so both paths yield the same fully filled object.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.solnotor.gslicai.R;

/** View binding of R.layout.fragment_private_p. */
public final class FragmentPrivatePBinding implements androidx.viewbinding.ViewBinding {
    /**
     * The same object bind received, kept under its concrete type for getRoot.
     */
    private final com.scwang.smart.refresh.layout.SmartRefreshLayout root;
    /**
     * Found with req, which also matches the view it searches from, so if the root itself carries
     * refresh_layout this field and root refer to the same SmartRefreshLayout; otherwise it is a
     * nested one.
     */
    public final com.scwang.smart.refresh.layout.SmartRefreshLayout refreshLayout;
    public final com.fenmero.rice.ui.view.scrollview.RealHeightModeNestedScrollView nestedScroll;
    /**
     * Four CheckedTextViews, each keeping its own checked state; nothing here makes them
     * exclusive, so any one-of-four selection lives in the code using the binding.
     */
    public final android.widget.CheckedTextView ctvAll;
    public final android.widget.CheckedTextView ctvSun;
    public final android.widget.CheckedTextView ctvClass;
    public final android.widget.CheckedTextView ctvPe;
    public final android.widget.LinearLayout groupHot;
    public final android.widget.LinearLayout groupPrivate;
    public final android.widget.FrameLayout hotContainer;
    /**
     * No adapter is set on the ViewPager2 here; its pages must be supplied by the code using the
     * binding.
     */
    public final androidx.viewpager2.widget.ViewPager2 vpContainer;
    public final android.widget.FrameLayout flAddFavoriteLayout;
    public final android.widget.TextView tvAddFavorite;

    private FragmentPrivatePBinding(com.scwang.smart.refresh.layout.SmartRefreshLayout root, com.scwang.smart.refresh.layout.SmartRefreshLayout refreshLayout, com.fenmero.rice.ui.view.scrollview.RealHeightModeNestedScrollView nestedScroll, android.widget.CheckedTextView ctvAll, android.widget.CheckedTextView ctvSun, android.widget.CheckedTextView ctvClass, android.widget.CheckedTextView ctvPe, android.widget.LinearLayout groupHot, android.widget.LinearLayout groupPrivate, android.widget.FrameLayout hotContainer, androidx.viewpager2.widget.ViewPager2 vpContainer, android.widget.FrameLayout flAddFavoriteLayout, android.widget.TextView tvAddFavorite) {
        this.root = root;
        this.refreshLayout = refreshLayout;
        this.nestedScroll = nestedScroll;
        this.ctvAll = ctvAll;
        this.ctvSun = ctvSun;
        this.ctvClass = ctvClass;
        this.ctvPe = ctvPe;
        this.groupHot = groupHot;
        this.groupPrivate = groupPrivate;
        this.hotContainer = hotContainer;
        this.vpContainer = vpContainer;
        this.flAddFavoriteLayout = flAddFavoriteLayout;
        this.tvAddFavorite = tvAddFavorite;
    }

    /**
     * Throws NullPointerException with the id's resource name when neither view nor its subtree
     * has id; the unchecked cast defers type mismatches to the assignment in bind, where they
     * appear as ClassCastException.
     */
    @SuppressWarnings("unchecked")
    private static <T extends View> T req(View view, int id) {
        View found = view.findViewById(id);
        if (found == null) {
            throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(id));
        }
        return (T) found;
    }

    public static FragmentPrivatePBinding bind(View view) {
        // Fails with ClassCastException unless the inflated root is a SmartRefreshLayout, matching
        // the declared root type.
        com.scwang.smart.refresh.layout.SmartRefreshLayout root = (com.scwang.smart.refresh.layout.SmartRefreshLayout) view;
        com.scwang.smart.refresh.layout.SmartRefreshLayout refreshLayout = req(view, R.id.refresh_layout);
        com.fenmero.rice.ui.view.scrollview.RealHeightModeNestedScrollView nestedScroll = req(view, R.id.nested_scroll);
        android.widget.CheckedTextView ctvAll = req(view, R.id.ctv_all);
        android.widget.CheckedTextView ctvSun = req(view, R.id.ctv_sun);
        android.widget.CheckedTextView ctvClass = req(view, R.id.ctv_class);
        android.widget.CheckedTextView ctvPe = req(view, R.id.ctv_pe);
        android.widget.LinearLayout groupHot = req(view, R.id.group_hot);
        android.widget.LinearLayout groupPrivate = req(view, R.id.group_private);
        android.widget.FrameLayout hotContainer = req(view, R.id.hot_container);
        androidx.viewpager2.widget.ViewPager2 vpContainer = req(view, R.id.vp_container);
        android.widget.FrameLayout flAddFavoriteLayout = req(view, R.id.fl_add_favorite_layout);
        android.widget.TextView tvAddFavorite = req(view, R.id.tv_add_favorite);
        return new FragmentPrivatePBinding(root, refreshLayout, nestedScroll, ctvAll, ctvSun, ctvClass, ctvPe, groupHot, groupPrivate, hotContainer, vpContainer, flAddFavoriteLayout, tvAddFavorite);
    }

    public static FragmentPrivatePBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static FragmentPrivatePBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false so the returned view is the layout root that bind expects; when
        // attachToParent is true, parent must be non-null for addView.
        View view = inflater.inflate(R.layout.fragment_private_p, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    @Override
    public com.scwang.smart.refresh.layout.SmartRefreshLayout getRoot() {
        return root;
    }
}
