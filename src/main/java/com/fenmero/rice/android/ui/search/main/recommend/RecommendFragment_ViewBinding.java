/*
 * Connects RecommendFragment to its layout. The constructor looks up the title text view and the
 * suggestion list in the inflated view and stores them in the fragment's fields. unbind clears
 * those fields again.
 */
package com.fenmero.rice.android.ui.search.main.recommend;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.solnotor.gslicai.R;

public class RecommendFragment_ViewBinding implements Unbinder {
  public RecommendFragment target;

  public RecommendFragment_ViewBinding(RecommendFragment target, View source) {
    this.target = target;

    target.title = Utils.findRequiredViewAsType(source, R.id.tv_recommend, "field 'title'", TextView.class);
    target.mRV = Utils.findRequiredViewAsType(source, R.id.recycler_view_recommend, "field 'mRV'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    RecommendFragment target = this.target;
    // A second unbind throws, because target has already been set to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title = null;
    target.mRV = null;
  }
}
