/*
 * Declares a Dialog subclass whose protected constructor passes a null context to Dialog.
 */
package com.fenmero.rice.android.ui.dialog;

import android.app.Dialog;

public class JiaMingAuthorizationDialog extends Dialog {
    protected JiaMingAuthorizationDialog() {
        super(null);
    }
}
