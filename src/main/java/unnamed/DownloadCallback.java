/*
 * Turns Downloader's callbacks into DownloadItem state. Each callback sets the status code, posts
 * the item on the bus and only then touches the notification, so subscribers see every change even
 * with notifications off. The item is mutated in place, so every posted event carries the same
 * object. The notification id and title are both fixed by the constructor: the id from the URL's
 * hash, the title from the video path with its trailing "downloading" cut off.
 */
package unnamed;

import android.app.Notification;
import android.content.Context;
import android.support.v4.app.NotificationCompat;
import android.support.v4.app.NotificationManagerCompat;

import com.pelvalix.videodownloader.R;

import org.greenrobot.eventbus.EventBus;

import java.io.File;

/**
 * Receives one download's progress from Downloader (on the download's thread), keeps the item's
 * status, progress and size text, posts a DownloadProcessEvent at each change and, while the
 * "notification_show" preference is on, shows a progress notification.
 */
public class DownloadCallback {

    /**
     * Its length, 11, is cut from the end of videoPath to get the finished path, so videoPath must
     * end with it; a path shorter than 11 characters makes substring throw.
     */
    private static final String SUFFIX = "downloading";

    private final DownloadItem item;
    private final NotificationManagerCompat notificationManager;
    private final NotificationHelper channelHelper;
    private final Context context;
    private final EventBus eventBus;
    private final String videoPath;
    private final int notificationId;
    /**
     * Last percent or megabyte posted; starting at -1 makes the first progress call always differ.
     */
    private long lastStep = -1;

    /**
     * channelHelper is null before Android O; notifications then go through notificationManager.
     */
    public DownloadCallback(DownloadItem item, NotificationManagerCompat notificationManager, NotificationHelper channelHelper,
                            Context context, EventBus eventBus, String videoPath) {
        this.item = item;
        this.notificationManager = notificationManager;
        this.channelHelper = channelHelper;
        this.context = context;
        this.eventBus = eventBus;
        this.videoPath = videoPath;
        // Taken from the URL, so a resumed or repeated download of the same URL updates the same
        // notification, and onCancelled can remove it.
        this.notificationId = item.getUrl().hashCode();
    }

    public void onStart() {
        item.setStatus(1);
        eventBus.post(new DownloadProcessEvent(item));
    }

    /**
     * total is -1 when the server sent no length; posts once per whole percent, or once per
     * megabyte when the total is unknown.
     */
    public void onProgress(long done, long total) {
        // With a known total, 5242880 of 10485760 bytes gives step 50; with an unknown total,
        // 3145728 bytes gives step 3, one step per whole megabyte.
        long step = total > 0 ? done * 100 / total : done / 1048576;
        // Only repeats while already in status 3 are skipped; the first call after onStart sets
        // status 1, so it always posts.
        if (item.getStatus() == 3 && step == lastStep) {
            return;
        }
        lastStep = step;
        item.setStatus(3);
        // An unknown total leaves progress at 0, and the notification bar then shows as
        // indeterminate.
        item.setProgress(total > 0 ? (int) step : 0);
        item.setSizeText(total > 0 ? FileUtils.formatMegabytes(done, total) : FileUtils.formatSize(done, true));
        eventBus.post(new DownloadProcessEvent(item));
        notify(item.getSizeText(), true, total <= 0);
    }

    public void onPaused() {
        item.setStatus(4);
        eventBus.post(new DownloadProcessEvent(item));
        notify(context.getString(R.string.paused), false, false);
    }

    public void onFailed(Exception e) {
        item.setStatus(5);
        eventBus.post(new DownloadProcessEvent(item));
        notify(context.getString(R.string.download_failed), false, false);
    }

    public void onCancelled() {
        // Only the notification is removed; no event is posted and the item keeps its last status.
        notificationManager.cancel(notificationId);
    }

    /**
     * The finished file drops the "downloading" suffix the service gave its name.
     */
    public void onCompleted() {
        File done = new File(finalPath());
        // For example, "/x/clip.mp4downloading" becomes "/x/clip.mp4", and the item's file name
        // becomes "clip.mp4".
        new File(videoPath).renameTo(done);
        item.setStatus(6);
        item.setProgress(100);
        item.setFileName(done.getName());
        eventBus.post(new DownloadProcessEvent(item));
        notify(context.getString(R.string.download_complete), false, false);
    }

    private String finalPath() {
        return videoPath.substring(0, videoPath.length() - SUFFIX.length());
    }

    private void notify(String body, boolean running, boolean indeterminate) {
        // The preference is read on each call, so switching it off stops updates at once; item
        // state and events are not affected.
        if (!AppPreferences.isNotificationShow(context)) {
            return;
        }
        // The title is the finished name without the suffix, even while the download is still
        // running.
        String title = new File(finalPath()).getName();
        if (channelHelper != null) {
            Notification.Builder builder = channelHelper.buildNotification(title, body);
            if (running) {
                // Only running progress gets a bar, with a maximum of 100; paused, failed and
                // finished states show text alone.
                builder.setProgress(100, item.getProgress(), indeterminate);
            }
            channelHelper.getNotificationManager().notify(notificationId, builder.build());
        } else {
            NotificationCompat.Builder builder = new NotificationCompat.Builder(context, "com.example.videodownloader.DOWNLOAD_CHANNEL")
                    .setContentTitle(title)
                    .setContentText(body)
                    .setSmallIcon(R.drawable.ic_downloads);
            if (running) {
                builder.setProgress(100, item.getProgress(), indeterminate);
            }
            notificationManager.notify(notificationId, builder.build());
        }
    }
}
