/*
 * Static helpers for the camera screen: open the default back camera and choose a preview size
 * from the sizes it reports.
 */
package unnamed;

import android.hardware.Camera;

import java.util.List;

/**
 * Opens the back camera and picks the preview size for the camera screen.
 */
public class CameraHelper {

    /** The back camera, or null when none can be opened. */
    public static Camera openCamera() {
        try {
            return Camera.open();
        } catch (RuntimeException e) {
            return null;
        }
    }

    /** The largest 16:9 size (the screen's preview is 16:9), else the largest size; null for none. */
    public static Camera.Size getBestPreviewSize(List<Camera.Size> sizes) {
        Camera.Size best = null;
        Camera.Size largest = null;
        if (sizes == null) {
            return null;
        }
        for (Camera.Size size : sizes) {
            // Areas are compared strictly, so on a tie the first size seen is kept.
            if (largest == null || size.width * size.height > largest.width * largest.height) {
                largest = size;
            }
            // Cross-multiplying tests for exactly 16:9. For 1920x1080 both sides give 17280;
            // 1920x1088 fails because 17408 differs from 17280.
            if (size.width * 9 == size.height * 16 && (best == null || size.width > best.width)) {
                best = size;
            }
        }
        return best != null ? best : largest;
    }
}
