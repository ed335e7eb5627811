package unnamed;

import java.util.concurrent.CancellationException;

import kotlin.coroutines.CoroutineContext;

import kotlinx.coroutines.JobCancellationException;

/**
 * Coroutine that forwards the channel operations to the wrapped channel.
 */
public class ChannelCoroutine<E> extends AbstractCoroutine<Unit> implements Channel<E> {
    public final Channel<E> channel;

    /**
     * @param parentContext the context of the parent coroutine.
     * @param channel the wrapped channel.
     * @param initParentJob passed to the [AbstractCoroutine] constructor.
     * @param active passed to the [AbstractCoroutine] constructor.
     */
    public ChannelCoroutine(CoroutineContext parentContext, Channel<E> channel,
                            boolean initParentJob, boolean active) {
        super(parentContext, initParentJob, active);
        this.channel = channel;
    }

    public final Channel<E> getChannel () {
        return channel;
    }

    @Override
    public void handleCancellation(Throwable cause) {
        CancellationException cancelExceptionCause =
                dm3.u0(this, cause, null, 1, null);
        // The channel is cancelled before the coroutine, so waiting senders and receivers see the
        // same cause.
        channel.cancel(cancelExceptionCause);
        cancelCoroutine(cancelExceptionCause);
    }

    @Override
    public final void cancel(CancellationException cause) {
        // Cancelling a second time does nothing.
        if (isCancelled()) { // nothing to do if already cancelled
            return;
        }
        // A null cause is replaced by a JobCancellationException that refers to this job.
        handleCancellation(cause !=null ? cause : new JobCancellationException(
                dm3.w(this), null, this));
    }

    @Override
    public Object receiveCatching(Continuation<? super ChannelResult<? extends E>> continuation) {
        return channel.receiveCatching(continuation);
    }

    @Override
    public boolean close(Throwable cause) {
        return channel.close(cause);
    }

    @Override
    public ChannelIterator<E> iterator() {
        return channel.iterator();
    }

    @Override
    public Object trySend(E element) {
        return channel.trySend(element);
    }

    @Override
    public Object send(E element, Continuation<? super Unit> continuation) {
        return channel.send(element, continuation);
    }

}
