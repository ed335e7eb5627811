/*
 * Reports an activity's destruction to the service obtained from the owner's analytics object,
 * passing the activity through j50.k0 and the elapsed timestamp inherited from the base task.
 */
package unnamed;

import android.app.Activity;
import android.os.RemoteException;

public final class ActivityDestroyedTask extends BaseTask {
    public final ActivityCallbacks owner;
    public final Activity activity;

    public ActivityDestroyedTask(ActivityCallbacks owner, Activity activity) {
        super(owner.analytics, true);
        this.owner = owner;
        this.activity = activity;
    }

    @Override
    public final void execute() throws RemoteException {
        AnalyticsImpl.getService(this.owner.analytics)
                .onActivityDestroyed(j50.k0(activity), this.elapsedTimestamp);
    }
}
