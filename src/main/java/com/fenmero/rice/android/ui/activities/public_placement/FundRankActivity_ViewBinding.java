/*
 * Fills the ranking activity's back button, tab group and pager fields from the layout and sends
 * back-button clicks to onClick through a debouncing listener. unbind clears the fields and the
 * listener and can run only once.
 */
package com.fenmero.rice.android.ui.activities.public_placement;

import android.view.View;
import android.widget.ImageView;
import android.widget.RadioGroup;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.solnotor.gslicai.R;

public class FundRankActivity_ViewBinding implements Unbinder {
  private FundRankActivity target;

  /**
   * Keeps the back button so unbind can remove its click listener.
   */
  private View view2131296976;

  public FundRankActivity_ViewBinding(final FundRankActivity target, View source) {
    this.target = target;

    View view;
    target.mIvBack = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'mIvBack'", ImageView.class);
    target.mRGSelectItem = Utils.findRequiredViewAsType(source, R.id.rg_select_item, "field 'mRGSelectItem'", RadioGroup.class);
    target.mVPContainer = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'mVPContainer'", ViewPager.class);
    // The back button is looked up again for the click binding.
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onClick'");
    view2131296976 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    FundRankActivity target = this.target;
    // target is cleared first, so a second unbind throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mIvBack = null;
    target.mRGSelectItem = null;
    target.mVPContainer = null;

    view2131296976.setOnClickListener(null);
    view2131296976 = null;
  }
}
