/*
 * Looks up the two views of one honor row in its inflated layout, writes them into the holder's
 * fields, and clears them again on unbind. The constructor must run before any bind reads those
 * fields.
 */
package com.fenmero.rice.android.ui.fragments.fortune.New.adapter;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.solnotor.gslicai.R;
import com.fenmero.rice.android.ui.view.textview.ContentTimeTextView;

public class GSHonorAdapter$ViewHolder_ViewBinding<T extends GSHonorAdapter.ViewHolder> implements Unbinder {
  protected T target;

  @UiThread
  public GSHonorAdapter$ViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing or the view is not of the given class, so
    // the layout and the field types must agree.
    target.mClGlobal = Utils.findRequiredViewAsType(source, R.id.fl_global, "field 'mClGlobal'", ConstraintLayout.class);
    target.cttvContent = Utils.findRequiredViewAsType(source, R.id.cttv_content, "field 'cttvContent'", ContentTimeTextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind finds target already null and throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mClGlobal = null;
    target.cttvContent = null;

    this.target = null;
  }
}
