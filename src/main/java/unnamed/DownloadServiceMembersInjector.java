/*
 * Sets the DownloadService's settingsStore and eventBus fields from the two providers given at
 * creation. The providers are read when injection runs, not when the injector is built.
 */
package unnamed;

import com.pelvalix.videodownloader.service.DownloadService;

import dagger.MembersInjector;

import javax.inject.Provider;

import org.greenrobot.eventbus.EventBus;

public final class DownloadServiceMembersInjector implements MembersInjector<DownloadService> {
  private final Provider<SettingsStore> settingsProvider;
  private final Provider<EventBus> eventBusProvider;

  public DownloadServiceMembersInjector(
      Provider<SettingsStore> settingsProvider, Provider<EventBus> eventBusProvider) {
    assert settingsProvider != null;
    this.settingsProvider = settingsProvider;
    assert eventBusProvider != null;
    this.eventBusProvider = eventBusProvider;
  }

  public static MembersInjector<DownloadService> create(
      Provider<SettingsStore> settingsProvider, Provider<EventBus> eventBusProvider) {
    return new DownloadServiceMembersInjector(settingsProvider, eventBusProvider);
  }

  @Override
  public void injectMembers(DownloadService instance) {
    // A null target fails here with a clear message, before any provider is touched.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Direct assignment requires these fields to be accessible from this package.
    instance.settingsStore = settingsProvider.get();
    instance.eventBus = eventBusProvider.get();
  }
}
