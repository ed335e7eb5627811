/*
 * Wraps a remote IBinder so it can be handed out as a RemoteCallback; asBinder returns the wrapped
 * binder unchanged.
 */
package unnamed;

import android.os.IBinder;

public final class ServiceBinderProxy implements RemoteCallback {
    public static RemoteCallback defaultInstance;

    public IBinder remote;

    @Override
    public final IBinder asBinder() {
        return this.remote;
    }

    public ServiceBinderProxy(IBinder remote) {
        this.remote = remote;
    }
}
