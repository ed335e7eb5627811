/*
 * Binds the views of one fragment layout, whose root is a custom nested scroll view, to typed
 * fields. inflate builds the layout and hands the root to bind, which looks up four frame layouts
 * and a compliance tips view by id, wraps the tips view in its own binding, and throws on the
 * first view that is absent.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.fenmero.rice.ui.view.scrollview.RealHeightModeNestedScrollView;
import com.solnotor.gslicai.R;

public final class FragmentPrivatePAllBinding implements androidx.viewbinding.ViewBinding {
  public final RealHeightModeNestedScrollView rootView;

  public final FrameLayout hotSaleLayout;

  public final FrameLayout selfClassLayout;

  public final FrameLayout selfPeLayout;

  public final FrameLayout selfSunLayout;

  /**
   * This is the same object as rootView, since the layout root is the scroll view itself.
   */
  public final RealHeightModeNestedScrollView scrollView;

  public final ComplianceTipsBinding complianceTipsBinding;

  public FragmentPrivatePAllBinding(RealHeightModeNestedScrollView rootView,
      FrameLayout hotSaleLayout, FrameLayout selfClassLayout,
      FrameLayout selfPeLayout, FrameLayout selfSunLayout,
      RealHeightModeNestedScrollView scrollView,
      ComplianceTipsBinding complianceTipsBinding) {
    this.rootView = rootView;
    this.hotSaleLayout = hotSaleLayout;
    this.selfClassLayout = selfClassLayout;
    this.selfPeLayout = selfPeLayout;
    this.selfSunLayout = selfSunLayout;
    this.scrollView = scrollView;
    this.complianceTipsBinding = complianceTipsBinding;
  }

  @Override
  public RealHeightModeNestedScrollView getRoot() {
    return rootView;
  }

  public static FragmentPrivatePAllBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static FragmentPrivatePAllBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching and then adds the root by hand, so attachToParent needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.fragment_private_p_all, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static FragmentPrivatePAllBinding bind(View rootView) {
    // The id of the first missing view ends up in the exception message.
    int id;
    // Each lookup stores its id before searching; breaking out of this block skips the return and
    // leaves id pointing at the view that was not found.
    missingId: {
      id = R.id.fl_cur_month_hot_sale;
      FrameLayout hotSaleLayout = rootView.findViewById(id);
      if (hotSaleLayout == null) {
        break missingId;
      }

      id = R.id.fl_self_class;
      FrameLayout selfClassLayout = rootView.findViewById(id);
      if (selfClassLayout == null) {
        break missingId;
      }

      id = R.id.fl_self_pe;
      FrameLayout selfPeLayout = rootView.findViewById(id);
      if (selfPeLayout == null) {
        break missingId;
      }

      id = R.id.fl_self_sun;
      FrameLayout selfSunLayout = rootView.findViewById(id);
      if (selfSunLayout == null) {
        break missingId;
      }

      // The root is cast rather than looked up, so a root of any other type throws
      // ClassCastException instead of the missing-view error.
      RealHeightModeNestedScrollView scrollView = (RealHeightModeNestedScrollView) rootView;

      id = R.id.tv_compliance_tips;
      View tvComplianceTips = rootView.findViewById(id);
      if (tvComplianceTips == null) {
        break missingId;
      }
      ComplianceTipsBinding complianceTipsBinding = ComplianceTipsBinding.bind(tvComplianceTips);

      return new FragmentPrivatePAllBinding((RealHeightModeNestedScrollView) rootView,
          hotSaleLayout, selfClassLayout, selfPeLayout, selfSunLayout, scrollView,
          complianceTipsBinding);
    }
    // For example, if fl_self_pe is absent, id holds R.id.fl_self_pe and the message ends with
    // that id's full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
