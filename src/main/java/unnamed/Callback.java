/*
 * Single-method listener with no argument and no result, usable as a lambda.
 */
package unnamed;

/**
 * A callback with no argument.
 */
public interface Callback {
    void callback();
}
