/*
 * Asks the screen in front to show or hide its loading dialog, by broadcast.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;

/**
 * Shows or hides the loading dialog of the screen in front, through the loading-bar broadcasts
 * that BaseCoreActivity listens to.
 */
public class LoadingUtils {
    public static void showLoading(Context context) {
        // setPackage keeps the broadcast inside this app; with no receiver registered, nothing
        // happens.
        context.sendBroadcast(new Intent("com.fenmero.gezi.android.action.LoadingBarShow").setPackage(context.getPackageName()));
    }

    public static void hideLoading(Context context) {
        context.sendBroadcast(new Intent("com.fenmero.gezi.android.action.LoadingBarHide").setPackage(context.getPackageName()));
    }
}
