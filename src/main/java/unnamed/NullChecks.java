package unnamed;

import java.util.Objects;

public final class NullChecks {

    /**
     * Check if an object is null and throw an exception if it is.
     *
     * @param obj     the object.
     * @param message the message to be used to create the {@link NullPointerException}.
     * @param <T>     object type
     * @return the object if not null.
     */
    public static <T> T requireNonNull(T obj, String message) {
        // The check throws NullPointerException with the given message, so the return only happens
        // for non-null input.
        Objects.requireNonNull(obj, message);
        return obj;
    }
}
