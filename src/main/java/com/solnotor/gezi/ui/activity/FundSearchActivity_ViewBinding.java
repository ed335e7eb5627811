/*
 * Fills FundSearchActivity's annotated view fields from a root view and wires the cancel view to
 * cancelButtonClick through a debouncing listener. The Butter Knife lookups throw when a required
 * view is missing or has the wrong type. unbind clears the fields and the listener, and works only
 * once, because it also clears target.
 */
package com.solnotor.gezi.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fenmero.rice.android.R;
import com.solnotor.gezi.ui.view.GZStateLayout;

public class FundSearchActivity_ViewBinding<T extends FundSearchActivity> implements Unbinder {
  protected T target;

  private View cancelButtonView;

  @UiThread
  public FundSearchActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'mRecyclerView'", RecyclerView.class);
    target.mStateLayout = Utils.findRequiredViewAsType(source, R.id.state_layout, "field 'mStateLayout'", GZStateLayout.class);
    target.mSearchInput = Utils.findRequiredViewAsType(source, R.id.search_input, "field 'mSearchInput'", EditText.class);
    // Cancel is both a field and a click target. It is looked up once, cast separately and kept in
    // cancelButtonView so unbind can detach it.
    view = Utils.findRequiredView(source, com.solnotor.gslicai.R.id.cancel, "field 'mCancelButton' and method 'cancelButtonClick'");
    target.mCancelButton = Utils.castView(view, com.solnotor.gslicai.R.id.cancel, "field 'mCancelButton'", TextView.class);
    cancelButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.cancelButtonClick(p0);
      }
    });
    target.titleLayout = Utils.findRequiredView(source, R.id.title_layout, "field 'titleLayout'");
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind throws, because target was cleared by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mRecyclerView = null;
    target.mStateLayout = null;
    target.mSearchInput = null;
    target.mCancelButton = null;
    target.titleLayout = null;

    // Removing the listener drops the cancel view's reference to the activity.
    cancelButtonView.setOnClickListener(null);
    cancelButtonView = null;

    this.target = null;
  }
}
