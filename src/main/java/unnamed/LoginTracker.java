/*
 * A null or empty phone sends nothing; otherwise the phone, passed through AliasEncoder, becomes
 * the JPush alias.
 */
package unnamed;

import android.text.TextUtils;

import com.fenmero.rice.android.RiceApp;

import cn.jpush.android.api.JPushInterface;

/**
 * Ties push to the signed-in phone again (its JPush alias), after the user was in the system's
 * notification settings.
 */
public class LoginTracker {

    public static void report(String phone) {
        if (!TextUtils.isEmpty(phone)) {
            // Each call takes a new sequence number from the shared counter.
            JPushInterface.setAlias(RiceApp.getAppContext(), JPushMessageReceiver.aliasCounter++, AliasEncoder.encode(phone));
        }
    }
}
