/*
 * Forwards a conditional user property bundle to the service obtained from
 * AnalyticsImpl.getService, stamped with the timestamp inherited from the base task.
 */
package unnamed;

import android.os.Bundle;
import android.os.RemoteException;

public final class ConditionalPropertyTask extends BaseTask {
    public final Bundle params;
    public final AnalyticsImpl service;

    public ConditionalPropertyTask(AnalyticsImpl service, Bundle bundle) {
        super(service, true);
        this.service = service;
        this.params = bundle;
    }

    @Override
    public final void execute() throws RemoteException {
        AnalyticsImpl.getService(this.service).setConditionalUserProperty(this.params, this.timestamp);
    }
}
