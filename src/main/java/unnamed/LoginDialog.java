/*
 * Shows a non-cancellable message dialog chosen by level, and its OK button calls the callback
 * with null. level and callback are read in onCreateDialog, so both must be set before the dialog
 * is shown.
 */
package unnamed;

import android.app.AlertDialog;
import android.app.Dialog;
import android.os.Bundle;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;

import com.solnotor.gslicai.R;

/**
 * The access dialog of the channels that need a qualified investor: level 30 tells a signed-in
 * user who is not one that the channel is closed to them. Its one button hands back to the
 * callback; it can't be dismissed otherwise.
 */
public class LoginDialog extends DialogFragment {
    public int level;
    public DialogCallback<Object> callback;

    public void setLevel(int level) {
        this.level = level;
    }

    public void setCallback(DialogCallback<Object> callback) {
        this.callback = callback;
    }

    public void show(FragmentManager manager) {
        // Shown under the fixed tag "LoginDialog".
        show(manager, "LoginDialog");
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        setCancelable(false);
        // Any level other than 30 shows the login message.
        return new AlertDialog.Builder(requireContext())
                .setMessage(level == 30 ? R.string.str_qualified_only : R.string.login_can_see)
                .setPositiveButton(android.R.string.ok, (dialog, which) -> {
                    // With no callback, the button only closes the dialog, which AlertDialog does
                    // after every button click.
                    if (callback != null) {
                        callback.onConfirm(null);
                    }
                })
                .create();
    }
}
