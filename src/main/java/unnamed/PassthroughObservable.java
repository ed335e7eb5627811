/*
 * Wraps a source so that each subscriber is attached through a PassthroughObserver, which relays
 * onNext, onError and onComplete to the downstream as they arrive.
 */
package unnamed;

import io.reactivex.internal.disposables.DisposableHelper;
import io.reactivex.Observer;
import io.reactivex.ObservableSource;
import io.reactivex.disposables.Disposable;

// Forwards every signal unchanged while hiding the upstream behind its own Disposable.
public final class PassthroughObservable<T> extends MappingObservable<T, T> {

	public PassthroughObservable(final ObservableSource<T> source) {
		super(source);
	}

	@Override
	public void subscribeActual(final Observer<? super T> observer) {
		source.subscribe(new PassthroughObserver<T>(observer));
	}

	public static final class PassthroughObserver<T> implements Observer<T>, Disposable {
		public final Observer<? super T> downstream;

		public Disposable upstream;

		public PassthroughObserver(final Observer<? super T> downstream) {
			this.downstream = downstream;
		}

		@Override
		public void onSubscribe(final Disposable d) {
			// DisposableHelper.validate rejects a second onSubscribe by disposing the new
			// Disposable and reporting a protocol error, so upstream is set once and downstream
			// sees onSubscribe once.
			if (DisposableHelper.validate(this.upstream, d)) {
				this.upstream = d;
				// The downstream receives this observer, not the upstream Disposable, so its
				// dispose calls pass through dispose below.
				this.downstream.onSubscribe(this);
			}
		}

		@Override
		public boolean isDisposed() {
			// Both isDisposed and dispose delegate to upstream, so they depend on onSubscribe
			// having run first.
			return this.upstream.isDisposed();
		}

		@Override
		public void dispose() {
			this.upstream.dispose();
		}

		@Override
		public void onNext(final T o) {
			this.downstream.onNext(o);
		}

		@Override
		public void onError(final Throwable t) {
			this.downstream.onError(t);
		}

		@Override
		public void onComplete() {
			this.downstream.onComplete();
		}
	}
}
