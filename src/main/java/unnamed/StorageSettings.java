/*
 * Static preference helpers. getVideoDir resolves the download folder. The int and boolean helpers
 * read and write arbitrary keys in the default SharedPreferences through the application context
 * from MyApplication, so callers need no Context.
 */
package unnamed;

import android.content.Context;
import android.os.Environment;
import android.preference.PreferenceManager;

import com.pelvalix.videodownloader.application.MyApplication;

import java.io.File;

public class StorageSettings {

    /**
     * Shares the "prefs_external_files" key and default with AppPreferences.getDownloadDir. It
     * uses mkdirs, so missing parent folders are created too.
     */
    public static File getVideoDir(Context context) {
        File dir = new File(PreferenceManager.getDefaultSharedPreferences(context).getString("prefs_external_files", new File(Environment.getExternalStorageDirectory(), "KunkunVideos").getAbsolutePath()));
        if(!dir.exists()) {
            dir.mkdirs();
        }

        return dir;
    }

    /**
     * These use the same default preferences file that AppPreferences uses, so the key names in
     * the two classes share one namespace.
     */
    public static void setIntPref(String key, int value) {
        PreferenceManager.getDefaultSharedPreferences(MyApplication.getAppContext()).edit().putInt(key, value)
                .apply();
    }

    public static int getIntPref(String key, int defaultValue) {
        return PreferenceManager.getDefaultSharedPreferences(MyApplication.getAppContext()).getInt(key, defaultValue);
    }

    public static void setBoolPref(String key, boolean value) {
        PreferenceManager.getDefaultSharedPreferences(MyApplication.getAppContext()).edit().putBoolean(key, value)
                .apply();
    }

    public static boolean getBoolPref(String key, boolean defaultValue) {
        return PreferenceManager.getDefaultSharedPreferences(MyApplication.getAppContext()).getBoolean(key, defaultValue);
    }
}
