/*
 * Binds the drop-down menu and the state layout by id into SolidChargeFragment, casting each to
 * its type. unbind() detaches the fragment and nulls both fields.
 */
package com.fenmero.rice.android.ui.fragments.hotsale.main.solid_charge;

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
        target.mStateLayout = Utils.findRequiredViewAsType(source, R.id.state_layout, "field 'mStateLayout'", GSStateLayout.class);
    }

    @Override
    public void unbind() {
        SolidChargeFragment target = this.target;
        // A second unbind() finds target already null and throws, so the views are released only
        // once.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.customDropDownMenu = null;
        target.mStateLayout = null;
    }
}
