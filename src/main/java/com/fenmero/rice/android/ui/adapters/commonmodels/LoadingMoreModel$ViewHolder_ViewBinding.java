/*
 * ButterKnife binding for LoadingMoreModel.ViewHolder. The constructor looks up the loading text
 * view and the loading bar image in source and writes them into the holder's fields. unbind later
 * clears both fields and drops the holder.
 */
package com.fenmero.rice.android.ui.adapters.commonmodels;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.solnotor.gslicai.R;

public class LoadingMoreModel$ViewHolder_ViewBinding<T extends LoadingMoreModel.ViewHolder> implements Unbinder {
  protected T target;

  @UiThread
  public LoadingMoreModel$ViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    target.loadingIndicator = Utils.findRequiredViewAsType(source, R.id.loading_indicator, "field 'loadingIndicator'", TextView.class);
    target.loadingBar = Utils.findRequiredViewAsType(source, R.id.loading_bar, "field 'loadingBar'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind call fails here, because the first call set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.loadingIndicator = null;
    target.loadingBar = null;

    this.target = null;
  }
}
