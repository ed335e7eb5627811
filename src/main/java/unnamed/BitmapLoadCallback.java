/*
 * Listener for a bitmap load: only onImageLoaded must be written, while the start, failure and
 * cancel hooks default to doing nothing.
 */
package unnamed;

import android.graphics.Bitmap;

/**
 * Result of ImageLoader2 loading a picture as a bitmap.
 */
public interface BitmapLoadCallback {
    default void onLoadStarted(String url) {
    }

    default void onLoadFailed(String url) {
    }

    /** The load was cleared before it finished. */
    default void onCancel(String url) {
    }

    void onImageLoaded(String url, Bitmap bitmap);
}
