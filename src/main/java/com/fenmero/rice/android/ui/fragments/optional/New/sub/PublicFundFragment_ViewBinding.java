/*
 * Connects PublicFundFragment to its layout. The constructor looks up each required view by id,
 * assigns it to the fragment's fields, and routes clicks on the two sort header cells to
 * target.onClick through debouncing listeners. unbind clears those fields and listeners, and it
 * can succeed only once.
 */
package com.fenmero.rice.android.ui.fragments.optional.New.sub;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.ViewFlipper;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.solnotor.gslicai.R;
import com.fenmero.rice.android.ui.view.GSStateLayout;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public class PublicFundFragment_ViewBinding<T extends PublicFundFragment> implements Unbinder {
  protected T target;

  /**
   * Kept only so that unbind can detach the click listener set on this cell; dayIncreaseView below
   * serves the same purpose for the other cell.
   */
  private View netValueView;

  private View dayIncreaseView;

  @UiThread
  public PublicFundFragment_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // ButterKnife's findRequiredViewAsType throws an exception naming the field when the id is
    // missing or the view has another type, so the layout must contain every one of these ids.
    target.mLlPublicPlacement = Utils.findRequiredViewAsType(source, R.id.ll_public_placement, "field 'mLlPublicPlacement'", LinearLayout.class);
    target.mTvNetValue = Utils.findRequiredViewAsType(source, R.id.tv_net_value, "field 'mTvNetValue'", TextView.class);
    target.mTvDayIncrease = Utils.findRequiredViewAsType(source, R.id.tv_increase_percent, "field 'mTvDayIncrease'", TextView.class);
    target.mSmartRefresh = Utils.findRequiredViewAsType(source, R.id.layout_smart_refresh, "field 'mSmartRefresh'", SmartRefreshLayout.class);
    target.mRvData = Utils.findRequiredViewAsType(source, R.id.rv_data, "field 'mRvData'", RecyclerView.class);
    target.mStateLayout = Utils.findRequiredViewAsType(source, R.id.state_view, "field 'mStateLayout'", GSStateLayout.class);
    target.mViewFlipper = Utils.findRequiredViewAsType(source, R.id.view_flipper, "field 'mViewFlipper'", ViewFlipper.class);
    view = Utils.findRequiredView(source, R.id.ll_net_value, "method 'onClick'");
    netValueView = view;
    // DebouncingOnClickListener drops repeat clicks that arrive before it re-enables itself, so a
    // quick double tap advances a sort state only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_day_increase, "method 'onClick'");
    dayIncreaseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
  }

  @CallSuper
  @Override
  public void unbind() {
    T target = this.target;
    // target also acts as the bound flag: it is set to null at the end, so a second unbind throws
    // here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mLlPublicPlacement = null;
    target.mTvNetValue = null;
    target.mTvDayIncrease = null;
    target.mSmartRefresh = null;
    target.mRvData = null;
    target.mStateLayout = null;
    target.mViewFlipper = null;

    // Removing the listeners drops the only references they hold to the fragment.
    netValueView.setOnClickListener(null);
    netValueView = null;
    dayIncreaseView.setOnClickListener(null);
    dayIncreaseView = null;

    this.target = null;
  }
}
