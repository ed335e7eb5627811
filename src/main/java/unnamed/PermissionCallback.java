/*
 * Single-result callback: true only when every requested permission was granted.
 */
package unnamed;

/**
 * Result of a runtime permission request made through MineDataHelper.
 */
public interface PermissionCallback {
    void onResult(boolean allGranted);
}
