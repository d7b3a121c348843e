/*
 * Builds the app's dependency graph from one AppModule and injects fields into the activity,
 * fragment, service and views listed in AppComponent. The Builder requires the module, and the
 * constructor wires each provider only from providers created before it. Every provider is wrapped
 * in DoubleCheck, so its value is created once and shared by all injections. Injectors read from
 * these providers only when an inject method runs.
 */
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

public final class DaggerAppComponent implements AppComponent {
  private Provider<Application> applicationProvider;
  private Provider<SharedPreferences> preferencesProvider;
  private Provider<SettingsStore> settingsProvider;
  private Provider<EventBus> eventBusProvider;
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
   * Order matters: preferences need the application, settings need preferences, and the database
   * and its dao follow the application. A factory or injector created before the provider it uses
   * is assigned would receive null.
   */
  private void initialize(final Builder builder) {
    this.applicationProvider =
        DoubleCheck.provider(ApplicationFactory.create(builder.module));

    this.preferencesProvider =
        DoubleCheck.provider(
            PreferencesFactory.create(builder.module, applicationProvider));

    this.settingsProvider =
        DoubleCheck.provider(SettingsFactory.create(builder.module, preferencesProvider));

    // The event bus has no dependencies, so it can be created at any point before the injectors
    // that use it.
    this.eventBusProvider = DoubleCheck.provider(EventBusFactory.create(builder.module));

    // Injectors are not cached themselves; they hold the shared providers, so every injected
    // object gets the same settings and event bus.
    this.downloadServiceInjector =
        DownloadServiceMembersInjector.create(settingsProvider, eventBusProvider);

    this.homeActivityInjector = HomeActivityInjector.create(settingsProvider, eventBusProvider);

    this.databaseProvider =
        DoubleCheck.provider(
            DatabaseFactory.create(builder.module, applicationProvider));

    this.daoProvider =
        DoubleCheck.provider(DaoFactory.create(builder.module, databaseProvider));

    // Only the browser fragment receives the database-backed dao.
    this.browserFragmentInjector = BrowserFragmentInjector.create(daoProvider);

    this.downloadViewInjector = DownloadViewInjector.create(eventBusProvider);

    this.privateWebViewInjector =
        PrivateWebViewInjector.create(settingsProvider);
  }

  @Override
  public void inject(Application application) {
    MembersInjectors.noOp().injectMembers(application);
  }

  @Override
  public void inject(HomeActivity homeActivity) {
    homeActivityInjector.injectMembers(homeActivity);
  }

  @Override
  public void inject(BrowserFragment browserFragment) {
    browserFragmentInjector.injectMembers(browserFragment);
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

  /**
   * Holds the module until build; each build call makes a new component with its own cached
   * instances.
   */
  public static final class Builder {
    private AppModule module;

    private Builder() {}

    /**
     * Throws IllegalStateException when setModule was never called, because every factory reads
     * the module.
     */
    public AppComponent build() {
      if (module == null) {
        throw new IllegalStateException(AppModule.class.getCanonicalName() + " must be set");
      }
      return new DaggerAppComponent(this);
    }

    public Builder setModule(AppModule module) {
      // A null module is rejected here, before build runs.
      this.module = Preconditions.checkNotNull(module);
      return this;
    }
  }
}
