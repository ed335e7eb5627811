/*
 * Passes on at most the first limit items of a source. Each subscriber is wrapped in a
 * TakeCountObserver, which counts down remaining per item and completes the downstream and
 * disposes the upstream right after the last allowed item. Once the done flag is set, later items
 * are dropped and later errors go to RxJavaPlugins.
 */
package unnamed;

import io.reactivex.internal.disposables.DisposableHelper;
import io.reactivex.internal.disposables.EmptyDisposable;
import io.reactivex.Observer;
import io.reactivex.ObservableSource;
import io.reactivex.disposables.Disposable;
import io.reactivex.plugins.RxJavaPlugins;

public final class TakeCountObservable<T> extends MappingObservable<T, T> {
	public final long limit;


	public TakeCountObservable(final ObservableSource<T> source, long limit) {
		super(source);
		this.limit = limit;
	}

	@Override
	public void subscribeActual(final Observer<? super T> observer) {
		source.subscribe(new TakeCountObserver<>(observer, this.limit));
	}

	public static final class TakeCountObserver<T> implements Observer<T>, Disposable {
		public final Observer<? super T> downstream;

		public Disposable upstream;
		public long              remaining;
		public boolean           done;

		public TakeCountObserver(final Observer<? super T> downstream, long remaining) {
			this.downstream = downstream;
			this.remaining = remaining;
		}

		@Override
		public void onSubscribe(final Disposable d) {
			if (DisposableHelper.validate(this.upstream, d)) {
				this.upstream = d;
				// A limit of zero completes at once: the upstream is disposed, and the downstream
				// gets an empty Disposable and onComplete without any item.
				if (this.remaining == 0) {
					this.done = true;
					d.dispose();
					EmptyDisposable.complete(this.downstream);
				} else {
					this.downstream.onSubscribe(this);
				}
			}
		}

		@Override
		public boolean isDisposed() {
			return this.upstream.isDisposed();
		}

		@Override
		public void dispose() {
			this.upstream.dispose();
		}

		@Override
		public void onNext(final T o) {
			if (this.done) {
				return;
			}
			// Completes right after emitting the last allowed item.
			if (this.remaining-- > 0) {
				// With a limit of 2, the first item leaves remaining at 1 and is only emitted; the
				// second leaves 0, is emitted and then completes; a third finds done set.
				final boolean last = this.remaining == 0;
				this.downstream.onNext(o);
				if (last) {
					this.onComplete();
				}
			}
		}

		@Override
		public void onError(final Throwable t) {
			if (this.done) {
				RxJavaPlugins.onError(t);
			} else {
				this.done = true;
				this.upstream.dispose();
				this.downstream.onError(t);
			}
		}

		@Override
		public void onComplete() {
			if (!this.done) {
				this.done = true;
				this.upstream.dispose();
				this.downstream.onComplete();
			}
		}
	}

}
