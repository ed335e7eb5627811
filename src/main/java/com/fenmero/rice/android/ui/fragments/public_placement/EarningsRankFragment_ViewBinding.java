/*
 * Binds the state layout and drop-down menu of an EarningsRankFragment from its inflated view by
 * id, using ButterKnife's required-view lookup, and clears both fields again on unbind.
 */
package com.fenmero.rice.android.ui.fragments.public_placement;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fenmero.rice.android.ui.view.GSStateLayout;
import com.solnotor.gslicai.R;
import com.zenvezo.android_libs_view.drop_down_menu.CustomNewDropDownMenu;

public class EarningsRankFragment_ViewBinding implements Unbinder {
    public EarningsRankFragment target;

    public EarningsRankFragment_ViewBinding(EarningsRankFragment target, View source) {
        this.target = target;

        target.mStateLayout = Utils.findRequiredViewAsType(source, R.id.state_layout, "field 'mStateLayout'", GSStateLayout.class);
        target.mDropDownMenu = Utils.findRequiredViewAsType(source, R.id.custom_ddm, "field 'mDropDownMenu'", CustomNewDropDownMenu.class);
    }

    @Override
    public void unbind() {
        EarningsRankFragment target = this.target;
        // A second unbind fails here, because target is set to null before the fields are cleared.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mStateLayout = null;
        target.mDropDownMenu = null;
    }
}
