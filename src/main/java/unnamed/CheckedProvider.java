/*
 * Shared Settings2 source: the instance builds Settings2 through DefaultFactory on its first get()
 * and memoizes it; isAvailable reports whether that object is ready.
 */
package unnamed;

public final class CheckedProvider implements Supplier<Settings2> {
    public final Supplier<Settings2> provider;
    public static final CheckedProvider instance = new CheckedProvider();

    public CheckedProvider() {
        final Supplier<Settings2> supplier = Suppliers.fromFactory(new DefaultFactory());
        provider = Suppliers.memoize(supplier);
    }

    public static boolean isAvailable() {
        return instance.get().isReady();
    }

    @Override
    public final Settings2 get() {
        return provider.get();
    }
}
