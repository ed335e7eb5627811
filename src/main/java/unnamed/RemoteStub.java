/*
 * Binder base class that registers itself under a descriptor and passes incoming transactions to
 * handleTransaction, which subclasses override.
 */
package unnamed;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public class RemoteStub extends Binder implements IInterface {

    /**
     * attachInterface makes queryLocalInterface return this object for the same descriptor, so
     * in-process callers get the object itself.
     */
    public RemoteStub(String descriptor) {
        this.attachInterface(this, descriptor);
    }

    @Override
    public boolean onTransact(int code, Parcel data, Parcel reply, int flag) throws RemoteException {
        // Codes above the user range are system transactions handled by Binder first
        if (code <= LAST_CALL_TRANSACTION) {
            // User calls must carry the matching interface token; otherwise enforceInterface
            // throws a SecurityException before any handler runs.
            data.enforceInterface(getInterfaceDescriptor());
        } else {
            if (super.onTransact(code, data, reply, flag)) {
                return true;
            }
        }
        return handleTransaction(code, data, reply, flag);
    }

    @Override
    public IBinder asBinder() {
        return this;
    }

    // Subclasses handle the actual calls
    public boolean handleTransaction(int code, Parcel data, Parcel reply, int flag) throws RemoteException {
        throw null;
    }

}
