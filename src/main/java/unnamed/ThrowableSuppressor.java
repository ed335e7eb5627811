/*
 * Attaches suppressed exceptions by reflection and creates Random instances. The static
 * initializer of SuppressedExceptionMethods looks up Throwable's addSuppressed(Throwable) and
 * getSuppressed once; addSuppressedSafely calls the first when it was found and skips the call
 * when it is null. Any failure, the null-argument checks included, is rethrown unchecked through
 * rethrow.
 */
package unnamed;

import java.lang.reflect.Method;

import kotlin.random.Random;

public class ThrowableSuppressor {
    public void addSuppressedSafely(Throwable cause, Throwable exception) {
        try {
            Intrinsics.checkNotNullParameter(cause, "cause");
            Intrinsics.checkNotNullParameter(exception, "exception");
            // This is null when Throwable has no public addSuppressed(Throwable) method, and the
            // call is then skipped.
            Method addSuppressed = SuppressedExceptionMethods.addSuppressedMethod;
            if (addSuppressed != null) {
                addSuppressed.invoke(cause, exception);
            }
        } catch (Throwable thrown) {
            // The caught throwable, an InvocationTargetException from invoke included, leaves
            // unchanged, without wrapping or a throws clause.
            throw rethrow(thrown);
        }
    }

    public Random createRandom() {
        return new RandomImpl();
    }

    // rethrows any throwable without declaring it
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The cast to T is erased at run time, so any throwable escapes as is, and callers can
        // write throw rethrow(...) to end a path.
        throw (T) thrown;
    }

    public static final class SuppressedExceptionMethods {
        public static final SuppressedExceptionMethods instance = new SuppressedExceptionMethods();
        public static final Method addSuppressedMethod;
        public static final Method getSuppressedMethod;

        static {
            int length;
            int i;
            Method m;
            // getMethods lists public methods, inherited ones included.
            Method[] throwableMethods = Throwable.class.getMethods();
            Intrinsics.checkNotNullExpressionValue(throwableMethods, "throwableMethods");
            length = throwableMethods.length;
            Method method = null;
            int i2 = 0;
            while (true) {
                if (i2 >= length) {
                    m = null;
                    break;
                }
                m = throwableMethods[i2];
                // i is a found flag: it becomes 1 only for a method named addSuppressed whose
                // single parameter type is Throwable, and the loop stops there; if no method
                // qualifies, m ends up null.
                i = 0;
                if (Intrinsics.areEqual(m.getName(), "addSuppressed")) {
                    Class<?>[] parameterTypes = m.getParameterTypes();
                    Intrinsics.checkNotNullExpressionValue(parameterTypes, "it.parameterTypes");
                    if (Intrinsics.areEqual(ArraysKt___ArraysKt.singleOrNull(parameterTypes), Throwable.class)) {
                        i = 1;
                    }
                }
                if (i != 0) {
                    break;
                }
                i2++;
            }
            addSuppressedMethod = m;
            // getSuppressed is matched on name alone, taking the first such method found, and
            // stays null if there is none.
            for (Method m2 : throwableMethods) {
                if (Intrinsics.areEqual(m2.getName(), "getSuppressed")) {
                    method = m2;
                    break;
                }
            }
            getSuppressedMethod = method;
        }
    }
}
