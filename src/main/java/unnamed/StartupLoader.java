/*
 * load has no body, so calling it changes nothing.
 */
package unnamed;

/**
 * Loader MainActivity starts after its deferred tasks; the tree holds nothing for it to load.
 */
public class StartupLoader {
    public void load() {
    }
}
