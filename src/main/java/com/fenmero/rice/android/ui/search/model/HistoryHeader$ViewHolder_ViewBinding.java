/*
 * Binds HistoryHeader.ViewHolder's title TextView from the item view with a required lookup.
 * unbind clears the field and the stored holder, and a second call throws IllegalStateException.
 */
package com.fenmero.rice.android.ui.search.model;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.solnotor.gslicai.R;

public class HistoryHeader$ViewHolder_ViewBinding<T extends HistoryHeader.ViewHolder> implements Unbinder {
  protected T target;

  public HistoryHeader$ViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.title = null;

    this.target = null;
  }
}
