package unnamed;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import org.greenrobot.eventbus.EventBus;

/**
 * Returns the module's EventBus. A null result fails here with NullPointerException.
 */
public final class ConfigFactory implements Factory<EventBus> {
  private final AppModule2 module;

  public ConfigFactory(AppModule2 module) {
    assert module != null;
    this.module = module;
  }

  @Override
  public EventBus get() {
    return Preconditions.checkNotNull(module.provideConfig(),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<EventBus> create(AppModule2 module) {
    return new ConfigFactory(module);
  }
}
