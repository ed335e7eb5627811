package unnamed;

import androidx.lifecycle.Lifecycle;

import com.uber.autodispose.android.lifecycle.LifecycleEventsObservable;
import com.uber.autodispose.lifecycle.LifecycleEndedException;

public final class LifecycleScopeProvider implements ScopeProvider<Lifecycle.Event> {

  /**
   * Maps the event a subscription started in to the event that ends it. After ON_STOP or
   * ON_DESTROY no later end event exists, so the default branch throws LifecycleEndedException.
   * ON_PAUSE ends at ON_STOP, not at a second pause.
   */
  public static final CorrespondingEventsFunction<Lifecycle.Event> defaultEndFunction =
      event -> {
        switch (event) {
          case ON_CREATE:
            return Lifecycle.Event.ON_DESTROY;
          case ON_START:
            return Lifecycle.Event.ON_STOP;
          case ON_RESUME:
            return Lifecycle.Event.ON_PAUSE;
          case ON_PAUSE:
            return Lifecycle.Event.ON_STOP;
          default:
            throw new LifecycleEndedException("Lifecycle has ended! Last event was " + event);
        }
      };

  public final LifecycleEventsObservable events;
  public final CorrespondingEventsFunction<Lifecycle.Event> correspondingEventsFunction;

  /**
   * Create a {@link LifecycleScopeProvider} instance with default end events of:
   *
   * <ul>
   *   <li>{@link Lifecycle.Event#ON_CREATE}: {@link Lifecycle.Event#ON_DESTROY}
   *   <li>{@link Lifecycle.Event#ON_START}: {@link Lifecycle.Event#ON_STOP}
   *   <li>{@link Lifecycle.Event#ON_RESUME}: {@link Lifecycle.Event#ON_PAUSE}
   *   <li>{@link Lifecycle.Event#ON_PAUSE}: {@link Lifecycle.Event#ON_STOP}
   * </ul>
   *
   * @param lifecycle The target lifecycle.
   */
  public static LifecycleScopeProvider from(Lifecycle lifecycle) {
    // Uses defaultEndFunction, with the mapping listed above.
    return create(lifecycle, defaultEndFunction);
  }

  /**
   * Create a {@link LifecycleScopeProvider} instance with a custom end event function.
   *
   * @param lifecycle The target lifecycle.
   * @param endEventFunction The custom end event function.
   */
  public static LifecycleScopeProvider create(
      Lifecycle lifecycle, CorrespondingEventsFunction<Lifecycle.Event> endEventFunction) {
    return new LifecycleScopeProvider(lifecycle, endEventFunction);
  }

  /**
   * Accepts any LifecycleOwner and applies the default end mapping to its lifecycle.
   */
  public static LifecycleScopeProvider fromView(LifecycleOwner lifecycleOwner) {
    return from(lifecycleOwner.getLifecycle());
  }

  public LifecycleScopeProvider(
      Lifecycle lifecycle, CorrespondingEventsFunction<Lifecycle.Event> correspondingEventsFunction) {
    // Each provider wraps its lifecycle in its own events observable.
    this.events = new LifecycleEventsObservable(lifecycle);
    this.correspondingEventsFunction = correspondingEventsFunction;
  }

  @Override
  public Observable<Lifecycle.Event> lifecycle() {
    return events;
  }

  @Override
  public CorrespondingEventsFunction<Lifecycle.Event> correspondingEvents() {
    return correspondingEventsFunction;
  }

  @Override
  public Lifecycle.Event peekLifecycle() {
    events.c();
    return events.d();
  }

  @Override
  public Payload requestScope() {
    // Scope creation is delegated to ScopeHelper with this provider's events and end mapping.
    return ScopeHelper.createScope(this);
  }
}
