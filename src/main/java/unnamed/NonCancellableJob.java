/*
 * Singleton Job that never ends: it always reports active, ignores cancel, and hands back a no-op
 * handle for children and completion handlers, so nothing attached to it is ever cancelled or
 * notified through it.
 */
package unnamed;

import java.util.concurrent.CancellationException;

public final class NonCancellableJob extends AbstractCoroutineContextElement implements Job {
    public static final NonCancellableJob INSTANCE = new NonCancellableJob();

    public NonCancellableJob() {
        // Registering under Job.Key means a coroutine context lookup for the Job element finds
        // this instance.
        super(Job.Key);
    }

    @Override
    public boolean isActive() {
        return true;
    }

    @Override
    public void cancel(CancellationException cancellationException) {
    }

    @Override
    public ChildHandle attachChild(ChildJob child) {
        // The child is not tracked, so cancelling this job could never reach it.
        return NonDisposableHandle.INSTANCE;
    }

    @Override
    public DisposableHandle invokeOnCompletion(boolean onCancelling, boolean invokeImmediately, Function1<? super Throwable, Unit> handler) {
        // The handler is dropped without running, since this job never completes or cancels.
        return NonDisposableHandle.INSTANCE;
    }

    @Override
    public boolean isCompleted() {
        return false;
    }

    @Override
    public boolean isCancelled() {
        return false;
    }

    @Override
    public CancellationException getCancellationException() {
        // There is never a cancellation cause to give, so asking for one is an error.
        throw new IllegalStateException("This job is always active");
    }

    @Override
    public boolean start() {
        // Returns false because there is nothing to start; the job counts as active from
        // construction.
        return false;
    }

    @Override
    public String toString() {
        return "NonCancellable";
    }
}
