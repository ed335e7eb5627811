/*
 * Binds OverseasAssetActivity's fl_container field and routes debounced clicks on iv_back to its
 * onClick. unbind clears both and rejects a second call.
 */
package com.fenmero.rice.android.ui.activities;

import android.view.View;
import android.widget.FrameLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.solnotor.gslicai.R;

public class OverseasAssetActivity_ViewBinding implements Unbinder {
  /**
   * Set until unbind; null means the bindings are already cleared.
   */
  public OverseasAssetActivity target;

  /**
   * Kept only so unbind can remove the listener.
   */
  public View backView;

  public OverseasAssetActivity_ViewBinding(final OverseasAssetActivity target, View source) {
    this.target = target;

    View view;
    target.mFlContainer = Utils.findRequiredViewAsType(source, R.id.fl_container, "field 'mFlContainer'", FrameLayout.class);
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onClick'");
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    OverseasAssetActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mFlContainer = null;

    // The anonymous listener captures target, so detaching it releases the activity.
    backView.setOnClickListener(null);
    backView = null;
  }
}
