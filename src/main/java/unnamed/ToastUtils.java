/*
 * Shows short or long toasts with the application context, passing each request as a Runnable to
 * MyApplication.runOnUiThread. One static Toast is kept, so a new message updates the toast
 * already on screen instead of queuing another.
 */
package unnamed;

import android.widget.Toast;

import com.pelvalix.videodownloader.application.MyApplication;

public class ToastUtils {

    /**
     * Read and written only inside the posted Runnable, never directly by callers.
     */
    private static Toast toast;

    // Reuses a single toast instance so that consecutive messages replace each other.
    private static void showToast(final CharSequence text, final int duration) {
        MyApplication.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // Any exception while creating or showing the toast is passed to CrashReporter and
                // never reaches the caller.
                try {
                    if(toast == null) {
                        toast = Toast.makeText(MyApplication.getAppContext(), text, duration);
                    }
                    else {
                        toast.setText(text);
                        toast.setDuration(duration);
                    }

                    toast.show();
                }
                catch(Exception e) {
                    CrashReporter.report(e);
                }
            }
        });
    }

    public static void showShort(CharSequence text) {
        showToast(text, Toast.LENGTH_SHORT);
    }

    /**
     * The text is resolved with getText, so styling in the string resource is kept.
     */
    public static void showShortRes(int resId) {
        showShort(MyApplication.getAppContext().getText(resId));
    }

    public static void showLong(CharSequence text) {
        showToast(text, Toast.LENGTH_LONG);
    }

    public static void showLongRes(int resId) {
        showLong(MyApplication.getAppContext().getText(resId));
    }
}
