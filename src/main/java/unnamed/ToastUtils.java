/*
 * Every toast goes through one package-private show that checks for empty text and uses the
 * application context, so a toast never holds an activity.
 */
package unnamed;

import android.text.TextUtils;
import android.widget.Toast;

/**
 * Toasts on the application context; empty messages are not shown. The other show names are
 * the ones callers use for the same short toast.
 */
public final class ToastUtils {

    public static void show(CharSequence message) {
        show(message, Toast.LENGTH_SHORT);
    }

    public static void show(int resId) {
        // A resource id is resolved to text first, so it passes through the same emptiness check.
        show(ContextHolder.getApplication().getString(resId));
    }

    static void show(CharSequence message, int duration) {
        // TextUtils.isEmpty also covers null. Toast.makeText needs a thread with a Looper,
        // normally the main thread.
        if (!TextUtils.isEmpty(message)) {
            Toast.makeText(ContextHolder.getApplication(), message, duration).show();
        }
    }

    /**
     * All of these aliases produce the same short toast; showSuccess and showError differ in name
     * only and have no styling of their own.
     */
    public static void showToast(CharSequence message) {
        show(message);
    }

    public static void showToast(int resId) {
        show(resId);
    }

    public static void showMessage(CharSequence message) {
        show(message);
    }

    public static void showMessage(int resId) {
        show(resId);
    }

    public static void showRes(int resId) {
        show(resId);
    }

    public static void showShort(CharSequence message) {
        show(message);
    }

    public static void showText(CharSequence message) {
        show(message);
    }

    public static void showSuccess(CharSequence message) {
        show(message);
    }

    public static void showError(CharSequence message) {
        show(message);
    }

    public static void showErrorToast(CharSequence message) {
        show(message);
    }

    public static void showLong(CharSequence message) {
        // The only entry that uses the long duration.
        show(message, Toast.LENGTH_LONG);
    }
}
