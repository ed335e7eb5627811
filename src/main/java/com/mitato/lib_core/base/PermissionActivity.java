/*
 * Base activity that handles the result of a permission request made with requestCode 10. If every
 * requested permission is granted, it runs grantCallback. Otherwise it shows a dialog with
 * rationaleMessage: the right button opens this app's system settings page and the left button
 * runs cancelCallback. The callbacks and the message are read only when the result arrives, so
 * callers set them before they request permissions.
 */
package com.mitato.lib_core.base;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.provider.Settings;

import androidx.appcompat.app.AppCompatActivity;

import java.util.ArrayList;
import java.util.List;

import unnamed.AgreementDialog2;
import unnamed.Callback;

public class PermissionActivity extends AppCompatActivity {

    /**
     * Only results that carry this code are handled; results with other codes go only to super.
     */
    public final int requestCode = 10;

    public Callback grantCallback;
    public Callback cancelCallback;
    public String rationaleMessage;


    private void openAppSettings() {
        Intent intent = new Intent();
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.setAction(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
        // The package URI points the app details screen at this app, and the NEW_TASK flag starts
        // settings in its own task.
        intent.setData(Uri.fromParts("package", getPackageName(), null));
        startActivity(intent);
    }

    private void onRationaleCancelled() {
        cancelCallback.callback();
    }

    /**
     * @param permissionsRejected 被拒绝的权限，不为空则弹出理由弹窗
     */
    public final void showPermissionRationale(List<String> permissionsRejected) {
        // A null or empty list shows nothing, so neither callback runs.
        if (permissionsRejected != null && permissionsRejected.size() != 0) {
            Callback onRightBtnClick = this::openAppSettings;
            Callback onLeftBtnCallback = this::onRationaleCancelled;

            AgreementDialog2 agreementDialog = new AgreementDialog2(this);
            agreementDialog.setTitle("温馨提示")
                    .setContent(rationaleMessage, false)
                    .setLeftButton("取消", onLeftBtnCallback)
                    .setRightButton("确定", onRightBtnClick)
                    .show();
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);

        if (requestCode == this.requestCode) {
            List<String> permissionsRejected = new ArrayList<>();
            // An empty grantResults, as when the request is interrupted, leaves the rejected list
            // empty and so counts as a grant. For example, [CAMERA, RECORD_AUDIO] with [GRANTED,
            // DENIED] gives a rejected list of [RECORD_AUDIO].
            if (grantResults.length > 0) {
                for (int i = 0; i < grantResults.length; i++) {
                    // Results are matched to permissions by index.
                    if (grantResults[i] != PackageManager.PERMISSION_GRANTED)
                        permissionsRejected.add(permissions[i]);
                }

            }

            if (permissionsRejected.size() == 0) {
                // A null grantCallback makes a full grant do nothing.
                if (grantCallback != null)
                    grantCallback.callback();
            } else { // 拒绝，弹出提示，点击跳转到设置
                showPermissionRationale(permissionsRejected);
            }
        }
    }
}
