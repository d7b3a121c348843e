/*
 * Dagger factory that asks AppModule for the EventBus on each get; DaggerAppComponent caches the
 * result, so the service, activity and view injectors share one bus.
 */
package unnamed;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import org.greenrobot.eventbus.EventBus;

/**
 * Returns the module's EventBus. A null result fails here with NullPointerException.
 */
public final class EventBusFactory implements Factory<EventBus> {
  private final AppModule module;

  /**
   * The module must not be null; the assert catches this only when assertions are enabled.
   */
  public EventBusFactory(AppModule module) {
    assert module != null;
    this.module = module;
  }

  @Override
  public EventBus get() {
    return Preconditions.checkNotNull(module.provideEventBus(),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<EventBus> create(AppModule module) {
    return new EventBusFactory(module);
  }
}
