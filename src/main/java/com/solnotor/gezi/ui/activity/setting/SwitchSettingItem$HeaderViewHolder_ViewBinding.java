/*
 * Looks up the label and check box by id in a row's view and stores them on a switch-setting
 * header holder; unbind later nulls both fields and the stored holder.
 */
package com.solnotor.gezi.ui.activity.setting;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.solnotor.gslicai.R;

public class SwitchSettingItem$HeaderViewHolder_ViewBinding<T extends SwitchSettingItem.HeaderViewHolder> implements Unbinder {
  protected T target;

  @UiThread
  public SwitchSettingItem$HeaderViewHolder_ViewBinding(T target, View source) {
    this.target = target;
    target.textLabel = Utils.findRequiredViewAsType(source, R.id.text_label, "field 'textLabel'", TextView.class);
    target.checkBox = Utils.findRequiredViewAsType(source, R.id.check_box, "field 'checkBox'", CheckBox.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind finds target already null and throws, so each binding can be released only
    // once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target.textLabel = null;
    target.checkBox = null;
    this.target = null;
  }
}
