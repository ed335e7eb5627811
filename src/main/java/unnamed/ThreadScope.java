package unnamed;

/**
 * A scope bound to one thread, made by ThreadScopeFactory.
 */
public interface ThreadScope {
}
