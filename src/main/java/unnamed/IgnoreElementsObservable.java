/*
 * Passes on only how a source ends. Each value is dropped, while onError and onComplete go
 * straight through. Subscribing wraps the downstream Observer in an IgnoreElementsObserver, which
 * is also the Disposable handed downstream.
 */
package unnamed;

import io.reactivex.Observer;
import io.reactivex.ObservableSource;
import io.reactivex.disposables.Disposable;

public final class IgnoreElementsObservable<T> extends MappingObservable<T, T> {

    public IgnoreElementsObservable(ObservableSource<T> source) {
        super(source);
    }

    @Override
    public void subscribeActual(Observer<? super T> observer) {
        source.subscribe(new IgnoreElementsObserver<>(observer));
    }

    public static final class IgnoreElementsObserver<T> implements Observer<T>, Disposable {

        public final Observer<? super T> downstream;
        public Disposable upstream;

        public IgnoreElementsObserver(Observer<? super T> observer) {
            this.downstream = observer;
        }

        @Override
        public void onSubscribe(Disposable disposable) {
            this.upstream = disposable;
            // Hands itself downstream rather than the upstream Disposable, so a downstream dispose
            // goes through this observer. dispose and isDisposed rely on upstream having been set
            // first, just above.
            this.downstream.onSubscribe(this);
        }

        @Override
        public void onNext(T t) {
            // discard elements.
        }

        @Override
        public void onError(Throwable throwable) {
            this.downstream.onError(throwable);
        }

        @Override
        public void onComplete() {
            this.downstream.onComplete();
        }

        @Override
        public void dispose() {
            this.upstream.dispose();
        }

        @Override
        public boolean isDisposed() {
            return this.upstream.isDisposed();
        }
    }
}
