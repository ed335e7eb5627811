/*
 * Base of each share target. The subclasses state whether they need the CallbackActivity round
 * trip, then share directly or from the activity it supplies. The map of ShareCallbacks keyed by
 * transaction id is how a result arriving later through onCallbackResult finds the caller that
 * started the share.
 */
package unnamed;

import android.app.Activity;
import android.content.Intent;

import com.fenmero.lib_core.socialcomm.entities.ShareEntity;
import com.fenmero.rice.android.api.API;

import java.util.HashMap;
import java.util.Map;

/**
 * One share target (QQ, WeChat, Weibo). A platform that needs an activity is started through
 * CallbackActivity, which hands it the activity (shareFromActivity) and later the result
 * (onCallbackResult); the caller's ShareCallback is kept under the share's transaction id.
 */
public abstract class PlatformHandler {
    public enum Result {
        SUCCESS, CANCEL, ERROR
    }

    /**
     * Entries stay until getCallback removes them.
     */
    public final Map<String, ShareCallback> shareCallbacks = new HashMap<>();

    public abstract boolean supportsCallback();

    public abstract boolean onCallbackResult(Intent callback);

    public abstract boolean isInstalled();

    public abstract void share(ShareEntity entity, ShareCallback callback);

    public abstract void shareFromActivity(Activity activity, String transactionId);

    public abstract String getPlatformId();

    public abstract String getDisplayName();

    public final void registerCallback(String transactionId, ShareCallback callback) {
        // A null callback is not stored, so getCallback later returns null for that transaction.
        if (callback != null) {
            shareCallbacks.put(transactionId, callback);
        }
    }

    /** The share's first picture; a path without "http" is on the API host, as QQ takes it. */
    public static String imageUrl(ShareEntity entity) {
        String url = entity.bitmapUrls[0];
        // Any URL containing "http" is kept, while e.g. "/img/a.png" becomes the base API URL plus
        // "/img/a.png". bitmapUrls must have at least one element.
        return url.contains("http") ? url : API.getBaseApiUrl() + url;
    }

    /** The callback of a share, handed out once. */
    public final ShareCallback getCallback(String transactionId) {
        // Removal makes the callback single-use: a second call with the same id returns null.
        return shareCallbacks.remove(transactionId);
    }
}
