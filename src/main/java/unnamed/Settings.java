package unnamed;

/**
 * Settings handed to SettingsHolder.
 */
public class Settings {
}
