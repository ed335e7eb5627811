/*
 * Passes context and theme resource straight to Dialog and adds no behaviour.
 */
package unnamed;

import android.app.Dialog;
import android.content.Context;

/**
 * Dialog base of PrivacyDialog, built with a theme.
 */
public class BaseDialog extends Dialog {
    public BaseDialog(Context context, int themeResId) {
        super(context, themeResId);
    }
}
