/*
 * Declares a single action that takes no arguments and returns nothing, run through execute().
 */
package unnamed;

public interface Task {
    void execute();
}
