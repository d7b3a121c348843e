package unnamed;

import android.database.sqlite.SQLiteDatabase;

/**
 * Builds the DAO, from an open database or from the helper that opens it.
 */
public class DaoProvider {

    public static AppDatabase create(SQLiteDatabase database) {
        return new AppDatabase(database);
    }

    public static AppDatabase provideDatabase(AppDatabaseHelper helper) {
        return create(helper.getWritableDatabase());
    }
}
