/*
 * Adds nothing to ContextWrapper: every call goes to the wrapped context unchanged.
 */
package unnamed;

import android.content.Context;
import android.content.ContextWrapper;

/**
 * The base context of every screen: the same context, with the application's layout inflater
 * service left to the activity.
 */
public class AppContextWrapper extends ContextWrapper {
    public AppContextWrapper(Context base) {
        super(base);
    }
}
