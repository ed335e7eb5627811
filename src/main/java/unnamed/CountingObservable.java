/*
 * Counts the items an observable source emits and delivers the total as a Single once the source
 * completes. subscribeActual wraps each subscriber in a CountObserver. The observer adds one per
 * item and reports the count on completion, or forwards the error instead. When the chain is fused
 * back to an Observable, fuseToObservable supplies ObservableCount over the same source.
 */
package unnamed;

import io.reactivex.internal.disposables.DisposableHelper;
import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.Observer;
import io.reactivex.Single;
import io.reactivex.SingleObserver;
import io.reactivex.disposables.Disposable;
import io.reactivex.internal.fuseable.FuseToObservable;
import io.reactivex.internal.operators.observable.ObservableCount;
import io.reactivex.plugins.RxJavaPlugins;

public final class CountingObservable<T> extends Single<Long> implements FuseToObservable<Long> {

    public final ObservableSource<T> source;

    public CountingObservable(ObservableSource<T> source) {
        this.source = source;
    }

    @Override
    public Observable<Long> fuseToObservable() {
        return RxJavaPlugins.onAssembly(new ObservableCount<T>(source));
    }

    @Override
    public void subscribeActual(SingleObserver<? super Long> observer) {
        source.subscribe(new CountObserver(observer));
    }

    public static final class CountObserver implements Observer<Object>, Disposable {
        public final SingleObserver<? super Long> downstream;

        public Disposable upstream;

        public long count;

        public CountObserver(SingleObserver<? super Long> downstream) {
            this.downstream = downstream;
        }

        @Override
        public void dispose() {
            upstream.dispose();
            upstream = DisposableHelper.DISPOSED;
        }

        @Override
        public boolean isDisposed() {
            return upstream.isDisposed();
        }

        @Override
        public void onSubscribe(Disposable d) {
            // validate accepts only the first Disposable, so downstream receives onSubscribe once.
            // A second one is disposed and reported through RxJavaPlugins.
            if (DisposableHelper.validate(this.upstream, d)) {
                this.upstream = d;

                downstream.onSubscribe(this);
            }
        }

        @Override
        public void onNext(Object value) {
            // Item values are ignored; only the number of onNext calls counts, so a source that
            // completes with no items yields 0.
            count++;
        }

        @Override
        public void onError(Throwable e) {
            upstream = DisposableHelper.DISPOSED;
            downstream.onError(e);
        }

        @Override
        public void onComplete() {
            // Marking upstream DISPOSED after a terminal event makes isDisposed return true
            // without asking the finished upstream.
            upstream = DisposableHelper.DISPOSED;
            downstream.onSuccess(count);
        }
    }
}
