/*
 * Obtains the SQLiteDatabase through AppModule.provideDatabase, using the Application from its
 * provider, and throws NullPointerException if the result is null.
 */
package unnamed;

import android.app.Application;
import android.database.sqlite.SQLiteDatabase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DatabaseFactory implements Factory<SQLiteDatabase> {
  private final AppModule module;
  private final Provider<Application> applicationProvider;

  public DatabaseFactory(
      AppModule module, Provider<Application> applicationProvider) {
    assert module != null;
    this.module = module;
    assert applicationProvider != null;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public SQLiteDatabase get() {
    // Each get calls the module again; the single shared database comes from DaggerAppComponent's
    // DoubleCheck wrapper, not from this class.
    return Preconditions.checkNotNull(module.provideDatabase(applicationProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<SQLiteDatabase> create(
      AppModule module, Provider<Application> applicationProvider) {
    return new DatabaseFactory(module, applicationProvider);
  }
}
