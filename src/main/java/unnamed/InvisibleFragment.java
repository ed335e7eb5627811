/*
 * Sends the permission request from the fragment itself, so the answer arrives in its
 * onRequestPermissionsResult. The fragment must be attached before request is called.
 */
package unnamed;

import android.content.pm.PackageManager;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;

/**
 * View-less fragment that MineDataHelper adds to ask for runtime permissions and hand the answer
 * to its callback.
 */
public class InvisibleFragment extends Fragment {
    public static final int REQUEST_CODE = 1;

    public PermissionCallback callback;

    public void setCallback(PermissionCallback callback) {
        this.callback = callback;
    }

    public void request(String[] permissions) {
        requestPermissions(permissions, REQUEST_CODE);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        // Answers to other request codes, or arriving with no callback set, are dropped.
        if (requestCode != REQUEST_CODE || callback == null) {
            return;
        }
        // Starts false for an empty result array, which Android delivers when the request is
        // interrupted, so that case counts as refused.
        boolean allGranted = grantResults.length > 0;
        for (int result : grantResults) {
            allGranted &= result == PackageManager.PERMISSION_GRANTED;
        }
        callback.onResult(allGranted);
    }
}
