/*
 * Represents a channel operation's result as a bare object. A successful value passes through
 * unchanged. A Failed marker means nothing was obtained, and its Closed subclass also carries the
 * close cause. The static helpers work on that raw object, so callers can test, unwrap or describe
 * it without allocating. box wraps it in a ChannelResult only when an object with equals, hashCode
 * and toString is needed. getOrThrow returns a value, rethrows a Closed cause unchecked, or
 * otherwise throws IllegalStateException.
 */
package unnamed;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class ChannelResult<T> {
    public static final Companion Companion = new Companion(null);
    /**
     * One shared Failed instance, which failure() hands out, so plain failures are not allocated
     * each time.
     */
    public static final Failed failed = new Failed();
    /**
     * Holds either the successful value or a Failed or Closed marker, never another ChannelResult
     * wrapper.
     */
    public final Object value;

    public ChannelResult(Object value) {
        this.value = value;
    }

    public static final Failed getFailed() {
        return failed;
    }

    public static final Throwable getCloseCause(Object result) {
        Closed closed;
        if (result instanceof Closed) {
            closed = (Closed) result;
        } else {
            closed = null;
        }
        // Null both for results that are not Closed and for a Closed whose cause is null.
        return closed != null ? closed.cause : null;
    }

    public static final Object getOrThrow(Object result) {
        if (!(result instanceof Failed)) {
            return result;
        }
        // A Closed with a null cause falls through to the IllegalStateException below, as does a
        // plain Failed.
        if (result instanceof Closed) {
            Throwable cause = ((Closed) result).cause;
            if (cause != null) {
                // sneakyThrow throws by itself; the throw keyword only tells the compiler that
                // this branch ends here.
                throw ChannelResult.<RuntimeException>sneakyThrow(cause);
            }
        }
        throw new IllegalStateException(Intrinsics.stringPlus("Trying to call 'getOrThrow' on a failed channel result: ", result)
                .toString());
    }

    public static final boolean isClosed(Object result) {
        return result instanceof Closed;
    }

    public static String describe(Object result) {
        return result instanceof Closed ? ((Closed) result).toString() : "Value(" + result + ")";
    }

    public String toString() {
        return ChannelResult.describe(this.value);
    }

    public static final ChannelResult box(Object result) {
        return new ChannelResult<>(result);
    }

    /**
     * Identity: success, failure and closed results are all kept as the raw object.
     */
    public static <T> Object wrap(Object result) {
        return result;
    }

    public static boolean valuesEqual(Object result, Object other) {
        if (!(other instanceof ChannelResult)) {
            return false;
        }
        // Compares the raw content against another boxed result; a raw, unboxed argument is never
        // equal to a box.
        if (!Intrinsics.areEqual(result, ((ChannelResult) other).getValue())) {
            return false;
        }
        return true;
    }

    public static int hashValue(Object result) {
        return result == null ? 0 : result.hashCode();
    }

    public boolean equals(Object other) {
        return ChannelResult.valuesEqual(this.value, other);
    }

    public int hashCode() {
        return ChannelResult.hashValue(this.value);
    }

    public final Object getValue() {
        return this.value;
    }

    // rethrows any throwable without declaring it
    @SuppressWarnings("unchecked")
    private static <E extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws E {
        // The cast to E is erased at runtime, so a checked exception propagates without being
        // declared or wrapped.
        throw (E) thrown;
    }

    public static class Failed {
        public String toString() {
            return "Failed";
        }
    }

    public static final class Closed
    extends Failed {
        public final Throwable cause;

        public Closed(Throwable cause) {
            this.cause = cause;
        }

        /**
         * Two Closed results are equal when their causes are equal, which includes both being
         * null.
         */
        public boolean equals(Object other) {
            return other instanceof Closed && Intrinsics.areEqual(this.cause, ((Closed)other).cause);
        }

        public int hashCode() {
            Throwable cause = this.cause;
            return cause == null ? 0 : cause.hashCode();
        }

        public String toString() {
            return "Closed(" + this.cause + ")";
        }
    }

    public static final class Companion {
        public Companion() {
        }

        public final <E> Object closed(Throwable cause) {
            return ChannelResult.wrap(new Closed(cause));
        }

        public final <E> Object failure() {
            return ChannelResult.wrap(ChannelResult.getFailed());
        }

        public final <E> Object success(E value) {
            return ChannelResult.wrap(value);
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }
    }

}
