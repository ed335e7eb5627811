/*
 * Groups permission checks with a few stored flags. The picture-permission denial flag lives in
 * the "permission_utils" preferences file, read on each call, while the phone and gesture helpers
 * delegate to AppPreferences and StringUtils.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

/**
 * Runtime permission checks, and small stored flags around permissions and the signed-in user, in
 * the "permission_utils" preferences.
 */
public class PermissionUtils {
    /**
     * Preference key of the stored denial flag.
     */
    private static final String PERMISSION_DENIED = "permission_denied";

    /**
     * Fetches the file anew on each call, which is cheap because Android caches SharedPreferences
     * instances per name.
     */
    private static SharedPreferences prefs() {
        return ContextHolder.getApplication().getSharedPreferences("permission_utils", Context.MODE_PRIVATE);
    }

    public static boolean hasPermission(Context context, String permission) {
        return ContextCompat.checkSelfPermission(context, permission) == PackageManager.PERMISSION_GRANTED;
    }

    /** Whether a picture permission was refused before, so a next refusal points to the settings. */
    public static boolean isPermissionDenied() {
        // Defaults to false until setPermissionDenied has stored a value.
        return prefs().getBoolean(PERMISSION_DENIED, false);
    }

    public static void setPermissionDenied(boolean denied) {
        // apply writes asynchronously, but a read right after already sees the new value in
        // memory.
        prefs().edit().putBoolean(PERMISSION_DENIED, denied).apply();
    }

    /** Whether the system would still explain a denied permission (false after "don't ask again"). */
    public static boolean shouldShowRationale(Activity activity, String permission) {
        // Also false before the permission has ever been requested, so a false alone does not
        // prove "don't ask again".
        return ActivityCompat.shouldShowRequestPermissionRationale(activity, permission);
    }

    /** The signed-in user's phone. */
    public static String getUserPhone() {
        return AppPreferences.getLoginPhone();
    }

    public static void savePhone(String phone) {
        AppPreferences.setLoginPhone(phone);
    }

    public static boolean isPhoneValid(String phone) {
        return StringUtils.isPhoneNumber(phone);
    }

    /** The gesture pattern stored for the phone, empty when there is none. */
    public static String getGesture(String phone) {
        // The phone number itself is the preference key under which the gesture is kept.
        return AppPreferences.getStringOrEmpty(phone);
    }
}
