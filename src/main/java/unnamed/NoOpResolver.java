/*
 * Shared singleton ValueResolver whose resolve ignores both arguments and always returns null.
 */
package unnamed;

public final class NoOpResolver implements ValueResolver {
    public static final ValueResolver INSTANCE = new NoOpResolver();

    @Override
    public final String resolve(String str, String str2) {
        return null;
    }
}
