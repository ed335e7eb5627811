package unnamed;

/**
 * Base of AbstractHolder, which adds nothing to it.
 */
public abstract class BaseHolder {
}
