package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;

import com.fenmero.rice.android.api.API;
import com.fenmero.rice.android.ui.activities.WebBrowseActivity;

/**
 * Opens a page by address. "licairice://name" opens the screen that the manifest registers for
 * that address; a path such as "/licai/user/setting" or a web address opens in the app's browser.
 */
public class Router {
    public static final String SCHEME = "licairice";
    public static final String KEY_URL = "url";
    public static Router instance;

    public static synchronized Router getInstance() {
        if (instance == null) {
            instance = new Router();
        }
        return instance;
    }

    public static void navigate(String path) {
        getInstance().navigate(ContextHolder.getApplication(), path, null);
    }

    public void navigate(Context context, String address, Bundle extras) {
        if (TextUtils.isEmpty(address)) {
            return;
        }
        Intent intent;
        if (address.startsWith(SCHEME + "://")) {
            intent = new Intent(Intent.ACTION_VIEW, Uri.parse(address)).setPackage(context.getPackageName());
        } else {
            intent = new Intent(context, WebBrowseActivity.class)
                    .putExtra(KEY_URL, address.startsWith("/") ? API.getWebBaseUrl() + address : address);
        }
        if (extras != null) {
            intent.putExtras(extras);
        }
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }
}
