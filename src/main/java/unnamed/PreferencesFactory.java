/*
 * Gets SharedPreferences from AppModule using the Application from its provider, and throws
 * NullPointerException if the module returns null.
 */
package unnamed;

import android.app.Application;
import android.content.SharedPreferences;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class PreferencesFactory implements Factory<SharedPreferences> {
  private final AppModule module;
  private final Provider<Application> applicationProvider;

  public PreferencesFactory(
      AppModule module, Provider<Application> applicationProvider) {
    assert module != null;
    this.module = module;
    assert applicationProvider != null;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public SharedPreferences get() {
    // The settings factory reads this result; in DaggerAppComponent the preferences are cached and
    // shared with SettingsStore.
    return Preconditions.checkNotNull(module.provideSharedPreferences(applicationProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Static creator that DaggerAppComponent uses in place of the constructor.
   */
  public static Factory<SharedPreferences> create(
      AppModule module, Provider<Application> applicationProvider) {
    return new PreferencesFactory(module, applicationProvider);
  }
}
