/*
 * Opens the system settings page for this app, so the user can grant permissions there.
 */
package unnamed;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.provider.Settings;

/** Opens this app's page in the system settings, where the user can turn permissions on. */
public class PermissionSettings {

    public static void open(Activity activity, int requestCode) {
        // Unlike NavigationHelper.openAppSettings, there is no null check, so activity must be
        // non-null. The result returns under requestCode.
        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                Uri.fromParts("package", activity.getPackageName(), null));
        activity.startActivityForResult(intent, requestCode);
    }
}
