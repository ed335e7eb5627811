/*
 * Builds and starts the intent for a push message's link, falling back to the app's launch intent
 * when there is no link.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import com.fenmero.rice.android.api.entity.msg.center.MsgBodyBean;

/**
 * Opens the page a push message links to, titled with the message title.
 */
public class PushJumpHelper {

    public static void navigate(Context context, String url, String pCode, MsgBodyBean extras) {
        // NEW_TASK lets this start from a non-Activity context, such as a receiver.
        context.startActivity(pageIntent(context, url, pCode, extras).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
    }

    /** The intent navigate starts; without a link, the app's launch screen. */
    public static Intent pageIntent(Context context, String url, String pCode, MsgBodyBean extras) {
        if (TextUtils.isEmpty(url)) {
            return context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        }
        // extras must be non-null here, since its title is read whenever url is non-empty.
        return Router.openIntent(context, pCode, extras.getTitle(), url);
    }
}
