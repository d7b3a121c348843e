/*
 * Stateless helpers for MIME lookup, hiding the keyboard, formatting byte sizes, checking Wi-Fi
 * and reading storage space through StatFs. The size helpers return text ready for display.
 */
package unnamed;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.net.wifi.WifiManager;
import android.os.Environment;
import android.os.StatFs;
import android.text.format.Formatter;
import android.view.inputmethod.InputMethodManager;
import android.webkit.MimeTypeMap;

import com.pelvalix.videodownloader.R;

import java.io.File;
import java.text.DecimalFormat;
import java.util.ArrayList;

public class FileUtils {

    /**
     * A shared formatter that always gives two decimals. DecimalFormat is not thread-safe, so
     * calls to formatMegabytes from different threads share this one instance.
     */
    private static final DecimalFormat decimalFormat = new DecimalFormat("0.00");

    /**
     * Takes the extension from the URL and looks it up in the system MIME table. The result is
     * null when the extension is not known.
     */
    public static String getMimeType(String url) {
        String result = MimeTypeMap.getFileExtensionFromUrl(url);
        if(result != null) {
            result = MimeTypeMap.getSingleton().getMimeTypeFromExtension(result);
        }

        return result;
    }

    public static void hideKeyboard(Activity activity) {
        ((InputMethodManager)activity.getSystemService(Context.INPUT_METHOD_SERVICE)).hideSoftInputFromWindow(activity.findViewById(android.R.id.content).getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
    }

    // si selects decimal (1000) units, otherwise binary (1024) units with an "i" suffix.
    public static String formatSize(long bytes, boolean si) {
        double unit = 1000;
        if(!si) {
            unit = 1024;
        }

        if(bytes < unit) {
            return bytes + " B";
        }

        // Picks the largest unit that fits. For 1536 bytes with si false: unit 1024, exponent 1,
        // prefix "Ki", 1536/1024 = 1.5, so the text is "1.5 KiB". With si true: "1.5 kB".
        int exponent = (int) (Math.log(bytes) / Math.log(unit));
        // Even Long.MAX_VALUE gives an exponent of at most 6, so charAt stays inside the six
        // prefixes. Values below one unit, including negatives, return earlier as plain "B".
        String prefix = (si ? "kMGTPE" : "KMGTPE").charAt(exponent - 1) + (si ? "" : "i");
        return String.format("%.1f %sB", bytes / Math.pow(unit, exponent), prefix);
    }

    public static String formatMegabytes(long current, long total) {
        // Divides by 2^20 bytes. For example, 5242880 and 10485760 give "5.00M/10.00M".
        return decimalFormat.format(current / 1048576.0F) + "M" + "/" + decimalFormat.format(total / 1048576.0F) + "M";
    }

    public static boolean isWifiConnected(Context context) {
        WifiManager wifiManager = (WifiManager)context.getApplicationContext().getSystemService(Context.WIFI_SERVICE);
        if(wifiManager.isWifiEnabled()) {
            // Wi-Fi can be switched on without being joined to a network. A network id of -1 means
            // no network is associated, so that counts as not connected.
            return wifiManager.getConnectionInfo().getNetworkId() != -1;
        }

        return false;
    }

    public static long getAvailableMegabytes() {
        StatFs statFs = new StatFs(Environment.getExternalStorageDirectory().getPath());
        // The cast to long comes before the multiplication, so block count times block size is not
        // computed in int, where it could overflow on large storage.
        return (long) statFs.getAvailableBlocks() * statFs.getBlockSize() / 1048576;
    }

    @SuppressLint("NewApi") public static ArrayList<String> getExternalStorageDirs(Context context) {
        // Entries for storage that is not currently available come back as null and are skipped.
        File[] dirs = context.getExternalFilesDirs(null);
        ArrayList<String> paths = new ArrayList<>(dirs.length + 1);
        for(File dir : dirs) {
            if((dir != null) && (dir.exists())) {
                paths.add(dir.getPath());
            }
        }

        return paths;
    }

    public static String getStorageInfo(Context context, String path) {
        String info;
        try {
            StatFs statFs = new StatFs(path);
            long blockSize = statFs.getBlockSize();
            long blockCount = statFs.getBlockCount();
            // Used space is total blocks minus available blocks, times the block size. It is
            // formatted together with the total through the "free" string resource.
            info = context.getString(R.string.free, Formatter.formatFileSize(context, blockCount * blockSize - blockSize * statFs.getAvailableBlocks()), Formatter.formatFileSize(context, blockCount * blockSize));
        }
        catch(Exception e) {
            // On any failure, for example a path that StatFs rejects, the exception message itself
            // is returned as the display text, and that message can be null.
            return e.getMessage();
        }

        return info;
    }
}
