/*
 * Formats millisecond durations as zero-padded clock text in the default locale, and converts dp
 * to pixels.
 */
package unnamed;

import android.content.Context;
import android.util.TypedValue;

import java.util.Locale;
import java.util.concurrent.TimeUnit;

public class TimeFormatter {

    // mode 1: hours only when non-zero, mode 2: always hours, otherwise minutes and seconds only.
    public static String formatDuration(long duration, int mode) {
        // Negative durations are clamped to zero, so they format as "00:00".
        long millis = duration < 0 ? 0 : duration;
        long hours = TimeUnit.MILLISECONDS.toHours(millis);
        long minutes = TimeUnit.MILLISECONDS.toMinutes(millis) - TimeUnit.HOURS.toMinutes(hours);
        // Each unit subtracts the larger units already taken. For example, 3725000 ms gives 1 h, 2
        // min and 5 s, which is "01:02:05" in modes 1 and 2.
        long seconds = TimeUnit.MILLISECONDS.toSeconds(millis) - TimeUnit.HOURS.toSeconds(hours) - TimeUnit.MINUTES.toSeconds(minutes);
        if(mode == 1) {
            if(hours > 0) {
                return String.format(Locale.getDefault(), "%1$02d:%2$02d:%3$02d", hours, minutes, seconds);
            }

            return String.format(Locale.getDefault(), "%1$02d:%2$02d", minutes, seconds);
        }

        if(mode == 2) {
            return String.format(Locale.getDefault(), "%1$02d:%2$02d:%3$02d", hours, minutes, seconds);
        }

        // Any other mode drops the hours, so 3725000 ms gives "02:05".
        return String.format(Locale.getDefault(), "%1$02d:%2$02d", minutes, seconds);
    }

    public static String formatDuration(long duration) {
        return formatDuration(duration, 1);
    }

    /**
     * The pixel value is rounded to the nearest whole pixel, for example 15 dp at density 1.5
     * gives 22.5, which rounds to 23.
     */
    public static int dpToPx(Context context, int dp) {
        // E.g. 16 dp at density 2.0 gives 32 px.
        return Math.round(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, context.getResources().getDisplayMetrics()));
    }
}
