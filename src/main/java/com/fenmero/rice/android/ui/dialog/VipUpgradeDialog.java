/*
 * Declares a Dialog subclass that is also a View click listener through its onClick override.
 */
package com.fenmero.rice.android.ui.dialog;

import android.app.Dialog;
import android.view.View;

public class VipUpgradeDialog extends Dialog implements View.OnClickListener {
    protected VipUpgradeDialog() {
        super(null);
    }

    @Override
    public void onClick(View v) {
    }
}
