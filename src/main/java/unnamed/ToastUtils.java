package unnamed;

import android.text.TextUtils;
import android.widget.Toast;

/**
 * Short toasts on the application context; empty messages are not shown.
 */
public final class ToastUtils {

    public static void show(CharSequence message) {
        if (!TextUtils.isEmpty(message)) {
            Toast.makeText(ContextHolder.getApplication(), message, Toast.LENGTH_SHORT).show();
        }
    }

    public static void showToast(CharSequence message) {
        show(message);
    }
}
