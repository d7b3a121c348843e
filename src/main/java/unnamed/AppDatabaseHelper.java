/*
 * Opens a single writable SQLite database, app.db at version 1, shared across the process through
 * a lazily created singleton.
 */
package unnamed;

import android.app.Application;
import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

/**
 * Opens the app's database, app.db, once per process; the DAO is built on it.
 */
public class AppDatabaseHelper extends SQLiteOpenHelper {
    private static AppDatabaseHelper instance;

    private AppDatabaseHelper(Context context) {
        super(context, "app.db", null, 1);
    }

    /**
     * Synchronized, so concurrent first calls create only one helper.
     */
    public static synchronized AppDatabaseHelper getInstance(Context context) {
        if (instance == null) {
            // The application context is stored, so the helper does not hold on to an activity.
            instance = new AppDatabaseHelper(context.getApplicationContext());
        }
        return instance;
    }

    public static SQLiteDatabase openDatabase(Application application) {
        return getInstance(application).getWritableDatabase();
    }

    /**
     * Creates no tables, and the empty onUpgrade does nothing on a version change.
     */
    @Override
    public void onCreate(SQLiteDatabase db) {
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }
}
