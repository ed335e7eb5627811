/*
 * View binding for the fragment_self_class_solid layout. inflateAndAttach inflates the layout,
 * optionally adds it to a parent, and passes the root to bind. bind finds the required children
 * and wraps the compliance-tips child in a ComplianceTipsBinding. The root
 * RealHeightModeNestedScrollView is stored as both rootView and scrollView.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.FragmentContainerView;

import com.fenmero.rice.ui.view.scrollview.RealHeightModeNestedScrollView;
import com.solnotor.gslicai.R;

public final class MainBinding implements androidx.viewbinding.ViewBinding {
    public final RealHeightModeNestedScrollView rootView;
    public final FragmentContainerView fgContainer;
    public final RealHeightModeNestedScrollView scrollView;
    public final ComplianceTipsBinding tvComplianceTips;

    public MainBinding(RealHeightModeNestedScrollView n, FragmentContainerView fg, RealHeightModeNestedScrollView s, ComplianceTipsBinding tv) {
        this.rootView = n;
        this.fgContainer = fg;
        this.scrollView = s;
        this.tvComplianceTips = tv;
    }

    @Override
    public RealHeightModeNestedScrollView getRoot() {
        return this.rootView;
    }

    public static MainBinding bind(View view) {
        // missingId holds the first lookup that failed, so the exception names fg_container unless
        // that view was found and only tv_compliance_tips is absent.
        int missingId = R.id.fg_container;
        FragmentContainerView fg = (FragmentContainerView) view.findViewById(R.id.fg_container);
        if (fg != null) {
            // The root itself is cast, so binding a view that is not a
            // RealHeightModeNestedScrollView throws ClassCastException.
            RealHeightModeNestedScrollView scroll = (RealHeightModeNestedScrollView) view;
            View tv = view.findViewById(R.id.tv_compliance_tips);
            if (tv != null) {
                return new MainBinding(scroll, fg, scroll, ComplianceTipsBinding.bind(tv));
            }
            missingId = R.id.tv_compliance_tips;
        }
        String rid = view.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(rid));
    }

    public static MainBinding inflate(LayoutInflater layoutInflater) {
        return inflateAndAttach(layoutInflater, (ViewGroup) null, false);
    }

    public static MainBinding inflateAndAttach(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean z) {
        // Passing the parent with attachToRoot false lets it supply the layout params, and the
        // layout root, not the parent, is what gets bound.
        View inflate = layoutInflater.inflate(R.layout.fragment_self_class_solid, viewGroup, false);
        if (z) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }
}
