/*
 * One static boolean switch shared across the process, false until assigned.
 */
package unnamed;

public class SwitchFlagHolder extends PreferenceConfig.PreferenceBase {
    public static boolean enabled;
}
