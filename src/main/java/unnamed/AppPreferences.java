/*
 * Static helpers that read and write app settings in the default SharedPreferences under fixed
 * keys, passing the caller's Context each time. Every setter writes through apply, so the new
 * value is readable at once in memory while the disk write runs in the background. getHomePage and
 * getSearchUrl map the engine name from getSearchEngine to a default URL, and a value stored under
 * their own keys overrides that default. getDownloadDir and getOldPath fall back to the same
 * folder under external storage, and StorageSettings.getVideoDir reads the same
 * "prefs_external_files" key.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Environment;
import android.preference.PreferenceManager;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.io.File;
import java.util.ArrayList;

public class AppPreferences {

    /**
     * Rewritten on each getHomePage call with the page for the current engine. It starts as the
     * first case's page, and an engine name with no matching case leaves it as it was.
     */
    public static String homePage = "http://www.google.com";

    /**
     * Holds the engine-specific search prefix chosen by the last getSearchUrl call, so it is only
     * meaningful right after that call.
     */
    private static String searchUrl = "http://www.google.com/search?q=";


    public static void setNotificationShow(Context context, boolean show) {
        PreferenceManager.getDefaultSharedPreferences(context).edit().putBoolean("notification_show", show)
                .apply();
    }

    /**
     * Reads true when the key has never been written.
     */
    public static boolean isNotificationShow(Context context) {
        return PreferenceManager.getDefaultSharedPreferences(context).getBoolean("notification_show", true);
    }

    public static void setWifiDownload(Context context, boolean wifiOnly) {
        PreferenceManager.getDefaultSharedPreferences(context).edit().putBoolean("wifi_download", wifiOnly)
                .apply();
    }

    /**
     * Reads true when the key is unset, so a fresh install downloads only over Wi-Fi until the
     * user turns this off.
     */
    public static boolean isWifiDownloadOnly(Context context) {
        return PreferenceManager.getDefaultSharedPreferences(context).getBoolean("wifi_download", true);
    }

    /**
     * The switch only chooses the fallback. For example, with "search_engine" unset,
     * getSearchEngine returns "Google", homePage is set from the first case, and that page is
     * returned unless "prefs_default_web_page" holds a value.
     */
    public static String getHomePage(Context context) {
        switch(getSearchEngine(context)) {
            case "Google": {
                homePage = "http://www.google.com";
                break;
            }
            case "Yahoo": {
                homePage = "https://search.yahoo.com";
                break;
            }
            case "DuckDuckGo": {
                homePage = "https://duckduckgo.com";
                break;
            }
            case "DuckDuckGoLite": {
                homePage = "https://duckduckgo.com/lite";
                break;
            }
            case "Bing": {
                homePage = "https://www.bing.com";
                break;
            }
            case "Baidu": {
                homePage = "http://www.baidu.com";
                break;
            }
            case "Ask": {
                homePage = "http://www.ask.com/";
                break;
            }
            case "Yandex": {
                homePage = "https://yandex.ru";
                break;
            }
        }

        // A page stored under this key always wins over the engine default.
        return PreferenceManager.getDefaultSharedPreferences(context).getString("prefs_default_web_page", homePage);
    }

    /**
     * Each case sets a prefix that ends with the query parameter's "=", so a search term can be
     * appended directly. Names are matched case-sensitively.
     */
    public static String getSearchUrl(Context context) {
        switch(getSearchEngine(context)) {
            case "Google": {
                searchUrl = "http://www.google.com/search?q=";
                break;
            }
            case "Yahoo": {
                searchUrl = "https://search.yahoo.com/search?p=";
                break;
            }
            case "DuckDuckGo": {
                searchUrl = "https://duckduckgo.com/?q=";
                break;
            }
            case "DuckDuckGoLite": {
                searchUrl = "https://duckduckgo.com/lite/?q=";
                break;
            }
            case "Bing": {
                searchUrl = "https://www.bing.com/search?q=";
                break;
            }
            case "Baidu": {
                searchUrl = "http://www.baidu.com/s?wd=";
                break;
            }
            case "Ask": {
                searchUrl = "http://www.ask.com/web?qsrc=0&o=0&l=dir&qo=incognitus&q=";
                break;
            }
            case "Yandex": {
                searchUrl = "https://yandex.ru/yandsearch?text=";
                break;
            }
        }

        // This key holds a full URL, while "search_engine" holds only the engine's name. A stored
        // URL here overrides the engine mapping completely.
        return PreferenceManager.getDefaultSharedPreferences(context).getString("prefs_search_engine", searchUrl);
    }

    /**
     * mkdir creates only the last folder in the path and its result is ignored. The absolute path
     * is returned whether or not the folder exists afterwards.
     */
    public static String getDownloadDir(Context context) {
        File dir = new File(PreferenceManager.getDefaultSharedPreferences(context).getString("prefs_external_files", new File(Environment.getExternalStorageDirectory(), "KunkunVideos").getAbsolutePath()));
        if(!dir.exists()) {
            dir.mkdir();
        }

        return dir.getAbsolutePath();
    }

    public static void setDownloadDir(Context context, String path) {
        PreferenceManager.getDefaultSharedPreferences(context).edit().putString("prefs_external_files", path)
                .apply();
    }

    public static void setOldPath(Context context, String path) {
        PreferenceManager.getDefaultSharedPreferences(context).edit().putString("OLD_PATH", path)
                .apply();
    }

    /**
     * Defaults to the same folder as getDownloadDir when no old path was stored.
     */
    public static String getOldPath(Context context) {
        // Only reads the stored value and creates no folder, unlike getDownloadDir.
        return PreferenceManager.getDefaultSharedPreferences(context).getString("OLD_PATH", new File(Environment.getExternalStorageDirectory(), "KunkunVideos").getAbsolutePath());
    }

    /**
     * The two badge counters use separate keys, and each reads 0 until it is first set.
     */
    public static void setBadgeValue(Context context, int value) {
        PreferenceManager.getDefaultSharedPreferences(context).edit().putInt("pref_badge_value_one", value)
                .apply();
    }

    public static int getBadgeValue(Context context) {
        return PreferenceManager.getDefaultSharedPreferences(context).getInt("pref_badge_value_one", 0);
    }

    public static void setFinishBadgeValue(Context context, int value) {
        PreferenceManager.getDefaultSharedPreferences(context).edit().putInt("pref_badge_value_finish_one", value)
                .apply();
    }

    public static int getFinishBadgeValue(Context context) {
        return PreferenceManager.getDefaultSharedPreferences(context).getInt("pref_badge_value_finish_one", 0);
    }

    /**
     * Privacy toggles are read with fixed defaults: do-not-track, header removal and third-party
     * are on, while location and password are off.
     */
    public static boolean isDoNotTrack(Context context) {
        return PreferenceManager.getDefaultSharedPreferences(context).getBoolean("doNotTracks", true);
    }

    public static boolean isRemoveIdentifyingHeader(Context context) {
        return PreferenceManager.getDefaultSharedPreferences(context).getBoolean("removeIdentifyingHeader", true);
    }

    public static boolean isLocationEnabled(Context context) {
        return PreferenceManager.getDefaultSharedPreferences(context).getBoolean("locations", false);
    }

    public static boolean isPasswordEnabled(Context context) {
        return PreferenceManager.getDefaultSharedPreferences(context).getBoolean("password", false);
    }

    public static boolean isThirdPartyEnabled(Context context) {
        return PreferenceManager.getDefaultSharedPreferences(context).getBoolean("third_party", true);
    }

    public static void setSearchEngine(Context context, String engine) {
        PreferenceManager.getDefaultSharedPreferences(context).edit().putString("search_engine", engine)
                .apply();
    }

    /**
     * The returned name is matched exactly by the switches in getHomePage and getSearchUrl.
     */
    public static String getSearchEngine(Context context) {
        return PreferenceManager.getDefaultSharedPreferences(context).getString("search_engine", "Google");
    }

    public static void setExitApp(Context context, boolean exit) {
        PreferenceManager.getDefaultSharedPreferences(context).edit().putBoolean("EXIT_APP", exit)
                .apply();
    }

    /**
     * Reads false until setExitApp stores true.
     */
    public static boolean isExitApp(Context context) {
        return PreferenceManager.getDefaultSharedPreferences(context).getBoolean("EXIT_APP", false);
    }

    /**
     * Serialises the list to a single JSON string, and getVideosPaths parses it back.
     */
    public static void setVideosPaths(Context context, ArrayList<String> paths) {
        SharedPreferences.Editor editor = PreferenceManager.getDefaultSharedPreferences(context).edit();
        editor.putString("videos_path", new Gson().toJson(paths));
        editor.apply();
    }

    /**
     * When nothing was stored, null is handed to the parser, which then returns null.
     */
    public static ArrayList<String> getVideosPaths(Context context) {
        // The anonymous TypeToken subclass keeps the ArrayList<String> type at runtime, which a
        // plain class literal would lose to erasure.
        return new Gson().fromJson(PreferenceManager.getDefaultSharedPreferences(context).getString("videos_path", null), new TypeToken<ArrayList<String>>() {
        }.getType());
    }
}
