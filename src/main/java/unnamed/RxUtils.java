/*
 * Installs one app-wide RxJava error handler; a later call replaces an earlier one.
 */
package unnamed;

import io.reactivex.plugins.RxJavaPlugins;

/**
 * RxJava hooks for the whole app.
 */
public final class RxUtils {

    /**
     * Errors that no subscriber handles reach this handler instead of crashing the app.
     */
    public static void setErrorHandler(ThrowingConsumer<Throwable> handler) {
        // The method reference turns a ThrowingConsumer into the Consumer that RxJavaPlugins
        // expects.
        RxJavaPlugins.setErrorHandler(handler::accept);
    }
}
