/*
 * Declares one accessor that returns a component class, and also inherits the contract of uh3.
 */
package unnamed;

public interface ClassProvider extends uh3 {
    Class<?> getComponentClass();

}
