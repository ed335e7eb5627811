/*
 * Binds SearchActivity's four view fields by looking each id up in the source view with
 * ButterKnife's required lookups, which fail when a view is absent or of the wrong type. unbind
 * nulls those fields and drops the target. The target is set only once, so a second unbind throws
 * IllegalStateException.
 */
package com.fenmero.rice.android.ui.search;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fenmero.rice.android.ui.view.CleanableEditText;
import com.fenmero.rice.android.ui.view.GSStateLayout;
import com.fenmero.rice.android.ui.view.RecyclerViewExt;
import com.solnotor.gslicai.R;

public class SearchActivity_ViewBinding<T extends SearchActivity> implements Unbinder {
  protected T target;

  public SearchActivity_ViewBinding(T target, View source) {
    this.target = target;

    target.mSearchInput = Utils.findRequiredViewAsType(source, R.id.search_input, "field 'mSearchInput'", CleanableEditText.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'mRecyclerView'", RecyclerViewExt.class);
    target.mStateLayout = Utils.findRequiredViewAsType(source, R.id.state_view, "field 'mStateLayout'", GSStateLayout.class);
    target.cancelButton = Utils.findRequiredView(source, R.id.cancel_button, "field 'cancelButton'");
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A null target means unbind already ran; this object cannot be bound again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mSearchInput = null;
    target.mRecyclerView = null;
    target.mStateLayout = null;
    target.cancelButton = null;

    this.target = null;
  }
}
