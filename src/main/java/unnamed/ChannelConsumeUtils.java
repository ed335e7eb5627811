/*
 * Cancels a receive channel once its consumer has finished. A CancellationException from the
 * consumer becomes the cause as it is, any other throwable is wrapped, and a null throwable
 * cancels with no cause.
 */
package unnamed;

import java.util.concurrent.CancellationException;
import kotlinx.coroutines.ExceptionsKt;
import kotlinx.coroutines.channels.ReceiveChannel;

public final class ChannelConsumeUtils {
    public static final void cancelConsumed(ReceiveChannel<?> channel, Throwable th) {
        CancellationException cause = null;
        if (th != null) {
            if (th instanceof CancellationException) {
                cause = (CancellationException) th;
            }
            // Only reached for a failure that is not a CancellationException; the original
            // throwable is kept as the wrapper's cause.
            if (cause == null) {
                cause = ExceptionsKt.CancellationException("Channel was consumed, consumer had failed", th);
            }
        }
        channel.cancel(cause);
    }
}
