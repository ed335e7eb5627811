/*
 * Gives typed access to the fragment_public_p layout under a LinearLayout root: a
 * SmartRefreshLayout, a MyScrollView, a ViewFlipper, two CheckBoxes, a HorizontalScrollView with a
 * LinearLayout, and two FrameLayouts. bind resolves each by id, and inflate builds the tree and
 * calls bind, so once either returns every field is set and non-null.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.solnotor.gslicai.R;

/** View binding of R.layout.fragment_public_p. */
public final class FragmentPublicPBinding implements androidx.viewbinding.ViewBinding {
    private final android.widget.LinearLayout root;
    public final com.scwang.smart.refresh.layout.SmartRefreshLayout refreshLayout;
    public final com.fenmero.rice.android.ui.view.MyScrollView scrollView;
    public final android.widget.LinearLayout groupHead;
    /**
     * A ViewFlipper shows one child at a time; nothing here adds children or starts flipping, so
     * that is left to the code using the binding.
     */
    public final android.widget.ViewFlipper vfIndex;
    public final android.widget.LinearLayout llFilter;
    /**
     * Both are CheckBoxes, so each keeps a checked state that callers can read or listen to.
     */
    public final android.widget.CheckBox cbFundType;
    public final android.widget.CheckBox cbFilter;
    /**
     * The horizontal scroller and llHeader are looked up independently, so how they nest is fixed
     * by the XML alone; llHeader only has to be somewhere under the root.
     */
    public final android.widget.HorizontalScrollView hsvHeader;
    public final android.widget.LinearLayout llHeader;
    /**
     * No children are added to these two FrameLayouts here; whatever they hold comes from the XML
     * or from code using the binding.
     */
    public final android.widget.FrameLayout selfContainer;
    public final android.widget.FrameLayout hotContainer;

    private FragmentPublicPBinding(android.widget.LinearLayout root, com.scwang.smart.refresh.layout.SmartRefreshLayout refreshLayout, com.fenmero.rice.android.ui.view.MyScrollView scrollView, android.widget.LinearLayout groupHead, android.widget.ViewFlipper vfIndex, android.widget.LinearLayout llFilter, android.widget.CheckBox cbFundType, android.widget.CheckBox cbFilter, android.widget.HorizontalScrollView hsvHeader, android.widget.LinearLayout llHeader, android.widget.FrameLayout selfContainer, android.widget.FrameLayout hotContainer) {
        this.root = root;
        this.refreshLayout = refreshLayout;
        this.scrollView = scrollView;
        this.groupHead = groupHead;
        this.vfIndex = vfIndex;
        this.llFilter = llFilter;
        this.cbFundType = cbFundType;
        this.cbFilter = cbFilter;
        this.hsvHeader = hsvHeader;
        this.llHeader = llHeader;
        this.selfContainer = selfContainer;
        this.hotContainer = hotContainer;
    }

    /**
     * Returns the match for id within view's subtree, view included, or throws
     * NullPointerException naming the resource; the unchecked generic cast means a wrong class is
     * reported at the assignment in bind.
     */
    @SuppressWarnings("unchecked")
    private static <T extends View> T req(View view, int id) {
        View found = view.findViewById(id);
        if (found == null) {
            throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(id));
        }
        return (T) found;
    }

    public static FragmentPublicPBinding bind(View view) {
        // A root of any class other than LinearLayout throws ClassCastException here.
        android.widget.LinearLayout root = (android.widget.LinearLayout) view;
        com.scwang.smart.refresh.layout.SmartRefreshLayout refreshLayout = req(view, R.id.refresh_layout);
        com.fenmero.rice.android.ui.view.MyScrollView scrollView = req(view, R.id.scroll_view);
        android.widget.LinearLayout groupHead = req(view, R.id.group_head);
        android.widget.ViewFlipper vfIndex = req(view, R.id.vf_index);
        android.widget.LinearLayout llFilter = req(view, R.id.ll_filter);
        android.widget.CheckBox cbFundType = req(view, R.id.cb_fund_type);
        android.widget.CheckBox cbFilter = req(view, R.id.cb_filter);
        android.widget.HorizontalScrollView hsvHeader = req(view, R.id.hsv_header);
        android.widget.LinearLayout llHeader = req(view, R.id.ll_header);
        android.widget.FrameLayout selfContainer = req(view, R.id.self_container);
        android.widget.FrameLayout hotContainer = req(view, R.id.hot_container);
        return new FragmentPublicPBinding(root, refreshLayout, scrollView, groupHead, vfIndex, llFilter, cbFundType, cbFilter, hsvHeader, llHeader, selfContainer, hotContainer);
    }

    public static FragmentPublicPBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static FragmentPublicPBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // attachToRoot false keeps the layout root as the return value; the manual addView that
        // follows needs a non-null parent.
        View view = inflater.inflate(R.layout.fragment_public_p, parent, false);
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
