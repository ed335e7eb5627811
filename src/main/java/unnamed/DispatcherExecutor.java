/*
 * Adapts a coroutine dispatcher to Executor: each command is dispatched with an empty context, and
 * dispatcher must be assigned before execute or toString.
 */
package unnamed;

import java.util.concurrent.Executor;

import kotlin.coroutines.EmptyCoroutineContext;

import kotlinx.coroutines.CoroutineDispatcher;

public final class DispatcherExecutor implements Executor {
  public CoroutineDispatcher dispatcher;

  @Override
  public void execute(Runnable command) {
    dispatcher.dispatch(EmptyCoroutineContext.INSTANCE, command);
  }

  @Override
  public String toString() {
    return dispatcher.toString();
  }
}
