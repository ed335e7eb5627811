/*
 * One method, so callers can pass a lambda; apply returns nothing, and any result comes from its
 * side effects.
 */
package unnamed;

/**
 * An action applied to one item, such as each listener of a MultiThreadLoader key.
 */
public interface Action<T> {
    void apply(T t);
}
