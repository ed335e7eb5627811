/*
 * A single static flag, false until setDebug changes it; isDebug returns it.
 */
package unnamed;

/**
 * The debug switch that RiceApp sets at start.
 */
public final class DebugUtils {
    public static boolean debug;

    public static void setDebug(boolean value) {
        debug = value;
    }

    public static boolean isDebug() {
        return debug;
    }
}
