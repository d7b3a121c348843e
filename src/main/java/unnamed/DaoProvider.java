package unnamed;

import android.database.sqlite.SQLiteDatabase;

/**
 * Builds the DAO, from an open database or from the module that opens it.
 */
public class DaoProvider {

    public static AppDatabase create(SQLiteDatabase database) {
        return new AppDatabase(database);
    }

    public static AppDatabase provideDatabase(AppModule module) {
        return create(module.getWritableDatabase());
    }
}
