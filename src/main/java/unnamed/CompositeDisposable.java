/*
 * Holds a lazily created OpenHashSet of Disposable objects behind a volatile disposed flag. Each
 * method reads the flag without locking first, then checks it again inside synchronized(this), so
 * a race with dispose is caught. Once disposed, the container stays disposed: the set is dropped,
 * add disposes its argument at once, and delete, remove and size report nothing.
 */
package unnamed;

import io.reactivex.exceptions.CompositeException;
import io.reactivex.internal.util.ExceptionHelper;

import java.util.ArrayList;
import java.util.List;

/**
 * A disposable container that can hold onto multiple other disposables.
 */
public final class CompositeDisposable implements Disposable, DisposableContainer {

    /**
     * Null until the first successful add, and null again after dispose.
     */
    public OpenHashSet<Disposable> disposables;

    public volatile boolean disposed;

    /**
     * Creates an empty CompositeDisposable.
     */
    public CompositeDisposable() {
    }

    @Override
    public void dispose() {
        if (disposed) {
            return;
        }
        OpenHashSet<Disposable> set;
        synchronized (this) {
            if (disposed) {
                return;
            }
            disposed = true;
            // The set is taken out under the lock but disposed after the lock is released, so the
            // held objects' dispose calls never run inside this monitor.
            set = disposables;
            disposables = null;
        }

        disposeAll(set);
    }

    @Override
    public boolean isDisposed() {
        return disposed;
    }

    @Override
    public boolean add(Disposable d) {
        ObjectHelper.e(d, "disposable is null");
        if (!disposed) {
            synchronized (this) {
                if (!disposed) {
                    OpenHashSet<Disposable> set = disposables;
                    if (set == null) {
                        set = new OpenHashSet<Disposable>();
                        disposables = set;
                    }
                    set.a(d);
                    return true;
                }
            }
        }
        // Reached only when the container is already disposed: the argument is disposed
        // immediately and false is returned, so nothing added late is kept.
        d.dispose();
        return false;
    }

    @Override
    public boolean remove(Disposable d) {
        if (delete(d)) {
            d.dispose();
            return true;
        }
        return false;
    }

    /**
     * Removes the argument without disposing it. remove builds on this and disposes the argument
     * only when delete returns true.
     */
    @Override
    public boolean delete(Disposable d) {
        ObjectHelper.e(d, "disposables is null");
        if (disposed) {
            return false;
        }
        synchronized (this) {
            if (disposed) {
                return false;
            }

            OpenHashSet<Disposable> set = disposables;
            if (set == null || !set.e(d)) {
                return false;
            }
        }

        return true;
    }

    /**
     * Returns the number of currently held Disposables.
     * @return the number of currently held Disposables
     */
    public int size() {
        if (disposed) {
            return 0;
        }
        synchronized (this) {
            if (disposed) {
                return 0;
            }
            OpenHashSet<Disposable> set = disposables;
            return set != null ? set.g() : 0;
        }
    }

    public void disposeAll(OpenHashSet<Disposable> set) {
        if (set == null) {
            return;
        }
        List<Throwable> errors = null;

        // Every entry is disposed even if an earlier one throws, and the instanceof check also
        // skips null entries. Each error goes to Exceptions.b as it happens. Afterwards a single
        // error is rethrown through ExceptionHelper.d, while two or more are wrapped in one
        // CompositeException.
        for (Object o : set.b()) {
            if (o instanceof Disposable) {
                try {
                    ((Disposable)o).dispose();
                } catch (Throwable ex) {
                    Exceptions.b(ex);
                    if (errors == null) {
                        errors = new ArrayList<Throwable>();
                    }
                    errors.add(ex);
                }
            }
        }
        if (errors != null) {
            if (errors.size() == 1) {
                throw ExceptionHelper.d(errors.get(0));
            }
            throw new CompositeException(errors);
        }
    }
}
