/*
 * Connects the TextView with id tv_content in one inflated row to the mTvContent field of a
 * TopRVProductAdapter row holder, and can later release that reference.
 */
package com.fenmero.rice.android.ui.fragments.fortune.New.adapter;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.solnotor.gslicai.R;

public class TopRVProductAdapter$ViewHolder_ViewBinding<T extends TopRVProductAdapter.ViewHolder> implements Unbinder{
  protected T target;

  @UiThread
  public TopRVProductAdapter$ViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    target.mTvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'mTvContent'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind finds the target already null and throws here, so each binding can be
    // released only once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mTvContent = null;

    this.target = null;
  }
}
