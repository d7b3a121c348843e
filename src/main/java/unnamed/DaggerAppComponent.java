package unnamed;

import android.app.Application;
import android.content.SharedPreferences;
import android.database.sqlite.SQLiteDatabase;

import com.pelvalix.videodownloader.activities.HomeActivity;
import com.pelvalix.videodownloader.fragments.BrowserFragment;
import com.pelvalix.videodownloader.service.DownloadService;
import com.pelvalix.videodownloader.view.customview.DownloadView;
import com.pelvalix.videodownloader.view.customview.PrivateWebView;

import dagger.MembersInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.MembersInjectors;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import org.greenrobot.eventbus.EventBus;

/**
 * Holds the application object graph. Providers wrapped in DoubleCheck return one shared instance
 * for the component's lifetime; injectors are rebuilt on each use.
 */
public final class DaggerAppComponent implements AppComponent {
  private Provider<Application> applicationProvider;
  private Provider<SharedPreferences> preferencesProvider;
  private Provider<SettingsStore> settingsProvider;
  private Provider<EventBus> configProvider;
  private MembersInjector<DownloadService> downloadServiceInjector;
  private MembersInjector<HomeActivity> homeActivityInjector;
  private Provider<SQLiteDatabase> databaseProvider;
  private Provider<AppDatabase> daoProvider;
  private MembersInjector<BrowserFragment> browserFragmentInjector;
  private MembersInjector<DownloadView> downloadViewInjector;
  private MembersInjector<PrivateWebView> privateWebViewInjector;

  private DaggerAppComponent(Builder builder) {
    assert builder != null;
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Order matters: each provider is built after those it depends on, or a null would be passed in.
   */
  private void initialize(final Builder builder) {
    this.applicationProvider =
        DoubleCheck.provider(ApplicationFactory.create(builder.module));

    this.preferencesProvider =
        DoubleCheck.provider(
            PreferencesFactory.create(builder.module, applicationProvider));

    this.settingsProvider =
        DoubleCheck.provider(SettingsFactory.create(builder.module, preferencesProvider));

    // The config has no dependencies, so it can be created at any point before the injectors that
    // use it.
    this.configProvider = DoubleCheck.provider(ConfigFactory.create(builder.module));

    this.downloadServiceInjector =
        DownloadServiceMembersInjector.create(settingsProvider, configProvider);

    this.homeActivityInjector = ActivityInjectorFactory.create(settingsProvider, configProvider);

    this.databaseProvider =
        DoubleCheck.provider(
            DatabaseFactory.create(builder.module, applicationProvider));

    this.daoProvider =
        DoubleCheck.provider(DaoFactory.create(builder.module, databaseProvider));

    this.browserFragmentInjector = FragmentInjectorFactory.create(daoProvider);

    this.downloadViewInjector = DownloadViewInjector.create(configProvider);

    this.privateWebViewInjector =
        PrivateWebViewInjector.create(settingsProvider);
  }

  /**
   * The application has no injected fields, so a no-op injector is used.
   */
  @Override
  public void inject(Application applog) {
    {MembersInjectors.noOp().injectMembers(applog);}
  }

  @Override
  public void inject(HomeActivity homeActivity) {
    homeActivityInjector.injectMembers(homeActivity);
  }

  @Override
  public void inject(BrowserFragment tabManage) {
    browserFragmentInjector.injectMembers(tabManage);
  }

  @Override
  public void inject(DownloadService downloadService) {
    downloadServiceInjector.injectMembers(downloadService);
  }

  @Override
  public void inject(DownloadView downloadView) {
    downloadViewInjector.injectMembers(downloadView);
  }

  @Override
  public void inject(PrivateWebView privateWebView) {
    privateWebViewInjector.injectMembers(privateWebView);
  }

  public static final class Builder {
    private AppModule2 module;

    private Builder() {}

    /**
     * Fails fast if no module was set, since every factory reads from it.
     */
    public AppComponent build() {
      if (module == null) {
        throw new IllegalStateException(AppModule2.class.getCanonicalName() + " must be set");
      }
      return new DaggerAppComponent(this);
    }

    public Builder setModule(AppModule2 module) {
      this.module = Preconditions.checkNotNull(module);
      return this;
    }
  }
}
