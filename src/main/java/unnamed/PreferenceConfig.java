/*
 * Container type whose nested base class marks one stored preference switch.
 */
package unnamed;

/**
 * Preference configuration; PreferenceBase is the base of one stored switch.
 */
public class PreferenceConfig {
    public static class PreferenceBase {
    }
}
