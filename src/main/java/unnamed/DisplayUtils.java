/*
 * Writes the display's real size into the caller's Point, after Kotlin null checks that throw on a
 * null display or point.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

import android.graphics.Point;
import android.view.Display;

public final class DisplayUtils {
    public static final DisplayUtils instance = new DisplayUtils();

    public final void readRealSize(Display display, Point point){
        Intrinsics.checkNotNullParameter(display, "display");
        Intrinsics.checkNotNullParameter(point, "point");
        display.getRealSize(point);
    }
}
