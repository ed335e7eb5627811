/*
 * Connects FundSearchActivity to its inflated layout. The constructor looks up five views by id
 * into the activity's fields, and gives the clear, input and cancel views debouncing click
 * listeners that forward to onClick. unbind reverses this by nulling those fields and detaching
 * the listeners, and it may run only once.
 */
package com.fenmero.rice.android.ui.search;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fenmero.rice.android.ui.adapters.NoScrollViewPager;
import com.solnotor.gslicai.R;

public class FundSearchActivity_ViewBinding implements Unbinder {
  public FundSearchActivity target;

  /**
   * Click targets are kept so that unbind can remove their listeners later.
   */
  public View viewClear;

  public View viewCancel;

  public View viewSearchInput;

  public FundSearchActivity_ViewBinding(final FundSearchActivity target, View source) {
    this.target = target;

    View view;
    // The findRequired lookups throw if an id is missing from the layout or has a different type,
    // so the layout must keep these ids and types.
    target.mEditSearch = Utils.findRequiredViewAsType(source, R.id.search_input, "field 'mEditSearch'", EditText.class);
    target.mBtnCancel = Utils.findRequiredViewAsType(source, R.id.cancel_button, "field 'mBtnCancel'", ImageView.class);
    target.mIvClear = Utils.findRequiredViewAsType(source, R.id.iv_clear, "field 'mIvClear'", ImageView.class);
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.view_pager_search, "field 'mViewPager'", NoScrollViewPager.class);
    target.mLiSearchFund = Utils.findRequiredViewAsType(source, R.id.li_search_fund, "field 'mLiSearchFund'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.iv_clear, "method 'onClick'");
    viewClear = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.search_input, "method 'onClick'");
    viewSearchInput = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.cancel_button, "method 'onClick'");
    viewCancel = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    FundSearchActivity target = this.target;
    // A second call throws here, because the first call cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mEditSearch = null;
    target.mBtnCancel = null;
    target.mIvClear = null;
    target.mViewPager = null;
    target.mLiSearchFund = null;

    viewClear.setOnClickListener(null);
    viewClear = null;
    viewSearchInput.setOnClickListener(null);
    viewSearchInput = null;
    viewCancel.setOnClickListener(null);
    viewCancel = null;
  }
}
