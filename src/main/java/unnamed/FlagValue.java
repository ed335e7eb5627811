/*
 * One static int shared by the whole process, 0 until something assigns it.
 */
package unnamed;

/**
 * A process-wide flag, read by SettingsHolder.
 */
public class FlagValue {
    public static int flag;
}
