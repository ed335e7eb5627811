/*
 * Singleton helper that reports whether an activity is in multi-window mode, failing at once with
 * a Kotlin null check if no activity is given.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

import android.app.Activity;

public final class MultiWindowChecker {
    public static final MultiWindowChecker INSTANCE = new MultiWindowChecker();

    public final boolean isInMultiWindowMode(Activity activity) {
        Intrinsics.checkNotNullParameter(activity, "activity");
        return activity.isInMultiWindowMode();
    }
}
