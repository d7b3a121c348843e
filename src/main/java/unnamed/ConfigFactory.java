package unnamed;

/**
 * Returns the module's AppConfig. A null result fails here with NullPointerException.
 */
public final class ConfigFactory implements Factory<AppConfig> {
  private final AppModule2 module;

  public ConfigFactory(AppModule2 module) {
    assert module != null;
    this.module = module;
  }

  @Override
  public AppConfig get() {
    return Preconditions.checkNotNull(module.provideConfig(),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<AppConfig> create(AppModule2 module) {
    return new ConfigFactory(module);
  }
}
