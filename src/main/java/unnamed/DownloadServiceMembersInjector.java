package unnamed;

import com.pelvalix.videodownloader.service.DownloadService;

import dagger.MembersInjector;

import javax.inject.Provider;

import org.greenrobot.eventbus.EventBus;

/**
 * Injects the two fields of DownloadService; both providers must be non-null, which the
 * constructor asserts only when assertions are enabled.
 */
public final class DownloadServiceMembersInjector implements MembersInjector<DownloadService> {
  private final Provider<SettingsStore> settingsProvider;
  private final Provider<EventBus> configProvider;

  public DownloadServiceMembersInjector(
      Provider<SettingsStore> settingsProvider, Provider<EventBus> configProvider) {
    assert settingsProvider != null;
    this.settingsProvider = settingsProvider;
    assert configProvider != null;
    this.configProvider = configProvider;
  }

  public static MembersInjector<DownloadService> create(
      Provider<SettingsStore> settingsProvider, Provider<EventBus> configProvider) {
    return new DownloadServiceMembersInjector(settingsProvider, configProvider);
  }

  @Override
  public void injectMembers(DownloadService instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // eventRegistry receives the SettingsStore and eventBus the EventBus; the field names do not
    // match the types, so keep this mapping when renaming.
    instance.eventRegistry = settingsProvider.get();
    instance.eventBus = configProvider.get();
  }
}
