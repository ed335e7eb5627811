/*
 * Base for main-thread coroutine dispatchers that describe themselves in toString. It reports
 * Dispatchers.Main when it is the registered main dispatcher, and Dispatchers.Main.immediate when
 * it is that dispatcher's immediate variant. Otherwise it reports its class name and hex address.
 */
package unnamed;

import kotlinx.coroutines.CoroutineDispatcher;

public abstract class MainDispatcher
extends CoroutineDispatcher {
    public final String describe() {
        MainDispatcher main = DispatcherRegistry.getMain();
        if (this == main) {
            return "Dispatchers.Main";
        }
        MainDispatcher immediate = null;
        try {
            // getImmediate may throw UnsupportedOperationException; immediate then stays null, so
            // the comparison below fails.
            immediate = main.getImmediate();
        }
        catch (UnsupportedOperationException e) {
            // the main dispatcher has no immediate variant
        }
        return this == immediate ? "Dispatchers.Main.immediate" : null;
    }

    public abstract MainDispatcher getImmediate();

    @Override
    public String toString() {
        String description = this.describe();
        return description != null ? description : DebugStrings.getClassSimpleName(this) + "@" + DebugStrings.getHexAddress(this);
    }
}
