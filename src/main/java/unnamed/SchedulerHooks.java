/*
 * Global hooks for creating and wrapping d63 schedulers. createScheduler runs the initializer hook
 * on the supplier when one is set and otherwise calls the supplier directly; both paths reject a
 * null result. decorateScheduler passes a scheduler through the decorate hook when one is set and
 * otherwise returns it unchanged.
 */
package unnamed;

import java.util.Objects;
import java.util.concurrent.Callable;

public final class SchedulerHooks {
    public static volatile c73<Callable<d63>, d63> initHandler;
    public static volatile c73<d63, d63> decorateHandler;

    public static <T, R> R applyFunction(c73<T, R> function, T t) {
        try {
            return function.apply(t);
        } catch (Throwable e) {
            // Any failure, checked or not, is converted by n63.a and thrown.
            throw n63.a(e);
        }
    }

    public static d63 applyInitializer(c73<Callable<d63>, d63> function, Callable<d63> callable) {
        d63 scheduler = (d63) applyFunction(function, callable);
        Objects.requireNonNull(scheduler, "Scheduler Callable returned null");
        return scheduler;
    }

    public static d63 callScheduler(Callable<d63> callable) {
        try {
            d63 scheduler = callable.call();
            Objects.requireNonNull(scheduler, "Scheduler Callable returned null");
            return scheduler;
        } catch (Throwable th) {
            throw n63.a(th);
        }
    }

    public static d63 createScheduler(Callable<d63> callable) {
        Objects.requireNonNull(callable, "scheduler == null");
        // The volatile field is read once into a local, so the null check and the call use the
        // same hook.
        c73<Callable<d63>, d63> function = initHandler;
        if (function == null) {
            return callScheduler(callable);
        }
        return applyInitializer(function, callable);
    }

    public static d63 decorateScheduler(d63 scheduler) {
        Objects.requireNonNull(scheduler, "scheduler == null");
        c73<d63, d63> function = decorateHandler;
        if (function == null) {
            return scheduler;
        }
        return (d63) applyFunction(function, scheduler);
    }
}
