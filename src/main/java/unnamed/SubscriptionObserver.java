/*
 * Base Rx observer that stores the upstream Disposable from the first valid onSubscribe and then
 * calls the overridable onStart hook; EndConsumerHelper.validate rejects a second subscription.
 */
package unnamed;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;
import io.reactivex.internal.util.EndConsumerHelper;

public abstract class SubscriptionObserver<T> implements Observer<T> {

    public Disposable upstream;

    @Override public final void onSubscribe(Disposable s) {
        if (EndConsumerHelper.validate(upstream, s, getClass())) {
            this.upstream = s;
            onStart();
        }
    }

    public void onStart() {
    }

}
