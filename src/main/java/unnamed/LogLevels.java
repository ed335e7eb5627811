/*
 * The default level is VERBOSE, the lowest priority, so every message passes.
 */
package unnamed;

import android.util.Log;

/**
 * Log levels of AbstractLogger, on android.util.Log's priorities; by default everything passes.
 */
public final class LogLevels {
    public static final int DEFAULT = Log.VERBOSE;
}
