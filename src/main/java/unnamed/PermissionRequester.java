/*
 * Checks permissions through PermissionUtils and asks only when one is missing. The instance path
 * hands the request to MineDataHelper. If its single boolean comes back false, it checks each
 * permission again to choose between onDenied and onDeniedPermanently. The static path returns
 * early on old platforms or targets. Otherwise it launches PermissionActivity in a new task,
 * passing the two permission names in the "permissions" extra.
 */
package unnamed;

import android.Manifest;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.os.Build;

import androidx.core.app.ActivityCompat;
import androidx.fragment.app.FragmentActivity;

import java.util.ArrayList;
import java.util.List;

import com.fenmero.rice.android.ui.PermissionActivity;

/**
 * Opens PermissionActivity to ask for phone and storage permissions when they are not yet granted.
 * An instance asks its screen's permissions and answers a Callback: all granted; some denied; some
 * denied for good (the system no longer asks).
 */
public class PermissionRequester {
    private final FragmentActivity activity;

    public PermissionRequester(FragmentActivity activity) {
        this.activity = activity;
    }

    /**
     * Delegates unchanged to requestPermissions.
     */
    public void request(String[] permissions, Callback callback) {
        requestPermissions(permissions, callback);
    }

    public void requestPermissions(final String[] permissions, final Callback callback) {
        // Starts true and ANDs in each check, so an empty array counts as granted and onGranted
        // runs at once without any request.
        boolean granted = true;
        for (String permission : permissions) {
            granted &= PermissionUtils.hasPermission(activity, permission);
        }
        if (granted) {
            callback.onGranted();
            return;
        }
        // The helper reports only whether all were granted, so on false each permission is checked
        // again here to build the denied list.
        new MineDataHelper(activity).requestPermissions(permissions, allGranted -> {
            if (allGranted) {
                callback.onGranted();
                return;
            }
            List<String> denied = new ArrayList<>();
            boolean forGood = false;
            for (String permission : permissions) {
                if (!PermissionUtils.hasPermission(activity, permission)) {
                    denied.add(permission);
                    // One denied permission with no rationale to show is enough to make the whole
                    // result permanent. For example, CALL_PHONE denied with a rationale and
                    // storage denied without one gives onDeniedPermanently with both names.
                    forGood |= !ActivityCompat.shouldShowRequestPermissionRationale(activity, permission);
                }
            }
            if (forGood) {
                callback.onDeniedPermanently(denied);
            } else {
                callback.onDenied(denied);
            }
        });
    }

    public interface Callback {
        void onGranted();

        void onDenied(List<String> deniedPermissions);

        void onDeniedPermanently(List<String> deniedPermissions);
    }

    public static void requestPermissions(Context mContext) {
        String[] permissions = new String[]{Manifest.permission.CALL_PHONE, Manifest.permission.WRITE_EXTERNAL_STORAGE};
        // Nothing is requested below API 23, either on the device or in the app's target SDK.
        if (android.os.Build.VERSION.SDK_INT < Build.VERSION_CODES.M || mContext.getApplicationInfo().targetSdkVersion < Build.VERSION_CODES.M) {
            return;
        }

        // The activity opens only when at least one of the two permissions is missing.
        if (PermissionUtils.hasPermission(mContext, Manifest.permission.CALL_PHONE)
                && PermissionUtils.hasPermission(mContext, Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
            return;
        }

        Intent intent = new Intent();
        intent.putExtra("permissions", permissions);
        // The component is built from this app's package name and the activity's canonical class
        // name, so the intent targets the app's own activity explicitly.
        intent.setComponent(new ComponentName(mContext.getPackageName(), PermissionActivity.class.getCanonicalName()));
        // NEW_TASK is needed because the Context passed in may not be an Activity.
        // EXCLUDE_FROM_RECENTS keeps the launched screen out of the recents list.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_EXCLUDE_FROM_RECENTS);
        mContext.startActivity(intent);
    }
}
