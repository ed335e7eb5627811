/*
 * Connects SelfChooseFragment's annotated view fields and click handler to the views of an
 * inflated layout, and undoes that link in unbind. The constructor looks up each required view by
 * id and assigns it to the fragment. The sort and search icons get debounced listeners that
 * forward to the fragment's onClick, and both views are kept here so unbind can detach those
 * listeners.
 */
package com.fenmero.rice.android.ui.fragments.optional.New;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.solnotor.gslicai.R;
import com.fenmero.rice.android.ui.view.GSStateLayout;

public class SelfChooseFragment_ViewBinding<T extends SelfChooseFragment> implements Unbinder {
  protected T target;

  private View sortView;

  private View searchView;

  /**
   * Every lookup is required, so a layout lacking any of these ids fails here instead of leaving a
   * fragment field null.
   */
  @UiThread
  public SelfChooseFragment_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.mStateLayout = Utils.findRequiredViewAsType(source, R.id.state_view, "field 'mStateLayout'", GSStateLayout.class);
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_self_choose, "field 'mTvTitle'", TextView.class);
    target.mLlTabLayout = Utils.findRequiredViewAsType(source, R.id.ll_tab_layout, "field 'mLlTabLayout'", LinearLayout.class);
    target.mRGSelectItem = Utils.findRequiredViewAsType(source, R.id.rg_select_item, "field 'mRGSelectItem'", RadioGroup.class);
    target.mVPContainer = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'mVPContainer'", ViewPager.class);
    // The sort icon serves both as a field and as a click source, so it is looked up once and then
    // cast for the field.
    view = Utils.findRequiredView(source, R.id.iv_sort, "field 'mIvSort' and method 'onClick'");
    target.mIvSort = Utils.castView(view, R.id.iv_sort, "field 'mIvSort'", ImageView.class);
    sortView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // The search icon has no field in the fragment; searchView is its only reference, kept so
    // unbind can remove its listener.
    view = Utils.findRequiredView(source, R.id.iv_search, "method 'onClick'");
    searchView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // unbind works only once: target is set to null at the end, so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mStateLayout = null;
    target.mTvTitle = null;
    target.mLlTabLayout = null;
    target.mRGSelectItem = null;
    target.mVPContainer = null;
    target.mIvSort = null;

    sortView.setOnClickListener(null);
    sortView = null;
    searchView.setOnClickListener(null);
    searchView = null;

    this.target = null;
  }
}
