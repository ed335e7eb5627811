/*
 * Connects a preference row holder to its views. The constructor looks up the title and subtitle
 * TextViews in the row view and stores them in the holder, and unbind clears them again.
 */
package com.fenmero.rice.android.ui.adapters.commonmodels;

import android.view.View;
import android.widget.TextView;

import com.solnotor.gslicai.R;
import butterknife.Unbinder;
import butterknife.internal.Utils;

public class PreferenceModel$ViewHolder_ViewBinding implements Unbinder {
  public PreferenceModel.ViewHolder target;

  public PreferenceModel$ViewHolder_ViewBinding(PreferenceModel.ViewHolder target, View source) {
    this.target = target;

    // findRequiredViewAsType fails with an exception naming the field if the id is missing from
    // the row layout.
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.subtitle = Utils.findRequiredViewAsType(source, com.solnotor.gslicai.R.id.subtitle, "field 'subtitle'", TextView.class);
  }

  @Override
  public void unbind() {
    PreferenceModel.ViewHolder target = this.target;
    // A second unbind finds target already null and throws, so each binding can be released only
    // once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title = null;
    target.subtitle = null;
  }
}
