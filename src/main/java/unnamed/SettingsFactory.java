/*
 * Wraps the SharedPreferences from its provider in a SettingsStore via AppModule.provideSettings,
 * and throws NullPointerException if the result is null.
 */
package unnamed;

import android.content.SharedPreferences;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class SettingsFactory implements Factory<SettingsStore> {
  private final AppModule module;
  private final Provider<SharedPreferences> preferencesProvider;

  public SettingsFactory(
      AppModule module, Provider<SharedPreferences> preferencesProvider) {
    assert module != null;
    this.module = module;
    assert preferencesProvider != null;
    this.preferencesProvider = preferencesProvider;
  }

  @Override
  public SettingsStore get() {
    // Cached by DaggerAppComponent, so the service, activity and private web view injectors all
    // receive one store.
    return Preconditions.checkNotNull(module.provideSettings(preferencesProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Static creator that DaggerAppComponent uses.
   */
  public static Factory<SettingsStore> create(
      AppModule module, Provider<SharedPreferences> preferencesProvider) {
    return new SettingsFactory(module, preferencesProvider);
  }
}
