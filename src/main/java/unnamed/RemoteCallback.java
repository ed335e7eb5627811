/*
 * Android IInterface through which a single call delivers a callback payload.
 */
package unnamed;

import android.os.IInterface;

public interface RemoteCallback
extends IInterface {
    void call(CallbackPayload payload);
}
