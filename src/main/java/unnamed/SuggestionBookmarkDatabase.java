/*
 * Stores search suggestions and bookmarked URLs in two tables of one SQLite database at schema
 * version 2. Each public method opens the database through SQLiteOpenHelper, runs one query or
 * change, and closes it again before returning.
 */
package unnamed;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import java.util.ArrayList;

public class SuggestionBookmarkDatabase extends SQLiteOpenHelper {

    /**
     * Raising the version number makes onUpgrade drop and recreate both tables, so all stored
     * suggestions and bookmarks are lost.
     */
    public SuggestionBookmarkDatabase(Context context) {
        super(context, "videoapp.db", null, 2);
    }

    /**
     * SQLiteOpenHelper runs this on first open. The suggestion table is keyed by id and the
     * bookmark table by _id, and both keys are assigned by the database.
     */
    @Override
    public void onCreate(SQLiteDatabase db) {
        String statement = "";
        statement = statement + "CREATE TABLE suggestion";
        statement = statement + " ( ";
        statement = statement + "id INTEGER PRIMARY KEY AUTOINCREMENT, ";
        statement = statement + "name TEXT ";
        statement = statement + " ) ";

        String bookmarkStatement = "";
        bookmarkStatement = bookmarkStatement + "CREATE TABLE bookmark";
        bookmarkStatement = bookmarkStatement + " ( ";
        bookmarkStatement = bookmarkStatement + "_id INTEGER PRIMARY KEY AUTOINCREMENT, ";
        bookmarkStatement = bookmarkStatement + "_url TEXT ";
        bookmarkStatement = bookmarkStatement + " ) ";

        db.execSQL(statement);
        db.execSQL(bookmarkStatement);

    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        // Only runs for an increasing version. A downgrade goes to SQLiteOpenHelper's default
        // onDowngrade, which throws.
        if (newVersion > oldVersion) {
            db.execSQL("DROP TABLE IF EXISTS suggestion");
            db.execSQL("DROP TABLE IF EXISTS bookmark");
            onCreate(db);
        }
    }

    /**
     * Inserts only when hasSuggestion finds no row with the same name. Returns true only when
     * insert gives back a positive row id; insert returns -1 on failure.
     */
    public boolean addSuggestion(SearchSuggestion suggestion) {
        boolean success = false;
        if (!hasSuggestion(suggestion.name)) {
            SQLiteDatabase db = this.getWritableDatabase();
            ContentValues values = new ContentValues();
            values.put("name", suggestion.name);
            if (db.insert("suggestion", null, values) > 0) {
                success = true;
            }
            db.close();
        }
        return success;
    }

    /**
     * The only constraint is the auto-assigned _id, so CONFLICT_REPLACE never finds a clash. A URL
     * added twice gets two rows, and removeBookmark later deletes both.
     */
    public void addBookmark(Bookmark bookmark) {
        SQLiteDatabase db = this.getWritableDatabase();

        ContentValues values = new ContentValues();
        values.put("_url", bookmark.url);
        db.insertWithOnConflict("bookmark", null, values, SQLiteDatabase.CONFLICT_REPLACE);
        db.close();

    }

    /**
     * Rows come back in whatever order SQLite returns them, since the query has no ORDER BY. An
     * empty table gives an empty list.
     */
    public ArrayList<Bookmark> getBookmarks() {
        ArrayList<Bookmark> bookmarks = new ArrayList<>();

        SQLiteDatabase db = this.getWritableDatabase();
        Cursor cursor = db.rawQuery("select * from bookmark", null);
        if (cursor.moveToFirst()) {
            while (!cursor.isAfterLast()) {
                String url = cursor.getString(cursor.getColumnIndex("_url"));
                bookmarks.add(new Bookmark(url));
                cursor.moveToNext();
            }
        }
        cursor.close();
        db.close();
        return bookmarks;
    }

    public void removeBookmark(String url) {
        SQLiteDatabase database = getWritableDatabase();
        database.delete("bookmark", "_url = ?", new String[]{url});
        database.close();
    }

    /**
     * The match is exact and case-sensitive. String.valueOf turns a null name into the text
     * "null", so the query still runs.
     */
    public boolean hasSuggestion(String name) {
        SQLiteDatabase db = this.getWritableDatabase();
        Cursor cursor = db.rawQuery("SELECT id FROM suggestion WHERE name = ?", new String[]{String.valueOf(name)});
        boolean exists = (cursor != null && cursor.getCount() > 0);
        assert (cursor != null);
        cursor.close();
        db.close();
        return exists;
    }

    /**
     * Returns at most two names that contain query anywhere, sorted ascending. The array is sized
     * from the cursor count, so its length is 0, 1 or 2. For example, with the names cat, scatter
     * and catalog and the query cat, all three match and the sort yields cat and catalog. SQLite's
     * LIKE ignores ASCII case, and a % or _ inside query acts as a wildcard.
     */
    public SearchSuggestion[] searchSuggestions(String query) {
        String statement = "";
        statement = statement + "SELECT * FROM suggestion";
        statement = statement + " WHERE name LIKE ?";
        statement = statement + " ORDER BY name ASC";


        // Offset 0 and row count 2.
        statement = statement + " LIMIT 0,2";

        SQLiteDatabase db = this.getWritableDatabase();
        Cursor cursor = db.rawQuery(statement, new String[]{"%" + query + "%"});
        SearchSuggestion[] result = new SearchSuggestion[cursor.getCount()];

        if (cursor.moveToFirst()) {
            int i = 0;
            do {
                String name = cursor.getString(cursor.getColumnIndex("name"));
                result[i] = new SearchSuggestion(name);
                i++;
            } while (cursor.moveToNext());
        }
        cursor.close();
        db.close();
        return result;
    }

    /**
     * Deletes every suggestion row and leaves bookmarks untouched.
     */
    public void clearSuggestions() {
        SQLiteDatabase db = this.getWritableDatabase();
        db.execSQL("delete from suggestion");
    }
}
