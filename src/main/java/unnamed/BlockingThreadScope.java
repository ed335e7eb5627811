/*
 * A ThreadScope that only records the thread given at construction and exposes it through a public
 * field.
 */
package unnamed;

/**
 * ThreadScope of the thread it was created for.
 */
public class BlockingThreadScope implements ThreadScope {
    public final Thread thread;

    public BlockingThreadScope(Thread thread) {
        this.thread = thread;
    }
}
