/*
 * Dagger members injector for HomeActivity. create wraps two providers, and injectMembers writes
 * the activity's settingsStore and eventBus fields directly. Because the activity lives in another
 * package, those fields must be public.
 */
package unnamed;

import com.pelvalix.videodownloader.activities.HomeActivity;
import dagger.MembersInjector;
import javax.inject.Provider;
import org.greenrobot.eventbus.EventBus;

/**
 * Sets HomeActivity's settings store and event bus from their providers on each injection.
 */
public final class HomeActivityInjector implements MembersInjector<HomeActivity> {
  private final Provider<SettingsStore> settingsProvider;
  private final Provider<EventBus> eventBusProvider;

  public HomeActivityInjector(
      Provider<SettingsStore> settingsProvider, Provider<EventBus> eventBusProvider) {
    this.settingsProvider = settingsProvider;
    this.eventBusProvider = eventBusProvider;
  }

  public static MembersInjector<HomeActivity> create(
      Provider<SettingsStore> settingsProvider, Provider<EventBus> eventBusProvider) {
    return new HomeActivityInjector(settingsProvider, eventBusProvider);
  }

  @Override
  public void injectMembers(HomeActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // get is called on each injection; whether the same instance comes back depends on the
    // provider.
    instance.settingsStore = settingsProvider.get();
    instance.eventBus = eventBusProvider.get();
  }
}
