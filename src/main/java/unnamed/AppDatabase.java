package unnamed;

import android.database.sqlite.SQLiteDatabase;

/**
 * The DAO over the app's database; it holds the open database for the classes injected with it.
 */
public class AppDatabase {
    private final SQLiteDatabase database;

    AppDatabase(SQLiteDatabase database) {
        this.database = database;
    }
}
