/*
 * Connects PublicPFundFragment's two annotated fields, the list and the refresh layout, by looking
 * up required views by id in the source view. unbind nulls both fields and throws if called again
 * after the bindings are gone.
 */
package com.fenmero.rice.android.ui.search.main.search_type.fund;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.solnotor.gslicai.R;

public class PublicPFundFragment_ViewBinding implements Unbinder {
  private PublicPFundFragment target;

  public PublicPFundFragment_ViewBinding(PublicPFundFragment target, View source) {
    this.target = target;

    target.mRv = Utils.findRequiredViewAsType(source, R.id.recycler_view_fund, "field 'mRv'", RecyclerView.class);
    target.mSwipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipe_layout, "field 'mSwipeRefreshLayout'", SwipeRefreshLayout.class);
  }

  @Override
  public void unbind() {
    PublicPFundFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRv = null;
    target.mSwipeRefreshLayout = null;
  }
}
