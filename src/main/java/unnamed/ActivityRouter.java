/*
 * Starts screens by name: page names map to classes, and a request whose page name maps to an
 * Activity subclass is turned into an explicit Intent and started from the request's Context. A
 * request it cannot start goes to handleUnmatched, which subclasses can override to supply a
 * fallback. The registry is created lazily by registerActivity, and initRoutes runs during
 * construction after routeName is set.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import java.util.HashMap;
import java.util.Map;

public class ActivityRouter extends Router2 {
    public String routeName;
    /**
     * Starts null and is created on the first registerActivity call, so route treats a router with
     * no registrations as unmatched rather than failing.
     */
    public Map<String, Class> activityRegistry;

    public ActivityRouter(String routeName) {
        this.routeName = routeName;
        initRoutes();
    }

    @Override
    public boolean route(RouteRequest request) {
        boolean b = true;
        if (request != null && activityRegistry != null) {
            String multiPageName = request.getPageName();
            Class clz = activityRegistry.get(multiPageName);
            // The isAssignableFrom check rejects registered classes that are not Activities, so
            // those names fall through to handleUnmatched.
            if (clz != null && Activity.class.isAssignableFrom(clz)) {
                Context context = request.getContext();
                if (context != null) {
                    Intent intent = new Intent();
                    intent.setClass(context, clz);
                    // Android refuses to start an activity from a non-Activity context, such as
                    // the Application, unless FLAG_ACTIVITY_NEW_TASK is set, so the flag is added
                    // only in that case.
                    if (!(context instanceof Activity)) {
                        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    }
                    if (request.getExtras() != null) {
                        intent.putExtras(request.getExtras());
                    }
                    context.startActivity(intent);
                    return b;

                }
            }
        }
        // Reached for a null request, an empty registry, an unknown name, a non-Activity class or
        // a null context.
        b = handleUnmatched(request);
        return b;
    }

    public boolean handleUnmatched(RouteRequest request) {
        return false;
    }

    @Override
    public void registerActivity(String name, Class<?> cls) {
        if (activityRegistry == null) {
            activityRegistry = new HashMap<>();
        }
        // A second registration under the same name replaces the earlier class.
        activityRegistry.put(name, cls);

    }

    @Override
    public String getRouteName() {
        return routeName;
    }
}
