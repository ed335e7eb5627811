/*
 * Extends the small-card binding with the two extra views of the large card: the duration text and
 * its divider.
 */
package com.fenmero.rice.android.ui.fragments.fortune.New.adapter;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.fenmero.rice.android.R;

public class HotVideoAdapter$BigViewHolder_ViewBinding<T extends HotVideoAdapter.BigViewHolder>
    extends HotVideoAdapter$SmallViewHolder_ViewBinding<T> {
  @UiThread
  public HotVideoAdapter$BigViewHolder_ViewBinding(T target, View source) {
    super(target, source);

    target.mTvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'mTvTime'", TextView.class);
    target.mSplitView = Utils.findRequiredView(source, R.id.split_view, "field 'mSplitView'");
  }

  @Override
  public void unbind() {
    T target = this.target;
    // target is copied before super.unbind because the parent clears this.target. The parent's
    // null check also makes a repeated unbind throw here.
    super.unbind();

    target.mTvTime = null;
    target.mSplitView = null;
  }
}
