package unnamed;

import java.util.concurrent.CancellationException;

public final class ChannelConsumeUtils {
    /**
     * Null cancels with no cause. A CancellationException is passed through unchanged, and any
     * other Throwable is wrapped.
     */
    public static final void cancelConsumed(ReceiveChannel<?> channel, Throwable th) {
        CancellationException cause = null;
        if (th != null) {
            if (th instanceof CancellationException) {
                cause = (CancellationException) th;
            }
            if (cause == null) {
                cause = CancellationExceptions.create("Channel was consumed, consumer had failed", th);
            }
        }
        channel.cancel(cause);
    }
}
