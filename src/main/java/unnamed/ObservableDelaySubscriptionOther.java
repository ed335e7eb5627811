/*
 * Delays subscribing to source until other emits its first item or completes. The downstream
 * receives one SequentialDisposable at once; it holds other's subscription first and then
 * source's, so disposing downstream cancels whichever is current. An error from other before the
 * switch ends the downstream; after the switch, each of source's signals passes straight through.
 */
package unnamed;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;
import io.reactivex.internal.disposables.SequentialDisposable;
import io.reactivex.plugins.RxJavaPlugins;

public final class ObservableDelaySubscriptionOther<T, U> extends Observable<T> {
    public final ObservableSource<? extends T> source;
    public final ObservableSource<U> other;

    public ObservableDelaySubscriptionOther(ObservableSource<? extends T> source, ObservableSource<U> other) {
        this.source = source;
        this.other = other;
    }

    @Override
    public void subscribeActual(Observer<? super T> observer) {
        final SequentialDisposable sd = new SequentialDisposable();
        observer.onSubscribe(sd);

        final OtherObserver otherObserver = new OtherObserver(sd, observer);
        // Subscribing to other first is what holds off source.
        other.subscribe(otherObserver);
    }

    public final class OtherObserver implements Observer<U> {

        public final SequentialDisposable arbiter;

        public final Observer<? super T> downstream;

        /**
         * Only the first onNext or onComplete subscribes to source. Later terminal errors go to
         * RxJavaPlugins, because the downstream may already be subscribed to source.
         */
        public boolean done;

        public OtherObserver(SequentialDisposable arbiter, Observer<? super T> downstream) {
            this.arbiter = arbiter;
            this.downstream = downstream;
        }

        @Override
        public void onSubscribe(Disposable s) {
            arbiter.update(s);
        }

        @Override
        public void onNext(U t) {
            // The first item is enough; its value is dropped.
            onComplete();
        }

        @Override
        public void onError(Throwable t) {
            if (done) {
                RxJavaPlugins.onError(t);
                return;
            }
            done = true;
            downstream.onError(t);
        }

        @Override
        public void onComplete() {
            if (done) {
                return;
            }
            done = true;

            source.subscribe(new SourceObserver());
        }

        public final class SourceObserver implements Observer<T> {

            @Override
            public void onSubscribe(Disposable s) {
                // update disposes the disposable it replaces, so swapping in source's subscription
                // cancels other.
                arbiter.update(s);
            }

            @Override
            public void onNext(T t) {
                downstream.onNext(t);
            }

            @Override
            public void onError(Throwable t) {
                downstream.onError(t);
            }

            @Override
            public void onComplete() {
                downstream.onComplete();
            }
        }
    }
}
