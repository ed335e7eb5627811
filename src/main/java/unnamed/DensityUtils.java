/*
 * Every conversion reads the density from ContextHolder's application rather than from any Context
 * passed in.
 */
package unnamed;

import android.content.Context;

/**
 * dp to pixel conversion on the application's display metrics. The other names and the forms
 * taking a Context are the ones callers use for the same conversion.
 */
public final class DensityUtils {

    public static int dp2px(float dp) {
        // Adding 0.5 before the cast rounds positive values to nearest: 0.5dp at density 3 gives
        // 1.5 + 0.5 = 2px, and at density 2 gives 1.0 + 0.5, cast to 1px. Negative values truncate
        // toward zero instead.
        return (int) (dp * ContextHolder.getApplication().getResources().getDisplayMetrics().density + 0.5f);
    }

    public static int dp2px(Context context, float dp) {
        // The context argument is ignored.
        return dp2px(dp);
    }

    public static int dip2px(Context context, float dp) {
        return dp2px(dp);
    }

    public static int dpToPx(float dp) {
        return dp2px(dp);
    }

    public static int dpToPxRounded(float dp) {
        return dp2px(dp);
    }

    public static int dpToPxSize(float dp) {
        return dp2px(dp);
    }

    public static int dp(float dp) {
        return dp2px(dp);
    }

    /** Pixel size of a dimension resource. */
    public static int getPixelSize(int dimenId) {
        return ContextHolder.getApplication().getResources().getDimensionPixelSize(dimenId);
    }
}
