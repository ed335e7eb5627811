package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.solnotor.gslicai.R;

/** View binding of R.layout.fragment_sun_p. */
public final class FragmentSunPBinding implements androidx.viewbinding.ViewBinding {
    private final android.widget.LinearLayout root;
    public final com.scwang.smart.refresh.layout.SmartRefreshLayout refreshLayout;
    public final android.widget.LinearLayout groupHead;
    public final android.widget.FrameLayout recommendContainer;

    private FragmentSunPBinding(android.widget.LinearLayout root, com.scwang.smart.refresh.layout.SmartRefreshLayout refreshLayout, android.widget.LinearLayout groupHead, android.widget.FrameLayout recommendContainer) {
        this.root = root;
        this.refreshLayout = refreshLayout;
        this.groupHead = groupHead;
        this.recommendContainer = recommendContainer;
    }

    @SuppressWarnings("unchecked")
    private static <T extends View> T req(View view, int id) {
        View found = view.findViewById(id);
        if (found == null) {
            throw new NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(id));
        }
        return (T) found;
    }

    public static FragmentSunPBinding bind(View view) {
        android.widget.LinearLayout root = (android.widget.LinearLayout) view;
        com.scwang.smart.refresh.layout.SmartRefreshLayout refreshLayout = req(view, R.id.refresh_layout);
        android.widget.LinearLayout groupHead = req(view, R.id.group_head);
        android.widget.FrameLayout recommendContainer = req(view, R.id.recommend_container);
        return new FragmentSunPBinding(root, refreshLayout, groupHead, recommendContainer);
    }

    public static FragmentSunPBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static FragmentSunPBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View view = inflater.inflate(R.layout.fragment_sun_p, parent, false);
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
