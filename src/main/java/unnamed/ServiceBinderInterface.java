/*
 * Binder interface whose one call sends a request with a callback and may fail with
 * RemoteException.
 */
package unnamed;

import android.os.IInterface;
import android.os.RemoteException;

public interface ServiceBinderInterface extends IInterface {
    void notifyCallback(BinderRequest request, BinderCallback callback) throws RemoteException;
}
