/*
 * Emits only the final value of its source. The observer keeps each incoming value in place of the
 * previous one, and on completion sends the held value followed by onComplete. An error clears the
 * held value and is forwarded without it, and dispose also clears the value before disposing
 * upstream.
 */
package unnamed;

import io.reactivex.internal.disposables.DisposableHelper;
import io.reactivex.Observer;
import io.reactivex.ObservableSource;
import io.reactivex.disposables.Disposable;

/**
 * 只处理最后一个元素的逻辑
 *
 * @param <T> The input value type.
 */
public final class LastItemObservable<T> extends MappingObservable<T, T> {

    public LastItemObservable(ObservableSource<T> source) {
        super(source);
    }

    @Override
    public void subscribeActual(Observer<? super T> observer) {
        source.subscribe(new LastItemObserver<>(observer));
    }

    public static final class LastItemObserver<T> implements Observer<T>, Disposable {

        public final Observer<? super T> downstream;
        public Disposable upstream;
        public T lastValue;

        public LastItemObserver(Observer<? super T> downstream) {
            this.downstream = downstream;
        }

        @Override
        public void onSubscribe(Disposable disposable) {
            // validate accepts the Disposable only while upstream is still null, so downstream
            // receives onSubscribe at most once.
            if (DisposableHelper.validate(this.upstream, disposable)) {
                this.upstream = disposable;
                downstream.onSubscribe(this);
            }
        }

        @Override
        public void onNext(T t) {
            lastValue = t;
        }

        @Override
        public void onError(Throwable throwable) {
            lastValue = null;
            downstream.onError(throwable);
        }

        @Override
        public void onComplete() {
            emitLast();
        }

        public void emitLast() {
            T value = this.lastValue;
            // null doubles as the empty marker. A source that completes with no values, for
            // example, produces only onComplete.
            if (value != null) {
                // The value is cleared before it is emitted, so it cannot be sent a second time.
                this.lastValue = null;
                downstream.onNext(value);
            }
            downstream.onComplete();
        }

        @Override
        public void dispose() {
            lastValue = null;
            upstream.dispose();
        }

        @Override
        public boolean isDisposed() {
            return upstream.isDisposed();
        }
    }
}
