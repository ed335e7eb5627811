package unnamed;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.os.Build;
import android.view.PointerIcon;

/**
 * Helper for accessing features in {@link PointerIcon}.
 */
public final class PointerIconCompat {
    public final PointerIcon pointerIcon;

    public PointerIconCompat(PointerIcon pointerIcon) {
        this.pointerIcon = pointerIcon;
    }

    /**
     * Creates a system pointer icon of the given style.
     * <p>
     * Below API 24 the wrapped icon is {@code null}.
     * </p>
     *
     * @param context the Context.
     * @param style the style id.
     * @return A wrapper around the pointer icon.
     */
    public static PointerIconCompat create(Context context, int style) {
        // PointerIcon exists only from API 24, so older versions get a wrapper around null and
        // never touch PointerIconApi.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            return new PointerIconCompat(PointerIconApi.getSystemIcon(context, style));
        }
        return new PointerIconCompat(null);
    }

    /**
     * Typed as Object so callers need not reference PointerIcon; the result is null below API 24.
     */
    public Object getPointerIcon() {
        return pointerIcon;
    }

    /**
     * Every call here needs API 24 or later; callers must check the version first.
     */
    public static class PointerIconApi {
        public static PointerIcon createBitmapIcon(
                Bitmap bitmap, float hotSpotX, float hotSpotY) {
            return PointerIcon.create(bitmap, hotSpotX, hotSpotY);
        }

        public static PointerIcon loadIcon(Resources resources, int resourceId) {
            return PointerIcon.load(resources, resourceId);
        }

        public static PointerIcon getSystemIcon(Context context, int style) {
            return PointerIcon.getSystemIcon(context, style);
        }
    }
}
