/*
 * Hands one Bundle from a producer thread to a waiting consumer. setResult stores it, sets ready
 * and notifies under the reference's monitor; awaitBundle blocks up to the timeout unless ready is
 * already set. Because ready is read and written under that same lock, a result set before the
 * wait is returned at once. awaitString then reads the value under key "r" as a String.
 */
package unnamed;

import android.os.Bundle;

import java.util.concurrent.atomic.AtomicReference;

public final class ResultBundleReceiver extends BaseResultReceiver {
    public final AtomicReference<Bundle> bundleRef;
    public boolean ready;

    public ResultBundleReceiver() {
        AtomicReference<Bundle> atomicReference = new AtomicReference<Bundle>();
        this.bundleRef = atomicReference;
    }

    @Override
    public final void setResult(Bundle result) {
        AtomicReference<Bundle> atomicReference = this.bundleRef;
        synchronized (atomicReference) {
            try {
                this.bundleRef.set(result);
                this.ready = true;
            }
            finally {
                // notify runs in finally, so a waiting thread is woken once this block releases
                // the lock.
                atomicReference.notify();
            }
        }
    }

    public final Bundle awaitBundle(long timeoutMillis) {
        AtomicReference<Bundle> atomicReference = this.bundleRef;
        synchronized (atomicReference) {
            if (!this.ready) {
                try {
                    // A timeout of 0 waits with no limit; a timeout or wakeup falls through and
                    // returns whatever is stored, null if nothing arrived.
                    this.bundleRef.wait(timeoutMillis);
                }
                catch (InterruptedException ignored) {
                    // An interrupt returns null, as if nothing had arrived.
                    return null;
                }
            }
            return (Bundle)this.bundleRef.get();
        }
    }

    public final String awaitString(long timeoutMillis) {
        return ResultBundleReceiver.getValueFromBundle(this.awaitBundle(timeoutMillis), String.class);
    }

    /**
     * A null bundle or a missing "r" value gives null; a value of another type rethrows the
     * ClassCastException.
     */
    public static final <T> T getValueFromBundle(Bundle bundle, Class<T> valueCls) {
        if (bundle == null) return null;
        Object valueObj = bundle.get("r");
        if (valueObj == null) return null;
        try {
            return valueCls.cast(valueObj);
        }
        catch (ClassCastException cce) {
            String.format("Unexpected object type. Expected, Received: %s, %s", valueCls.getCanonicalName(), valueObj.getClass().getCanonicalName());
            throw cce;
        }
    }
}
