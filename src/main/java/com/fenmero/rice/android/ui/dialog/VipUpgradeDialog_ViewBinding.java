/*
 * Implements the butterknife Unbinder for VipUpgradeDialog; the constructor looks up the required
 * ViewGroup with id dialog_vipupgrade_layout in the source view.
 */
package com.fenmero.rice.android.ui.dialog;

import android.view.View;
import android.view.ViewGroup;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.solnotor.gslicai.R;

public class VipUpgradeDialog_ViewBinding implements Unbinder {
    public VipUpgradeDialog target;

    public VipUpgradeDialog_ViewBinding(VipUpgradeDialog target, View source) {
        ViewGroup levelLayout = Utils.findRequiredViewAsType(source, R.id.dialog_vipupgrade_layout, "field 'levelLayout'", ViewGroup.class);
        throw null;
    }

    @Override
    public void unbind() {
        // A null target is reported as IllegalStateException, meaning the bindings were already
        // cleared.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        throw null;
    }
}
