/*
 * Connects the title TextView of an OptionalHeader.ViewHolder by id and clears it on unbind. The
 * target is nulled afterwards, so a second unbind throws.
 */
package com.fenmero.rice.android.ui.fragments.optional.model;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.solnotor.gslicai.R;

public class OptionalHeader$ViewHolder_ViewBinding<T extends OptionalHeader.ViewHolder> implements Unbinder {
  protected T target;

  @UiThread
  public OptionalHeader$ViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    // Fails if the title id is missing from source or is not a TextView.
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.title = null;

    this.target = null;
  }
}
