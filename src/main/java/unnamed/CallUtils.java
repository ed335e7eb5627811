/*
 * Starts the dial screen with the number filled in; NEW_TASK is needed because the activity is
 * started from the application context, which has no task.
 */
package unnamed;

import android.content.Intent;
import android.net.Uri;

/** Opens the dialler with a phone number filled in. */
public class CallUtils {

    public static void dial(String phone) {
        Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + phone));
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        ContextHolder.getApplication().startActivity(intent);
    }
}
