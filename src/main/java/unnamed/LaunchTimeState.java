/*
 * Process-wide static launch time and interval values, both zero until something assigns them.
 */
package unnamed;

/**
 * When the app last came up, and how long after it a new intent still counts as part of that
 * launch (MainActivity.handleNewIntent).
 */
public class LaunchTimeState {
    public static long lastLaunchTime;
    public static long minIntervalMillis;
}
