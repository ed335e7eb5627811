/*
 * Reports two separate boolean states, active and enabled, which implementers answer
 * independently.
 */
package unnamed;

public interface ToggleSource {

    boolean isActive();

    boolean isEnabled();
}
