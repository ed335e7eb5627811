/*
 * Stores under push_setting_opened, through SpUtils, whether the push settings have been opened.
 */
package unnamed;

/**
 * Remembers that the user has opened the push settings.
 */
public class PushStateUtils {
    static final String KEY_SETTING_OPENED = "push_setting_opened";

    public static void setSettingOpened(boolean opened) {
        SpUtils.putBoolean(KEY_SETTING_OPENED, opened);
    }
}
