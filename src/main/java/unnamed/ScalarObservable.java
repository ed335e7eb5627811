/*
 * An Observable that gives each subscriber one fixed value and then completes, and also exposes
 * that value through call. The ScalarDisposable is handed to onSubscribe before run emits, so the
 * value is delivered only after onSubscribe returns.
 */
package unnamed;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.internal.operators.observable.ObservableScalarXMap;

public final class ScalarObservable<T> extends Observable<T> implements TypedCallable<T> {
    public final T value;

    public ScalarObservable(T value) {
        this.value = value;
    }

    @Override
    public T call() {
        return value;
    }

    @Override
    public void subscribeActual(Observer<? super T> observer) {
        ObservableScalarXMap.ScalarDisposable<T> sd = new ObservableScalarXMap.ScalarDisposable<T>(observer, value);
        observer.onSubscribe(sd);
        sd.run();
    }
}
