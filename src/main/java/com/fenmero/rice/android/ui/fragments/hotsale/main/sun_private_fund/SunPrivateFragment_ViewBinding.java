/*
 * Looks up the fragment's drop-down menu and state layout by id when its view is created, and
 * clears both fields again in unbind.
 */
package com.fenmero.rice.android.ui.fragments.hotsale.main.sun_private_fund;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fenmero.rice.android.ui.view.GSStateLayout;
import com.solnotor.gslicai.R;
import com.zenvezo.android_libs_view.drop_down_menu.CustomNewDropDownMenu;

/**
 * Butter Knife binding for SunPrivateFragment's two layout views. The list and its refresh layout
 * are created in code.
 */
public class SunPrivateFragment_ViewBinding implements Unbinder {
    public SunPrivateFragment target;

    public SunPrivateFragment_ViewBinding(SunPrivateFragment target, View source) {
        this.target = target;

        // findRequiredViewAsType throws IllegalStateException naming the field when the id is
        // missing from the layout or its view has another type.
        target.customDropDownMenu = Utils.findRequiredViewAsType(source, R.id.custom_drop_down_menu, "field 'customDropDownMenu'", CustomNewDropDownMenu.class);
        target.mStateLayout = Utils.findRequiredViewAsType(source, R.id.ll_loading_container, "field 'mStateLayout'", GSStateLayout.class);
    }

    @Override
    public void unbind() {
        SunPrivateFragment target = this.target;
        // A second unbind throws, because the first one cleared target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.customDropDownMenu = null;
        target.mStateLayout = null;
    }
}
