/*
 * A DisposableObserver whose onStart, onError and onComplete do nothing, so a subclass only has to
 * write onNext. An error then ends the stream with no effect unless it is overridden.
 */
package unnamed;

import io.reactivex.observers.DisposableObserver;

/**
 * An observer for one request: subclasses take the result in onNext, and may override the rest.
 */
public abstract class RxObserver<T> extends DisposableObserver<T> {

    @Override
    public void onStart() {
    }

    @Override
    public void onError(Throwable e) {
    }

    @Override
    public void onComplete() {
    }
}
