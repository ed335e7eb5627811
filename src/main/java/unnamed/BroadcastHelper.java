/*
 * Gives callers one shared object for registering and removing receivers. The action overload
 * wraps the action in a single-action IntentFilter and passes it to the filter overload.
 * unregister swallows the IllegalArgumentException that the platform throws for a receiver that is
 * not registered, so a second unregister call is harmless.
 */
package unnamed;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.IntentFilter;
import android.os.Build;

/** Registers an app-internal receiver for one action or a filter, and removes it again. */
public class BroadcastHelper {
    private static final BroadcastHelper INSTANCE = new BroadcastHelper();

    public static BroadcastHelper getInstance() {
        return INSTANCE;
    }

    public void register(Context context, BroadcastReceiver receiver, String action) {
        register(context, receiver, new IntentFilter(action));
    }

    public void register(Context context, BroadcastReceiver receiver, IntentFilter filter) {
        // RECEIVER_NOT_EXPORTED exists only from API 33, so older devices take the two-argument
        // registration.
        if (Build.VERSION.SDK_INT >= 33) {
            context.registerReceiver(receiver, filter, Context.RECEIVER_NOT_EXPORTED);
        } else {
            context.registerReceiver(receiver, filter);
        }
    }

    public void unregister(Context context, BroadcastReceiver receiver) {
        try {
            context.unregisterReceiver(receiver);
        } catch (IllegalArgumentException notRegistered) {
            // already removed
        }
    }
}
