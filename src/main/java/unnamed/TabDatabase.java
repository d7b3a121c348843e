/*
 * Keeps open browser tabs, each a URL and a title, in a single SQLite table at schema version 1.
 * The database assigns each tab's id when it is inserted. getTabs reads the id back, and updateTab
 * and removeTab use it to find the row.
 */
package unnamed;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import java.util.ArrayList;

public class TabDatabase extends SQLiteOpenHelper {

    public TabDatabase(Context context) {
        // Raising this version makes onUpgrade drop and recreate the table, losing all saved tabs.
        super(context, "tab.db", null, 1);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        String statement = "";
        statement = statement + "CREATE TABLE tabs_name";
        statement = statement + " ( ";
        statement = statement + "tabs_id INTEGER PRIMARY KEY AUTOINCREMENT, ";
        statement = statement + "tabs_url TEXT, ";
        statement = statement + "tabs_title TEXT ";
        statement = statement + " ) ";

        db.execSQL(statement);

    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        if(newVersion > oldVersion) {
            db.execSQL("DROP TABLE IF EXISTS tabs_name");
            onCreate(db);
        }

    }

    //جدول tabs_id بصورت اتوماتیک یکی زیاد شوند که بتوانیم آن ها را شناسایی کنیم
    public void addTab(Tab tab) {
        // Any id the Tab object holds is not stored. The database assigns a new one, which callers
        // learn only by reloading through getTabs.
        SQLiteDatabase db = this.getWritableDatabase();
        ContentValues values = new ContentValues();
        values.put("tabs_url", tab.getUrl());
        values.put("tabs_title", tab.getTitle());

        db.insert("tabs_name", null, values);
        db.close();
    }

    public void updateTab(int id, String url, String title) {
        SQLiteDatabase db = this.getWritableDatabase();
        ContentValues values = new ContentValues();
        values.put("tabs_url", url);
        values.put("tabs_title", title);

        // id is an int, so the concatenated WHERE clause can only hold digits. An id that matches
        // no row changes nothing.
        db.update("tabs_name", values, "tabs_id=" + id, null);
        db.close();
    }

    public void removeTab(int id) {
        SQLiteDatabase db = getWritableDatabase();
        // The id is bound as text, and SQLite compares it to the integer key after converting it.
        // A missing id deletes nothing.
        db.delete("tabs_name", "tabs_id = ?", new String[]{String.valueOf(id)});
        db.close();
    }

    /**
     * Rows come back in SQLite's order, since the query has no ORDER BY. An empty table gives an
     * empty list.
     */
    public ArrayList<Tab> getTabs(){
        ArrayList<Tab> result = new ArrayList<>();
        SQLiteDatabase db = this.getWritableDatabase();
        Cursor cursor = db.rawQuery("select * from tabs_name", null);
        if (cursor.moveToFirst()) {
            while (!cursor.isAfterLast()) {
                // The integer key is read as a string and parsed back, which gives the same value
                // as the stored id.
                int id = Integer.parseInt(cursor.getString(cursor.getColumnIndex("tabs_id")));
                String url = cursor.getString(cursor.getColumnIndex("tabs_url"));
                String title = cursor.getString(cursor.getColumnIndex("tabs_title"));

                result.add(new Tab(id, url, title));
                cursor.moveToNext();
            }
        }
        cursor.close();
        db.close();
        return result;
    }
}
