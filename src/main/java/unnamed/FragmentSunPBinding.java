/*
 * Gives typed access to the fragment_sun_p layout under a LinearLayout root: a SmartRefreshLayout,
 * a MyScrollView, three LinearLayouts, two CheckBoxes, a HorizontalScrollView and two
 * FrameLayouts. inflate builds the tree and calls bind, which must succeed for all eleven lookups.
 * The first missing id stops binding with a NullPointerException.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.solnotor.gslicai.R;

/** View binding of R.layout.fragment_sun_p. */
public final class FragmentSunPBinding implements androidx.viewbinding.ViewBinding {
    private final android.widget.LinearLayout root;
    public final com.scwang.smart.refresh.layout.SmartRefreshLayout refreshLayout;
    public final com.fenmero.rice.android.ui.view.MyScrollView scrollView;
    public final android.widget.LinearLayout groupHead;
    /**
     * A LinearLayout rather than a Button, so it responds to taps only if the XML or the caller
     * makes it clickable.
     */
    public final android.widget.LinearLayout sortButton;
    /**
     * Field names split words differently from their ids (title_check_box, checkbox_filter); when
     * renaming, the mapping to follow is the one in bind.
     */
    public final android.widget.CheckBox titleCheckBox;
    public final android.widget.CheckBox checkboxFilter;
    public final android.widget.HorizontalScrollView horizontalScroll;
    /**
     * recommendContainer is a LinearLayout while fundContainer and hotContainer are FrameLayouts,
     * so only the first lines several children up in a row or column.
     */
    public final android.widget.LinearLayout recommendContainer;
    public final android.widget.FrameLayout fundContainer;
    public final android.widget.FrameLayout hotContainer;

    private FragmentSunPBinding(android.widget.LinearLayout root, com.scwang.smart.refresh.layout.SmartRefreshLayout refreshLayout, com.fenmero.rice.android.ui.view.MyScrollView scrollView, android.widget.LinearLayout groupHead, android.widget.LinearLayout sortButton, android.widget.CheckBox titleCheckBox, android.widget.CheckBox checkboxFilter, android.widget.HorizontalScrollView horizontalScroll, android.widget.LinearLayout recommendContainer, android.widget.FrameLayout fundContainer, android.widget.FrameLayout hotContainer) {
        this.root = root;
        this.refreshLayout = refreshLayout;
        this.scrollView = scrollView;
        this.groupHead = groupHead;
        this.sortButton = sortButton;
        this.titleCheckBox = titleCheckBox;
        this.checkboxFilter = checkboxFilter;
        this.horizontalScroll = horizontalScroll;
        this.recommendContainer = recommendContainer;
        this.fundContainer = fundContainer;
        this.hotContainer = hotContainer;
    }

    /**
     * Looks in view and its descendants for id, throwing NullPointerException with the resource
     * name if absent; a wrong view class is caught only by the cast at the assignment in bind.
     */
    @SuppressWarnings("unchecked")
    private static <T extends View> T req(View view, int id) {
        View found = view.findViewById(id);
        if (found == null) {
            throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(id));
        }
        return (T) found;
    }

    public static FragmentSunPBinding bind(View view) {
        // The inflated root must be a LinearLayout, or this cast throws before any lookup.
        android.widget.LinearLayout root = (android.widget.LinearLayout) view;
        com.scwang.smart.refresh.layout.SmartRefreshLayout refreshLayout = req(view, R.id.refresh_layout);
        com.fenmero.rice.android.ui.view.MyScrollView scrollView = req(view, R.id.scroll_view);
        android.widget.LinearLayout groupHead = req(view, R.id.group_head);
        android.widget.LinearLayout sortButton = req(view, R.id.sort_button);
        android.widget.CheckBox titleCheckBox = req(view, R.id.title_check_box);
        android.widget.CheckBox checkboxFilter = req(view, R.id.checkbox_filter);
        android.widget.HorizontalScrollView horizontalScroll = req(view, R.id.horizontal_scroll);
        android.widget.LinearLayout recommendContainer = req(view, R.id.recommend_container);
        android.widget.FrameLayout fundContainer = req(view, R.id.fund_container);
        android.widget.FrameLayout hotContainer = req(view, R.id.hot_container);
        return new FragmentSunPBinding(root, refreshLayout, scrollView, groupHead, sortButton, titleCheckBox, checkboxFilter, horizontalScroll, recommendContainer, fundContainer, hotContainer);
    }

    public static FragmentSunPBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static FragmentSunPBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflated unattached so the root comes back for bind; with attachToParent true, parent
        // must be non-null.
        View view = inflater.inflate(R.layout.fragment_sun_p, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    /**
     * Narrows the return type to LinearLayout so callers need no cast.
     */
    @Override
    public android.widget.LinearLayout getRoot() {
        return root;
    }
}
