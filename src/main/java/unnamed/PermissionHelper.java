/*
 * Checks every requested permission before asking. It skips the dialog when all are already held,
 * and otherwise explains, requests through MineDataHelper and routes the combined answer to a
 * success or denial action. The fragment and activity variants differ only in context source and
 * callback types.
 */
package unnamed;

import android.content.pm.PackageManager;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;

/**
 * Runtime permission request from a fragment. Granted already: onGranted runs at once. Otherwise
 * onExplain runs (the screen shows why it asks), the request goes out through MineDataHelper, and
 * the answer runs onGranted, or onDenied and a toast of deniedTip.
 */
public class PermissionHelper {

    public static void request(Fragment fragment, String[] permissions, Runnable onExplain,
                               Runnable onGranted, Runnable onDenied, String deniedTip) {
        // Starts true and is ANDed per permission, so an empty array counts as granted and runs
        // onGranted at once.
        boolean granted = true;
        for (String permission : permissions) {
            // &= does not short-circuit, so every permission is checked even after one fails.
            granted &= ContextCompat.checkSelfPermission(fragment.requireContext(), permission) == PackageManager.PERMISSION_GRANTED;
        }
        if (granted) {
            onGranted.run();
            return;
        }
        onExplain.run();
        // Only allGranted reaches the callback, so a partial grant is treated like a full denial.
        new MineDataHelper(fragment).requestPermissions(permissions, allGranted -> {
            if (allGranted) {
                onGranted.run();
            } else {
                onDenied.run();
                // The toast always follows onDenied, even when deniedTip is the only feedback.
                ToastUtils.show(deniedTip);
            }
        });
    }

    /** The same for a screen: onShow explains, then the answer runs onGranted, or onDeny and the toast. */
    public static void requestPermissions(androidx.fragment.app.FragmentActivity activity, String[] permissions,
                                          PermissionShowReminderCallback reminder, PermissionGrantCallback grant,
                                          PermissionDenyCallback deny, String deniedTip) {
        boolean granted = true;
        for (String permission : permissions) {
            // The same per-permission check as the fragment variant, done through PermissionUtils
            // on the activity.
            granted &= PermissionUtils.hasPermission(activity, permission);
        }
        if (granted) {
            grant.onGranted();
            return;
        }
        // The reminder shows on every call where something is missing, before the system dialog
        // appears.
        reminder.onShow();
        new MineDataHelper(activity).requestPermissions(permissions, allGranted -> {
            if (allGranted) {
                grant.onGranted();
            } else {
                deny.onDeny();
                ToastUtils.show(deniedTip);
            }
        });
    }

    public interface PermissionShowReminderCallback {
        void onShow();
    }

    public interface PermissionGrantCallback {
        void onGranted();
    }

    public interface PermissionDenyCallback {
        void onDeny();
    }
}
