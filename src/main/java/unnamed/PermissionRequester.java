package unnamed;

import android.Manifest;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.os.Build;

import com.fenmero.rice.android.ui.PermissionActivity;

/**
 * Opens PermissionActivity to ask for phone and storage permissions when they are not yet granted.
 */
public class PermissionRequester {

    public static void requestPermissions(Context mContext) {
        String[] permissions = new String[]{Manifest.permission.CALL_PHONE, Manifest.permission.WRITE_EXTERNAL_STORAGE};
        // Nothing is requested below API 26, either on the device or in the app's target SDK.
        if (android.os.Build.VERSION.SDK_INT < Build.VERSION_CODES.O || mContext.getApplicationInfo().targetSdkVersion < Build.VERSION_CODES.O) {
            return;
        }

        if (PermissionUtils.hasPermission(mContext, Manifest.permission.CALL_PHONE)
                && PermissionUtils.hasPermission(mContext, Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
            return;
        }

        Intent intent = new Intent();
        intent.putExtra("permissions", permissions);
        intent.setComponent(new ComponentName(mContext.getPackageName(), PermissionActivity.class.getCanonicalName()));
        // NEW_TASK is needed because mContext may not be an Activity.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_EXCLUDE_FROM_RECENTS);
        mContext.startActivity(intent);
    }
}
