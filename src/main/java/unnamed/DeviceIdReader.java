/*
 * Returns Settings.Secure's ANDROID_ID through the context's content resolver; the context serves
 * only for that lookup.
 */
package unnamed;

import android.content.Context;
import android.provider.Settings;

/**
 * Reads the device's Android id.
 */
public final class DeviceIdReader {

    public static String read(Context context) {
        return Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
    }
}
