/*
 * Lazily creates one PlatformImpl on the first getInstance call and returns it afterwards.
 */
package unnamed;

public abstract class PlatformHolder {
    public static PlatformHolder instance;

    public static PlatformHolder getInstance() {
        if (instance == null) {
            instance = new PlatformImpl();
        }
        return instance;
    }
}
