/*
 * Sends the user to this app's details page in the system settings, with the result reported back
 * under a request code.
 */
package unnamed;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.provider.Settings;

/**
 * Opens this app's system settings page, where the user can grant a refused permission.
 */
public class NavigationHelper {

    public static void openAppSettings(Activity activity, int requestCode) {
        // A null activity does nothing, and no settings page opens; otherwise the result arrives
        // in that activity's onActivityResult under requestCode.
        if (activity == null) {
            return;
        }
        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                Uri.fromParts("package", activity.getPackageName(), null));
        activity.startActivityForResult(intent, requestCode);
    }
}
