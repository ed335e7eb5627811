package unnamed;

import android.os.Build;

public final class VersionUtil {
    /**
     * Computed once when the class is loaded; it is true below API 24.
     */
    public static volatile boolean beforeNougat = !isNougatOrLater();

    /**
     * Determine if the current Android version is Nougat or later
     *
     * @return true, if the current Android version is Nougat or later; false, otherwise
     */
    public static boolean isNougatOrLater() {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.N;
    }

}
