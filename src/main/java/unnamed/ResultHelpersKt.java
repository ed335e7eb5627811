/*
 * Wraps a throwable as a kotlin Result.Failure, and throwOnFailure rethrows a failure's stored
 * exception unchecked while any other value returns normally.
 */
package unnamed;

import kotlin.Result;
import kotlin.jvm.internal.Intrinsics;

public final class ResultHelpersKt {
    public static final Object failure(Throwable exception) {
        Intrinsics.checkNotNullParameter(exception, "exception");
        return new Result.Failure(exception);
    }

    public static final void throwOnFailure(Object result) {
        try {
            if (result instanceof Result.Failure) {
                // Thrown into the catch below so it leaves through rethrow, letting checked
                // exceptions escape without a throws clause.
                throw ((Result.Failure) result).exception;
            }
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    // Rethrows any throwable without declaring it as checked
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
