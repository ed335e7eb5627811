/*
 * A BaseShareTask subclass that declares no members and uses only inherited behavior.
 */
package unnamed;

public class EmptyShareTask extends BaseShareTask {
}
