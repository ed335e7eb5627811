package unnamed;

import java.lang.reflect.InvocationTargetException;

import kotlin.coroutines.CoroutineContext;

/**
 * A coroutine context element, looked up through Key, that receives exceptions not caught
 * elsewhere.
 */
public interface ExceptionHandler extends CoroutineContext.Element {

    /**
     * Key for [ExceptionHandler] instance in the coroutine context.
     */
    final class ExceptionHandlerKey implements CoroutineContext.Key<ExceptionHandler> {

        public static final ExceptionHandlerKey INSTANCE = new ExceptionHandlerKey();
    }
    public static final ExceptionHandlerKey Key = ExceptionHandlerKey.INSTANCE;
    /**
     * Handles uncaught [exception] in the given [context].
     */
    void handleException(CoroutineContext context, Throwable throwable) throws IllegalAccessException, InvocationTargetException;

}
