/*
 * Holds one routing request: the starting context, the page name to open and its extras, all fixed
 * when the request is made.
 */
package unnamed;

import android.content.Context;
import android.os.Bundle;

/**
 * A request to open the page of a given name from a context, with its extras.
 */
public class RouteRequest {
    public final Context context;
    public final String pageName;
    public final Bundle extras;

    public RouteRequest(Context context, String pageName, Bundle extras) {
        this.context = context;
        this.pageName = pageName;
        this.extras = extras;
    }

    public Context getContext() {
        return context;
    }

    public String getPageName() {
        return pageName;
    }

    public Bundle getExtras() {
        return extras;
    }
}
