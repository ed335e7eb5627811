package unnamed;

/**
 * Base of the share tasks; EmptyShareTask adds nothing to it.
 */
public class BaseShareTask {
}
