/*
 * Butter Knife binding for SolidChargeFragment. The constructor finds the drop-down menu and the
 * state layout in the given root view and writes them into the fragment's fields. unbind() sets
 * those fields and the held target back to null so the views can be released.
 */
package com.fenmero.rice.android.ui.fragments.fuxin.privatep;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fenmero.rice.android.ui.view.GSStateLayout;
import com.solnotor.gslicai.R;
import com.zenvezo.android_libs_view.drop_down_menu.CustomNewDropDownMenu;

public class SolidChargeFragment_ViewBinding implements Unbinder {
  public SolidChargeFragment target;

  public SolidChargeFragment_ViewBinding(SolidChargeFragment target, View source) {
    this.target = target;

    target.customDropDownMenu = Utils.findRequiredViewAsType(source, R.id.custom_ddm, "field 'customDropDownMenu'", CustomNewDropDownMenu.class);
    target.mStateLayout = Utils.findRequiredViewAsType(source, R.id.layout_state, "field 'mStateLayout'", GSStateLayout.class);
  }

  @Override
  public void unbind() {
    SolidChargeFragment target = this.target;
    // A second unbind() finds the target already null and throws instead of failing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.customDropDownMenu = null;
    target.mStateLayout = null;
  }
}
