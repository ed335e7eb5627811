/*
 * Every value comes from the PackageManager of the application that ContextHolder returns, so that
 * application must be set first. Version and channel come back null when the package lookup fails.
 */
package unnamed;

import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Bundle;

/**
 * The app's package name, version name and distribution channel (the manifest's UMENG_CHANNEL),
 * as statistics and web pages are told them.
 */
public class AppInfoProvider {
    public static String getPackageName() {
        return ContextHolder.getApplication().getPackageName();
    }

    public static String getVersion() {
        Context context = ContextHolder.getApplication();
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            return null;
        }
    }

    public static String getChannel() {
        Context context = ContextHolder.getApplication();
        try {
            Bundle meta = context.getPackageManager()
                    .getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA).metaData;
            // metaData is null when the manifest declares no meta-data at all, and a missing
            // UMENG_CHANNEL key also yields null.
            return meta != null ? meta.getString("UMENG_CHANNEL") : null;
        } catch (PackageManager.NameNotFoundException e) {
            return null;
        }
    }
}
