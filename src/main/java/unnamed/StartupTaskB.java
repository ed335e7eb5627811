/*
 * isLoggedIn is called only for what loading preferences does; the answer is ignored.
 */
package unnamed;

/**
 * Loads the app's preferences at start, so their one-time move out of the legacy preference files
 * happens before any screen reads them.
 */
public class StartupTaskB implements Task {
    @Override
    public void execute() {
        AppPreferences.isLoggedIn();
    }
}
