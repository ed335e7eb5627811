/*
 * A single argument-free notification that gives no detail about individual tasks.
 */
package unnamed;

/**
 * Called once every startup task has run.
 */
public interface InitCallback {
    void onInitialized();
}
