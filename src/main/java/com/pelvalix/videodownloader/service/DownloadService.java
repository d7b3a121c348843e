/*
 * Started Android service that runs downloads through the shared Downloader singleton in response
 * to intents. Callers use the static helpers to send an action string plus a DownloadItem;
 * onStartCommand reads both and dispatches to begin, pause or cancel for one item, or to pause-all
 * and cancel-all. Android runs onCreate before any command, so injection and Downloader setup are
 * in place when commands arrive. Each start or cancel writes the Downloader's current video path
 * list back to preferences, and the service keeps the notification_show preference in
 * notificationShown.
 */
package com.pelvalix.videodownloader.service;

import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Build;
import android.os.Environment;
import android.os.IBinder;
import android.webkit.URLUtil;
import android.support.v4.app.NotificationManagerCompat;

import com.pelvalix.videodownloader.application.MyApplication;

import org.greenrobot.eventbus.EventBus;

import java.io.File;

import rx.subscriptions.CompositeSubscription;

import unnamed.AppDatabase;
import unnamed.AppDatabaseHelper;
import unnamed.AppPreferences;
import unnamed.DaoProvider;
import unnamed.DownloadCallback;
import unnamed.DownloadItem;
import unnamed.DownloadRequest;
import unnamed.Downloader;
import unnamed.NotificationHelper;
import unnamed.SettingsStore;

public class DownloadService extends Service implements SharedPreferences.OnSharedPreferenceChangeListener {

    CompositeSubscription subscriptions = new CompositeSubscription();
    Downloader downloader;
    /**
     * Holds the item from the most recent command intent; it is null for actions whose intent
     * carries no item extra.
     */
    DownloadItem currentItem;
    NotificationManagerCompat notificationManager;
    AppDatabase database;

    /**
     * Only created on Android O and later, so it is null on older versions when passed to
     * DownloadCallback.
     */
    NotificationHelper channelHelper;
    boolean notificationShown;

    public EventBus eventBus;
    public SettingsStore settingsStore;

    /**
     * Each helper packs the item under the same extra key with an action string that
     * onStartCommand switches on; these strings must match on both sides exactly.
     */
    public static void startDownload(Context context, DownloadItem item) {
        Intent intent = new Intent(context, DownloadService.class);
        intent.setAction("com.example.videodownloader:action_download");
        intent.putExtra("extra_download_into", item);
        context.startService(intent);
    }

    public static void pauseDownload(Context context, DownloadItem item) {
        Intent intent = new Intent(context, DownloadService.class);
        intent.setAction("com.example.videodownloader:action_pause");
        intent.putExtra("extra_download_into", item);
        context.startService(intent);
    }

    public static void cancelDownload(Context context, DownloadItem item) {
        Intent intent = new Intent(context, DownloadService.class);
        intent.setAction("com.example.videodownloader:action_cancel");
        intent.putExtra("extra_download_into", item);
        context.startService(intent);
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // Injection must run first, since settingsStore is used a few lines below and eventBus
        // when downloads start.
        MyApplication.getInstance().getAppComponent().inject(this);
        downloader = Downloader.getInstance();
        downloader.init(this.getApplicationContext());
        notificationManager = NotificationManagerCompat.from(this.getApplicationContext());

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            channelHelper = new NotificationHelper(this);
        }

        // Paired with unregisterListener in onDestroy so the store stops calling back into this
        // service once it is destroyed.
        settingsStore.registerListener(this);
        database = DaoProvider.provideDatabase(AppDatabaseHelper.getInstance(getApplicationContext()));
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // START_STICKY lets the system restart the service with a null intent, so a null intent is
        // skipped.
        if (intent != null) {
            String action = intent.getAction();
            currentItem = (DownloadItem) intent.getSerializableExtra("extra_download_into");
            assert action != null;
            // An unknown action matches no case and does nothing.
            switch (action) {
                case "com.example.videodownloader:action_download":
                    beginDownload(currentItem);
                    break;
                case "com.example.videodownloader:action_pause":
                    pauseItem(currentItem);
                    break;
                case "com.example.videodownloader:action_cancel":
                    cancelItem(currentItem);
                    break;
                case "com.example.videodownloader:action_pause_all":
                    pauseAll();
                    break;
                case "com.example.videodownloader:action_cancel_all":
                    cancelAll();
                    break;
            }
        }
        return START_STICKY;
    }

    private void beginDownload(DownloadItem item) {
        File downloadDir = new File(AppPreferences.getDownloadDir(getApplicationContext()));
        // Appends "downloading" to the guessed name, e.g. when guessFileName gives clip.mp4 the
        // working file becomes clip.mp4downloading.
        String fileName = URLUtil.guessFileName(item.getUrl(), null, null) + "downloading";

        // If the saved folder is gone, falls back to SampleMedia under external storage, creating
        // only that one level with mkdir, and stores it as the new download folder so later
        // downloads reuse it.
        if (!downloadDir.exists()) {
            downloadDir = new File(Environment.getExternalStorageDirectory(), "SampleMedia");
            if (!downloadDir.exists())
                downloadDir.mkdir();

            AppPreferences.setDownloadDir(getApplicationContext(), downloadDir.getAbsolutePath());
        }
        DownloadRequest request = new DownloadRequest.Builder()
                .setName(fileName)
                .setUri(item.getUrl())
                .setFolder(downloadDir)
                .build();

        // Recorded on the item before the download starts, so the item handed to DownloadCallback
        // already carries its folder and file name; DownloadView opens dirPath plus fileName when
        // finished.
        item.setDirPath(downloadDir.getAbsolutePath());
        item.setFileName(fileName);

        String videoPath = downloadDir.getAbsolutePath() + '/' + fileName;

        // The URL serves as the job key: pauseItem and cancelItem look the job up by the same item
        // URL.
        downloader.download(request, item.getUrl(), new DownloadCallback(item, notificationManager, channelHelper, getApplicationContext(), eventBus, videoPath));

        // Saves the Downloader's path list to preferences after queuing; cancelItem does the same,
        // while pauses leave the stored list unchanged.
        AppPreferences.setVideosPaths(this, downloader.getVideosPaths());
    }

    private void pauseItem(DownloadItem item) {
        downloader.pause(item.getUrl());
    }

    private void cancelItem(DownloadItem item) {
        downloader.cancel(item.getUrl());
        AppPreferences.setVideosPaths(this, downloader.getVideosPaths());
    }

    private void pauseAll() {
        downloader.pauseAll();
    }

    private void cancelAll() {
        downloader.cancelAll();
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public void onDestroy() {
        // Pauses every download before teardown, then releases subscriptions and the preference
        // listener.
        pauseAll();
        subscriptions.unsubscribe();
        settingsStore.unregisterListener(this);
        super.onDestroy();
    }

    @Override
    public void onSharedPreferenceChanged(SharedPreferences sharedPreferences, String key) {
        // Filters by key so unrelated preference writes do not re-read the flag.
        if (key != null && key.equals("notification_show")) {
            notificationShown = AppPreferences.isNotificationShow(this);
        }
    }
}
