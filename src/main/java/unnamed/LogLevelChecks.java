/*
 * A priority passes at or above the level: at Log.INFO, WARN passes and DEBUG doesn't.
 */
package unnamed;

/**
 * Whether a message of the given priority passes a logger's level.
 */
public final class LogLevelChecks {
    public static boolean isLoggable(int level, int priority) {
        return priority >= level;
    }
}
