/*
 * Produces the AppDatabase by passing the SQLite database from its provider to
 * AppModule.provideDao, and throws NullPointerException if the result is null.
 */
package unnamed;

import android.database.sqlite.SQLiteDatabase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DaoFactory implements Factory<AppDatabase> {
  private final AppModule module;
  private final Provider<SQLiteDatabase> databaseProvider;

  public DaoFactory(
      AppModule module, Provider<SQLiteDatabase> databaseProvider) {
    assert module != null;
    this.module = module;
    assert databaseProvider != null;
    this.databaseProvider = databaseProvider;
  }

  @Override
  public AppDatabase get() {
    // The database provider is resolved first; in DaggerAppComponent that provider is cached, so
    // this always sees the same database.
    return Preconditions.checkNotNull(module.provideDao(databaseProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<AppDatabase> create(
      AppModule module, Provider<SQLiteDatabase> databaseProvider) {
    return new DaoFactory(module, databaseProvider);
  }
}
