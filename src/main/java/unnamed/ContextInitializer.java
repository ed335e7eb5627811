/*
 * Static holder for the base context; it stays null until attach is called.
 */
package unnamed;

import android.content.Context;

/**
 * Keeps the application's raw base context, handed over in attachBaseContext before onCreate.
 */
public final class ContextInitializer {
    public static Context baseContext;

    public static void attach(Context base) {
        baseContext = base;
    }
}
