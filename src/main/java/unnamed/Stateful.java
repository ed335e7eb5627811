/*
 * Reports two conditions of an object: whether it is active and whether it is ready.
 */
package unnamed;

public interface Stateful {
    boolean isActive();

    boolean isReady();

}
