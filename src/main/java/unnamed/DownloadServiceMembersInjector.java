package unnamed;

import com.pelvalix.videodownloader.service.DownloadService;

/**
 * Injects the two fields of DownloadService; both providers must be non-null, which the
 * constructor asserts only when assertions are enabled.
 */
public final class DownloadServiceMembersInjector implements MembersInjector<DownloadService> {
  private final Provider<SettingsStore> settingsProvider;
  private final Provider<AppConfig> configProvider;

  public DownloadServiceMembersInjector(
      Provider<SettingsStore> settingsProvider, Provider<AppConfig> configProvider) {
    assert settingsProvider != null;
    this.settingsProvider = settingsProvider;
    assert configProvider != null;
    this.configProvider = configProvider;
  }

  public static MembersInjector<DownloadService> create(
      Provider<SettingsStore> settingsProvider, Provider<AppConfig> configProvider) {
    return new DownloadServiceMembersInjector(settingsProvider, configProvider);
  }

  @Override
  public void injectMembers(DownloadService instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // eventRegistry receives the SettingsStore and eventBus the AppConfig; the field names do not
    // match the types, so keep this mapping when renaming.
    instance.eventRegistry = settingsProvider.get();
    instance.eventBus = configProvider.get();
  }
}
