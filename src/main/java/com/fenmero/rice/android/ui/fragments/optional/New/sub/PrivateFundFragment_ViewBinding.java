/*
 * Links PrivateFundFragment's annotated view fields to an inflated layout by id and clears them
 * again in unbind. No click handlers are bound, so unbind only nulls the five fields.
 */
package com.fenmero.rice.android.ui.fragments.optional.New.sub;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ViewFlipper;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.solnotor.gslicai.R;
import com.fenmero.rice.android.ui.view.GSStateLayout;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public class PrivateFundFragment_ViewBinding<T extends PrivateFundFragment> implements Unbinder {
  protected T target;

  @UiThread
  public PrivateFundFragment_ViewBinding(T target, View source) {
    this.target = target;

    // Every lookup is required, so a layout missing one of these ids fails here instead of leaving
    // the field null.
    target.mLlSelection = Utils.findRequiredViewAsType(source, R.id.ll_selection, "field 'mLlSelection'", LinearLayout.class);
    target.mStateLayout = Utils.findRequiredViewAsType(source, R.id.state_view, "field 'mStateLayout'", GSStateLayout.class);
    target.mSmartRefresh = Utils.findRequiredViewAsType(source, R.id.layout_smart_refresh, "field 'mSmartRefresh'", SmartRefreshLayout.class);
    target.mRvData = Utils.findRequiredViewAsType(source, R.id.rv_data, "field 'mRvData'", RecyclerView.class);
    target.mViewFlipper = Utils.findRequiredViewAsType(source, R.id.view_flipper, "field 'mViewFlipper'", ViewFlipper.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind throws, because the first one sets target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mLlSelection = null;
    target.mStateLayout = null;
    target.mSmartRefresh = null;
    target.mRvData = null;
    target.mViewFlipper = null;

    this.target = null;
  }
}
