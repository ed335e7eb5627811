package unnamed;

/**
 * dp to pixel conversion on the application's display metrics.
 */
public final class DensityUtils {

    public static int dp2px(float dp) {
        return (int) (dp * ContextHolder.getApplication().getResources().getDisplayMetrics().density + 0.5f);
    }

    public static int dpToPx(float dp) {
        return dp2px(dp);
    }
}
