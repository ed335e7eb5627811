/*
 * Global settings shared across threads through volatile fields: a strict-mode flag, a handler for
 * OutsideScopeException, and an enabled flag that starts true.
 */
package unnamed;

import com.uber.autodispose.OutsideScopeException;

public final class AutoDisposeConfig {
    public static volatile boolean strictMode;
    public static volatile ThrowingConsumer<? super OutsideScopeException> errorHandler;
    public static volatile boolean handlerEnabled = true;

    public static ThrowingConsumer<? super OutsideScopeException> getErrorHandler() {
        return errorHandler;
    }
}
