/*
 * Turns an arbitrary observer object into a LifecycleEventObserver. Objects that already implement
 * the listener or event-observer interfaces are wrapped or returned directly; any other object's
 * class gets a version, memoized in generatedAdapters: 2 when generated adapter constructors exist
 * for the class, its superclass or its interfaces, kept in generatedAdapterConstructors, and 1
 * otherwise, which falls back to a reflective observer. Both maps are static and shared by all
 * callers.
 */
package unnamed;

import androidx.lifecycle.CompositeGeneratedAdaptersObserver;
import androidx.lifecycle.FullLifecycleObserverAdapter;
import androidx.lifecycle.ReflectiveGenericLifecycleObserver;
import androidx.lifecycle.SingleGeneratedAdapterObserver;

import java.lang.reflect.Constructor;
import java.lang.reflect.InvocationTargetException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class Lifecycling {

    /**
     * Version per class, 1 for reflective handling or 2 for generated adapters; filled by
     * getObserverVersion.
     */
    public static Map<Class<?>, Integer> generatedAdapters = new HashMap<>();

    /**
     * Stores a list of generated adapter constructors.
     */
    public static Map<Class<?>, List<Constructor<? extends GeneratedAdapter>>> generatedAdapterConstructors = new HashMap<>();

    /**
     * Create a generated adapter from the given constructor, see {@link Lifecycling#generatedAdapterConstructor(Class)}
     * and {@link Lifecycling#generatedAdapterConstructors}.
     */
    @SuppressWarnings({"unchecked", "TryWithIdenticalCatches"})
    public static GeneratedAdapter createGeneratedAdapter(Constructor<? extends GeneratedAdapter> constructor, Object object) {
        try {
            // The adapter constructor takes the observed object as its only argument; any failure,
            // including an exception thrown by that constructor, is rethrown wrapped in a
            // RuntimeException.
            return constructor.newInstance(new Object[]{object});
        } catch (IllegalAccessException e) {
            throw new RuntimeException(e);
        } catch (InstantiationException e) {
            throw new RuntimeException(e);
        } catch (InvocationTargetException e) {
            throw new RuntimeException(e);
        }
    }

    public static Constructor<? extends GeneratedAdapter> generatedAdapterConstructor(Class<?> klass) {
        try {
            Package aPackage = klass.getPackage();
            String name = aPackage != null ? aPackage.getName() : "";
            String fullPackage = klass.getCanonicalName();
            // Example: class Outer.Inner in package pkg has canonical name pkg.Outer.Inner;
            // stripping the package and its dot gives Outer.Inner, which getAdapterName turns into
            // Outer_Inner_LifecycleAdapter, loaded as pkg.Outer_Inner_LifecycleAdapter.
            final String adapterCanonicalName = !name.isEmpty() ? fullPackage.substring(name.length() + 1) : fullPackage;
            String adapterName = getAdapterName(adapterCanonicalName);
            @SuppressWarnings("unchecked") final Class<? extends GeneratedAdapter> aClass =
                    (Class<? extends GeneratedAdapter>) Class.forName(
                            !name.isEmpty() ? name + "." + adapterName : adapterName);
            // The adapter must declare a constructor taking exactly the observed class; it is made
            // accessible so a non-public one can still be invoked.
            Constructor<? extends GeneratedAdapter> constructor = aClass.getDeclaredConstructor(klass);
            if (!constructor.isAccessible()) {
                constructor.setAccessible(true);
            }
            return constructor;
        } catch (ClassNotFoundException e) {
            return null;
        } catch (NoSuchMethodException e) {
            // this should not happen
            throw new RuntimeException(e);
        }
    }

    @SuppressWarnings("WeakerAccess")
    public static String getAdapterName(String className) {
        return className.replace(".", "_") + "_LifecycleAdapter";
    }

    public static LifecycleEventObserver getLifecycleObserver(Object object) {
        final boolean isLifecycleListener = object instanceof LifecycleListener;
        final boolean isLifecycleEventObserver = object instanceof LifecycleEventObserver;
        // An object implementing both interfaces gets both roles in one adapter; one implementing
        // only the listener gets a null observer slot.
        if (isLifecycleListener && isLifecycleEventObserver) {
            return new FullLifecycleObserverAdapter((LifecycleListener) object, (LifecycleEventObserver) object);
        }
        if (isLifecycleListener) {
            return new FullLifecycleObserverAdapter((LifecycleListener) object, null);
        }
        if (isLifecycleEventObserver) {
            return (LifecycleEventObserver) object;
        }

        final Class<?> klass = object.getClass();
        int type = getObserverVersion(klass);
        if (type == 2) {
            // Version 2 is only produced after computeObserverVersion stored a list for this
            // class, so this lookup finds one.
            List<Constructor<? extends GeneratedAdapter>> constructors =
                    generatedAdapterConstructors.get(klass);
            if (constructors.size() == 1) {
                GeneratedAdapter generatedAdapter = createGeneratedAdapter(
                        constructors.get(0), object);
                return new SingleGeneratedAdapterObserver(generatedAdapter);
            }
            // Several constructors come from a superclass plus interfaces; one adapter is built
            // per constructor, in list order, and combined.
            GeneratedAdapter[] adapters = new GeneratedAdapter[constructors.size()];
            for (int i = 0; i < constructors.size(); i++) {
                adapters[i] = createGeneratedAdapter(constructors.get(i), object);
            }
            return new CompositeGeneratedAdaptersObserver(adapters);
        }
        return new ReflectiveGenericLifecycleObserver(object);
    }


    public static boolean isGeneratedAdapterClass(Class<?> klass) {
        // Null, as for the superclass of Object or of an interface, yields false.
        return klass != null && LifecycleObserver.class.isAssignableFrom(klass);
    }

    public static int getObserverVersion(Class<?> klass) {
        Integer possibleVersion = generatedAdapters.get(klass);
        if (possibleVersion != null) {
            return possibleVersion;
        }
        int version = computeObserverVersion(klass);
        generatedAdapters.put(klass, version);
        return version;
    }

    public static int computeObserverVersion(Class<?> klass) {
        // Anonymous and local classes have no canonical name and so no adapter name to look up;
        // they go straight to reflective handling.
        if (klass.getCanonicalName() == null) {
            return 1;
        }
        Constructor<? extends GeneratedAdapter> constructor = generatedAdapterConstructor(klass);
        if (constructor != null) {
            generatedAdapterConstructors.put(klass, Collections.<Constructor<? extends GeneratedAdapter>>singletonList(constructor));
            return 2;
        }
        // Lifecycle methods declared on the class force reflective handling even when its
        // ancestors have generated adapters.
        if (ClassesInfoCache.INSTANCE.hasLifecycleMethods(klass)) {
            return 1;
        }
        Class<?> superclass = klass.getSuperclass();
        List<Constructor<? extends GeneratedAdapter>> adapterConstructors = null;
        if (isGeneratedAdapterClass(superclass)) {
            //noinspection ConstantConditions
            if (getObserverVersion(superclass) == 1) {
                return 1;
            }
            // Copied because the stored list may be an immutable singleton list, and interface
            // constructors are appended to it below.
            adapterConstructors = new ArrayList<>(generatedAdapterConstructors.get(superclass));
        }

        for (Class<?> intrface : klass.getInterfaces()) {
            if (!isGeneratedAdapterClass(intrface)) {
                continue;
            }
            //noinspection ConstantConditions
            if (getObserverVersion(intrface) == 1) {
                return 1;
            }
            if (adapterConstructors == null) {
                adapterConstructors = new ArrayList<>();
            }
            adapterConstructors.addAll(generatedAdapterConstructors.get(intrface));
        }
        if (adapterConstructors != null) {
            generatedAdapterConstructors.put(klass, adapterConstructors);
            return 2;
        }
        return 1;
    }
}
