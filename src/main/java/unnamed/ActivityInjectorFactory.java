package unnamed;

import com.pelvalix.videodownloader.activities.HomeActivity;
import dagger.MembersInjector;
import javax.inject.Provider;
import org.greenrobot.eventbus.EventBus;

/**
 * Sets HomeActivity's settings store and event bus from their providers on each injection.
 */
public final class ActivityInjectorFactory implements MembersInjector<HomeActivity> {
  private final Provider<SettingsStore> settingsProvider;
  private final Provider<EventBus> configProvider;

  public ActivityInjectorFactory(
      Provider<SettingsStore> settingsProvider, Provider<EventBus> configProvider) {
    this.settingsProvider = settingsProvider;
    this.configProvider = configProvider;
  }

  public static MembersInjector<HomeActivity> create(
      Provider<SettingsStore> settingsProvider, Provider<EventBus> configProvider) {
    return new ActivityInjectorFactory(settingsProvider, configProvider);
  }

  @Override
  public void injectMembers(HomeActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.settingsStore = settingsProvider.get();
    instance.eventBus = configProvider.get();
  }
}
