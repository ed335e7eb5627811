/*
 * Reports whether an implementation is switched on and ready.
 */
package unnamed;

public interface Toggleable {

    boolean isEnabled();

    boolean isReady();

}
