package unnamed;

import android.content.Context;
import android.util.TypedValue;

import java.util.Locale;
import java.util.concurrent.TimeUnit;

public class TimeFormatter {

    // mode 1: hours only when non-zero, mode 2: always hours, otherwise minutes and seconds only.
    public static String formatDuration(long duration, int mode) {
        // Negative durations are clamped to zero and shown as 00:00.
        long millis = duration < 0 ? 0 : duration;
        long hours = TimeUnit.MILLISECONDS.toHours(millis);
        // Minutes and seconds are remainders within the hour and minute, e.g. 3725000 ms gives 1
        // h, 2 min, 5 s.
        long minutes = TimeUnit.MILLISECONDS.toMinutes(millis) - TimeUnit.HOURS.toMinutes(hours);
        long seconds = TimeUnit.MILLISECONDS.toSeconds(millis) - TimeUnit.HOURS.toSeconds(hours) - TimeUnit.MINUTES.toSeconds(minutes);
        if(mode == 1) {
            if(hours > 0) {
                Object[] args = new Object[3];
                args[0] = hours;
                args[1] = minutes;
                args[2] = seconds;
                return String.format(Locale.getDefault(), "%1$02d:%2$02d:%3$02d", args);
            }

            Object[] args = new Object[2];
            args[0] = minutes;
            args[1] = seconds;
            return String.format(Locale.getDefault(), "%1$02d:%2$02d", args);
        }

        if(mode == 2) {
            Object[] args = new Object[3];
            args[0] = hours;
            args[1] = minutes;
            args[2] = seconds;
            return String.format(Locale.getDefault(), "%1$02d:%2$02d:%3$02d", args);
        }

        Object[] args = new Object[2];
        args[0] = minutes;
        args[1] = seconds;
        return String.format(Locale.getDefault(), "%1$02d:%2$02d", args);
    }

    public static String formatDuration(long duration) {
        return TimeFormatter.formatDuration(duration, 1);
    }

    public static int dpToPx(Context context, int dp) {
        // E.g. 16 dp at density 2.0 gives 32 px.
        return Math.round(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, context.getResources().getDisplayMetrics()));
    }
}
