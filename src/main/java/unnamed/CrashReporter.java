package unnamed;

import android.util.Log;

/**
 * Logs caught exceptions, so that they are seen without crashing the app.
 */
public class CrashReporter {

    public static void report(Throwable throwable) {
        Log.e("CrashReporter", "report", throwable);
    }

    public static void logException(Throwable throwable) {
        Log.w("CrashReporter", "logException", throwable);
    }
}
