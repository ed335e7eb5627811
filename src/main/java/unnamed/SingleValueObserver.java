package unnamed;

/**
 * Waits for the first value. onNext stores only the first non-null value, disposes the upstream
 * and releases waiters, while onError records the error only if no value was stored.
 */
public final class SingleValueObserver<T> extends BlockingObserver<T> {
    @Override
    public void onError(Throwable e) {
        {
            if (this.value == null) {
                this.error = e;
            }
            // Waiters are released on error even when a value already exists, in which case the
            // error is dropped.
            countDown();
        }
    }

    @Override
    public void onNext(T t) {
        {
            if (this.value == null) {
                this.value = t;
                this.upstream.dispose();
                countDown();
            }
        }
    }
}
