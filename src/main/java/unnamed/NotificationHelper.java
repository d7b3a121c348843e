/*
 * Creates a low-importance download notification channel at construction, then builds
 * notifications on that channel that open HomeActivity when tapped. The channel id string in
 * initialize and in buildNotification must stay identical, or notifications target a channel that
 * was never created.
 */
package unnamed;

import android.annotation.TargetApi;
import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;
import android.graphics.Color;
import android.os.Build;

import com.pelvalix.videodownloader.R;
import com.pelvalix.videodownloader.activities.HomeActivity;

public class NotificationHelper extends ContextWrapper {
    private NotificationManager notificationManager;
    /**
     * Taken once in initialize, so every notification from one helper shows the same time.
     */
    private long startTime;
    private Intent launchIntent;

    public NotificationHelper(Context base) {
        super(base);
        initialize();
    }

    /**
     * Channel creation needs API level 26. Re-creating an existing channel id does not reset its
     * user settings, so each new helper can run this again.
     */
    @TargetApi(Build.VERSION_CODES.O)
    private void initialize() {
        launchIntent = new Intent(NotificationHelper.this, HomeActivity.class);
        // CLEAR_TOP closes any activities above an existing HomeActivity in the task when the
        // notification is tapped.
        launchIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startTime = System.currentTimeMillis();
        NotificationChannel notificationChannel = new NotificationChannel("com.example.videodownloader.DOWNLOAD_CHANNEL",
                "Example Channel", NotificationManager.IMPORTANCE_LOW);
        notificationChannel.enableLights(true);
        notificationChannel.enableVibration(true);
        notificationChannel.setLightColor(Color.GREEN);
        notificationChannel.setLockscreenVisibility(Notification.VISIBILITY_PRIVATE);
        getNotificationManager().createNotificationChannel(notificationChannel);
    }

    public NotificationManager getNotificationManager() {
        if (notificationManager == null) {
            // Looked up once and cached; initialize also goes through this getter.
            notificationManager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
        }
        return notificationManager;
    }


    /**
     * Returns the builder unbuilt so callers can add further options. Request code 0 with no flags
     * makes every notification reuse one PendingIntent for the same launch intent.
     */
    public Notification.Builder buildNotification(String title, String body) {
        return new Notification.Builder(getApplicationContext(), "com.example.videodownloader.DOWNLOAD_CHANNEL")
                .setContentText(body)
                .setContentTitle(title)
                .setSmallIcon(R.drawable.ic_downloads)
                .setAutoCancel(true)
                .setWhen(startTime)
                .setSound(null)
                .setContentIntent(PendingIntent.getActivity(this, 0, launchIntent, 0));
    }

}
