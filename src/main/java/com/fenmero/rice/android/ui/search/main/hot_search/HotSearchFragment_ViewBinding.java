/*
 * Binds HotSearchFragment's history RecyclerView by id into mRV, and throws if the layout lacks it
 * or it has another type. unbind nulls the field and throws when called a second time.
 */
package com.fenmero.rice.android.ui.search.main.hot_search;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.solnotor.gslicai.R;

public class HotSearchFragment_ViewBinding implements Unbinder {
  public HotSearchFragment target;

  public HotSearchFragment_ViewBinding(HotSearchFragment target, View source) {
    this.target = target;

    target.mRV = Utils.findRequiredViewAsType(source, R.id.recycler_view_history_search, "field 'mRV'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    HotSearchFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRV = null;
  }
}
