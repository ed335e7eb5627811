/*
 * Connects three views of the fortune layout to FortuneFragment's fields. The constructor looks
 * each one up by id in the given root view and stores it, and unbind clears them again; unbind can
 * run only once.
 */
package com.fenmero.rice.android.ui.fragments.fortune;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fenmero.rice.android.ui.view.GSStateLayout;
import com.solnotor.gslicai.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public class FortuneFragment_ViewBinding implements Unbinder {
  private FortuneFragment target;

  public FortuneFragment_ViewBinding(FortuneFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is absent or the view has another type; the quoted
    // field name goes into that error message.
    target.recyclerViewFortune = Utils.findRequiredViewAsType(source, R.id.recycler_view_fortune, "field 'recyclerViewFortune'", RecyclerView.class);
    target.smartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_smart_fortune, "field 'smartRefreshLayout'", SmartRefreshLayout.class);
    target.mStateLayout = Utils.findRequiredViewAsType(source, R.id.state_view_fortune, "field 'mStateLayout'", GSStateLayout.class);
  }

  @Override
  public void unbind() {
    FortuneFragment target = this.target;
    // A second unbind throws here, since the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerViewFortune = null;
    target.smartRefreshLayout = null;
    target.mStateLayout = null;
  }
}
