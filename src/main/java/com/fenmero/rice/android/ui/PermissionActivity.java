/*
 * Checks a list of runtime permissions passed in the launching intent, asks the system for any
 * that are not yet granted, then posts a NotificationEvent to the default EventBus and closes
 * itself. onCreate decides whether a request is needed at all. onRequestPermissionsResult handles
 * the answer for request code 1, records a preference for any denial that PermissionUtils says
 * needs no rationale, then posts and finishes. Subscribers get the event either at once, when
 * every permission is already held, or after the user answers the dialog.
 */
package com.fenmero.rice.android.ui;

import android.Manifest;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.fenmero.rice.android.bean.event.NotificationEvent;

import unnamed.AppPreferences;
import org.greenrobot.eventbus.EventBus;
import unnamed.PermissionUtils;

public class PermissionActivity extends AppCompatActivity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        boolean shouldRequestPermission = false;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            String[] permissions = getIntent().getStringArrayExtra("permissions");
            if (permissions != null) {
                // One permission that is not granted is enough to request the whole array, so the
                // loop stops at the first one it finds.
                for (String p : permissions) {
                    if (checkSelfPermission(p) != PackageManager.PERMISSION_GRANTED) {
                        shouldRequestPermission = true;
                        break;
                    }
                }
                if (shouldRequestPermission) {
                    // The full array is passed, granted entries included, and the request code 1
                    // matches the check in onRequestPermissionsResult.
                    requestPermissions(permissions, 1);
                } else {
                    // Every listed permission is already granted, so no dialog is shown: the event
                    // goes out straight away and the activity closes.
                    EventBus.getDefault().post(new NotificationEvent());
                    finish();
                }
            }
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode == 1) {
            for (int i = 0; i < grantResults.length; i++) {
                int granted = grantResults[i];
                // Checked per index: a denied entry for which shouldShowRationale returns false
                // calls noMoreRemindersOrDefault(true). Several such entries just repeat the same
                // call.
                if (granted == PackageManager.PERMISSION_DENIED && !PermissionUtils.shouldShowRationale(this, permissions[i])) {
                    AppPreferences.noMoreRemindersOrDefault(true);
                }
            }

            if (PermissionUtils.hasPermission(this, Manifest.permission.CALL_PHONE) &&
                    PermissionUtils.hasPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE)) {

            }

            // The event carries no grant results and is posted whether the user granted or denied.
            EventBus.getDefault().post(new NotificationEvent());

            finish();
        }
    }
}
