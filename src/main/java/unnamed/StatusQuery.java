/*
 * Read-only queries about which lifecycle stage an operation has reached.
 */
package unnamed;

public interface StatusQuery {

  boolean isReady();

  boolean isRunning();

  boolean isCancelled();

  boolean isDone();
}
