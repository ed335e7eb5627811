/*
 * Creates a new BlockingThreadScope bound to the calling thread on each call.
 */
package unnamed;

public final class ThreadScopeFactory {
    public static final ThreadScope createThreadScope() {
        return new BlockingThreadScope(Thread.currentThread());
    }
}
