/*
 * Tests HomeActivity's videos screen under Robolectric against files in a temporary download
 * folder, and provides static helpers that VideoCutterTest reuses. Test files hold only zero
 * bytes; their duration and 160x120 size come from metadata registered by path with the shadow
 * MediaMetadataRetriever. Each screen test builds HomeActivity, switches to the videos tab and
 * waits for the list. Loading is asynchronous, so waitFor pumps the main looper and sleeps in real
 * time until the progress bar is gone, and layout then runs frames so the RecyclerView has row
 * children. Rows are found by their shown name, which is the file name without its extension.
 * Other tests check LoadVideosTask's filter, VideoDetail parceling, TimeFormatter, RenameDialog
 * and hasInvalidChars on their own.
 */
package com.pelvalix.videodownloader;

import android.app.Application;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.media.MediaMetadataRetriever;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.os.Looper;
import android.os.Parcel;
import android.support.design.widget.TextInputLayout;
import android.support.v4.app.Fragment;
import android.support.v7.app.AlertDialog;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.view.ActionMode;
import android.support.v7.widget.RecyclerView;
import android.text.format.Formatter;
import android.view.MenuItem;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.google.android.gms.ads.AdView;
import com.pelvalix.videodownloader.activities.HomeActivity;
import com.pelvalix.videodownloader.activities.VideoCutter;
import com.pelvalix.videodownloader.fragments.VideosFragment;
import com.pelvalix.videodownloader.model.objectclass.VideoDetail;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaMetadataRetriever;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;

import unnamed.AppPreferences;
import unnamed.LoadVideosTask;
import unnamed.RenameDialog;
import unnamed.StorageSettings;
import unnamed.TimeFormatter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The videos screen of HomeActivity: list, open, row menu, selection, path dialog, ads.
 */
@RunWith(RobolectricTestRunner.class)
public class VideosTest {

    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    private Application app;
    private File dir;

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
        // The folder is not created here; write makes it when a file is added, so tests that add
        // no file run against a folder that does not exist yet.
        dir = new File(tmp.getRoot(), "videos");
        AppPreferences.setDownloadDir(app, dir.getPath());
    }

    @Test
    public void listShowsEmptyStateThenRereadsOnShow() throws Exception {
        HomeActivity home = showVideos();
        // With no videos, the empty message is shown and the list is hidden.
        assertEquals(View.VISIBLE, home.findViewById(R.id.tv_empty).getVisibility());
        assertEquals(View.GONE, home.findViewById(R.id.rv_my_studio_list).getVisibility());

        // The file appears only after the first load; leaving for the browser tab and coming back
        // must read the folder again.
        video(dir, "clip.mp4", 65000);
        home.findViewById(R.id.btn_browser).performClick();
        home.findViewById(R.id.btn_videos).performClick();
        waitForList(home);
        assertEquals(View.GONE, home.findViewById(R.id.tv_empty).getVisibility());
        View row = row(home, "clip");
        // 65000 ms is 1 min 5 s, shown as 01:05.
        assertEquals("01:05", ((TextView) row.findViewById(R.id.tv_duration)).getText().toString());
        assertEquals(View.VISIBLE, row.findViewById(R.id.iv_thumb).getVisibility());
    }

    @Test
    public void tapOpensVideoAndWarnsForNonMp4() throws Exception {
        File mp4 = video(dir, "a.mp4", 1000);
        File flv = video(dir, "b.flv", 1000);
        HomeActivity home = showVideos();

        row(home, "a").performClick();
        // No toast for .mp4; .flv opens the same way but shows a format warning first.
        assertNull(ShadowToast.getLatestToast());
        assertView(shadowOf(home).getNextStartedActivity(), mp4);

        row(home, "b").performClick();
        assertEquals(app.getString(R.string.format_video), ShadowToast.getTextOfLatestToast());
        assertView(shadowOf(home).getNextStartedActivity(), flv);
    }

    @Test
    @Config(shadows = Scanner.class)
    public void rowMenuRenameRefusesEmptyAndExistingNames() throws Exception {
        File a = video(dir, "a.mp4", 1000);
        video(dir, "b.mp4", 1000);
        HomeActivity home = showVideos();
        rowMenu(home, "a", R.id.action_rename);

        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        // The proposed default is the current name plus " 1".
        assertEquals("a 1", nameField(dialog).getText().toString());
        // An empty name is refused, and so is "b", because b.mp4 exists once the extension is
        // added.
        assertEquals(app.getString(R.string.msg_not_be_empty), submitName(dialog, ""));
        assertEquals(app.getString(R.string.msg_file_already_exists), submitName(dialog, "b"));
        // The dialog stays open after both refusals.
        assertTrue(dialog.isShowing());

        submitName(dialog, "renamed");
        assertFalse(dialog.isShowing());
        waitForList(home);
        assertFalse(a.exists());
        assertTrue(new File(dir, "renamed.mp4").exists());
        // The reloaded list shows the new name and no longer shows "a".
        assertEquals(new HashSet<>(Arrays.asList("renamed", "b")), names(home));
    }

    @Test
    public void rowMenuSharesCutsAndShowsDetail() throws Exception {
        File a = video(dir, "a.mp4", 1000);
        HomeActivity home = showVideos();

        rowMenu(home, "a", R.id.action_share);
        Intent chooser = shadowOf(home).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        // The chooser wraps the actual ACTION_SEND intent in EXTRA_INTENT.
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertEquals(Uri.parse("file://" + a.getPath()), send.getParcelableExtra(Intent.EXTRA_STREAM));

        rowMenu(home, "a", R.id.action_cut);
        Intent cut = shadowOf(home).getNextStartedActivity();
        assertEquals(VideoCutter.class.getName(), cut.getComponent().getClassName());
        // The cutter gets the row's VideoDetail under the "extra_video_detail" key.
        assertEquals(a.getPath(), ((VideoDetail) cut.getParcelableExtra("extra_video_detail")).getPath());

        rowMenu(home, "a", R.id.action_detail);
        String detail = ((TextView) ShadowDialog.getLatestDialog().findViewById(android.R.id.message)).getText().toString();
        // The size is formatted with Formatter so the expected units follow the same locale as the
        // app's text.
        assertTrue(detail, detail.contains("Title: a\n") && detail.contains("Resolution: 160x120\n")
                && detail.contains("Size: " + Formatter.formatFileSize(app, 1000) + "\n") && detail.contains("Path: " + a.getPath()));
    }

    @Test
    public void rowMenuDeleteConfirmsThenReloads() throws Exception {
        File a = video(dir, "a.mp4", 1000);
        HomeActivity home = showVideos();
        rowMenu(home, "a", R.id.action_delete);
        // Delete only asks; the file stays until the dialog is confirmed.
        assertTrue(a.exists());
        clickButton((AlertDialog) ShadowDialog.getLatestDialog(), DialogInterface.BUTTON_POSITIVE);
        waitForList(home);
        assertFalse(a.exists());
        assertEquals(View.VISIBLE, home.findViewById(R.id.tv_empty).getVisibility());
    }

    @Test
    public void selectionModeTogglesSelectsAllAndDeletes() throws Exception {
        File a = video(dir, "a.mp4", 1000);
        File b = video(dir, "b.mp4", 1000);
        HomeActivity home = showVideos();
        // The fragment is looked up by its container so its private actionMode field can be read
        // through reflection.
        Fragment videos = home.getSupportFragmentManager().findFragmentById(R.id.videos_container);

        row(home, "a").performLongClick();
        // A long press starts selection mode, and the title counts the selected rows.
        ActionMode mode = ReflectionHelpers.getField(videos, "actionMode");
        assertEquals("1", mode.getTitle());
        // In selection mode a tap toggles a row instead of opening it: b is added (2), then a is
        // removed again (1).
        row(home, "b").performClick();
        assertEquals("2", mode.getTitle());
        row(home, "a").performClick();
        assertEquals("1", mode.getTitle());
        // Checkbox visibility changes only when rows are bound again, so frames must run before it
        // is checked.
        layout();
        assertEquals(View.VISIBLE, row(home, "a").findViewById(R.id.cb_select).getVisibility());

        // Ending the mode clears the field and hides the checkboxes, and a tap opens the video
        // again.
        mode.finish();
        assertNull(ReflectionHelpers.getField(videos, "actionMode"));
        layout();
        assertEquals(View.GONE, row(home, "a").findViewById(R.id.cb_select).getVisibility());
        row(home, "a").performClick();
        assertEquals(Intent.ACTION_VIEW, shadowOf(home).getNextStartedActivity().getAction());

        row(home, "a").performLongClick();
        mode = ReflectionHelpers.getField(videos, "actionMode");
        // Select all covers both rows, so the following delete removes both files.
        mode.getMenu().performIdentifierAction(R.id.action_select_all, 0);
        assertEquals("2", mode.getTitle());
        mode.getMenu().performIdentifierAction(R.id.action_delete, 0);
        clickButton((AlertDialog) ShadowDialog.getLatestDialog(), DialogInterface.BUTTON_POSITIVE);
        waitForList(home);
        assertFalse(a.exists() || b.exists());
        // Deleting also ends selection mode.
        assertNull(ReflectionHelpers.getField(videos, "actionMode"));
        assertEquals(View.VISIBLE, home.findViewById(R.id.tv_empty).getVisibility());
    }

    @Test
    public void pathMenuShowsCurrentAndOlderFolders() throws Exception {
        // The current folder also appears in the saved paths; the dialog shows it as current and
        // lists only the other two.
        AppPreferences.setVideosPaths(app, new ArrayList<>(Arrays.asList("/old/one", "/old/two", dir.getPath())));
        HomeActivity home = showVideos();
        shadowOf(home).clickMenuItem(R.id.action_path);

        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals(dir.getPath(), ((TextView) dialog.findViewById(R.id.current_path)).getText().toString());
        assertEquals(View.VISIBLE, dialog.findViewById(R.id.ll_list).getVisibility());
        ListView older = dialog.findViewById(R.id.lv_path);
        assertEquals(2, older.getAdapter().getCount());
        assertEquals("/old/one", older.getAdapter().getItem(0));
        assertEquals("/old/two", older.getAdapter().getItem(1));
    }

    @Test
    public void adStandInsLetOpenGoOnAfterReturn() throws Exception {
        File a = video(dir, "a.mp4", 1000);
        // The controller is kept so the test can drive the activity through the lifecycle of
        // leaving and returning.
        ActivityController<HomeActivity> controller = Robolectric.buildActivity(HomeActivity.class).setup();
        HomeActivity home = showVideos(controller.get());
        assertTrue(home.findViewById(R.id.adView) instanceof AdView);

        row(home, "a").performClick();
        // Opening a video sets the SHOW_ADS flag.
        assertTrue(StorageSettings.getBoolPref("SHOW_ADS", false));
        controller.pause().stop().restart().start().resume();
        // The interstitial never loads, so its "closed" path runs at once and clears the flag.
        assertFalse(StorageSettings.getBoolPref("SHOW_ADS", true));
        waitForList(home);
        // Clears the intent from the first tap so the check below sees the second one.
        shadowOf(home).clearNextStartedActivities();
        row(home, "a").performClick();
        assertView(shadowOf(home).getNextStartedActivity(), a);
    }

    @Test
    public void loadVideosTaskKeepsKnownVideosOverHalfKilobyte() throws Exception {
        dir.mkdirs();
        // Extensions are matched ignoring case, and mp4, mov, avi, flv and wmv are kept; mkv and
        // txt are dropped, at 513 bytes each.
        for (String name : new String[]{"a.mp4", "b.MOV", "c.mov", "d.AVI", "e.flv", "f.Wmv", "g.mkv", "h.txt"}) {
            write(new File(dir, name), 513);
        }
        // 512 bytes is dropped, so a video must be strictly larger than 512 bytes.
        write(new File(dir, "small.mp4"), 512);
        // Waits at most 10 s for the task's result list.
        List<VideoDetail> videos = new LoadVideosTask(app, null).execute().get(10, TimeUnit.SECONDS);
        Set<String> names = new HashSet<>();
        for (VideoDetail video : videos) {
            names.add(video.getFileName());
        }
        assertEquals(new HashSet<>(Arrays.asList("a", "b", "c", "d", "e", "f")), names);

        // A missing folder is created by StorageSettings.getVideoDir and lists nothing.
        AppPreferences.setDownloadDir(app, new File(tmp.getRoot(), "none").getPath());
        assertTrue(new LoadVideosTask(app, null).execute().get(10, TimeUnit.SECONDS).isEmpty());
    }

    @Test
    public void videoDetailParcelsAndNamesItsFile() {
        // The dots in the folder name and the double extension test how the file name is cut.
        VideoDetail detail = new VideoDetail(7, "clip", "/a.b/clip.part.mp4", 640, 360, 4200L);
        Parcel parcel = Parcel.obtain();
        detail.writeToParcel(parcel, 0);
        // Rewinds the parcel so reading starts where writing began.
        parcel.setDataPosition(0);
        VideoDetail copy = VideoDetail.CREATOR.createFromParcel(parcel);
        parcel.recycle();
        assertEquals(detail, copy);
        assertEquals(4200L, copy.getDuration());
        // Only the last extension is removed, "clip.part.mp4" becoming "clip.part", and the dot in
        // the folder "a.b" is ignored.
        assertEquals("clip.part", copy.getFileName());
        // The content uri ends with the id 7.
        assertEquals("content://media/external/video/media/7", copy.getContentUri());
    }

    @Test
    public void timeFormatterModes() {
        // 3725000 ms is 1 h 2 min 5 s. By default hours appear only when non-zero; mode 2 always
        // shows them and mode 0 never does, leaving 02:05. A negative duration gives 00:00.
        assertEquals("01:05", TimeFormatter.formatDuration(65000));
        assertEquals("01:02:05", TimeFormatter.formatDuration(3725000));
        assertEquals("00:01:05", TimeFormatter.formatDuration(65000, 2));
        assertEquals("02:05", TimeFormatter.formatDuration(3725000, 0));
        assertEquals("00:00", TimeFormatter.formatDuration(-5000));
    }

    @Test
    public void renameDialogComparesWithExtensionAndAddsItOnce() throws Exception {
        // The existing file is capitalised, to test case in the name check.
        write(new File(dir, "Clip.mp4"), 1);
        AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        List<String> chosen = new ArrayList<>();
        // The listener receives the full path that was chosen.
        new RenameDialog(activity, dir, ".mp4").setListener(chosen::add).setDefaultName("clip").show();
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals("clip 1", nameField(dialog).getText().toString());
        String exists = app.getString(R.string.msg_file_already_exists);
        // "CLIP" collides with Clip.mp4, so the match ignores case; "clip.mp4" collides too, so a
        // typed extension is not added a second time.
        assertEquals(exists, submitName(dialog, "CLIP"));
        assertEquals(exists, submitName(dialog, "clip.mp4"));
        // Spaces are trimmed, the slash becomes a dash and .mp4 stays single, giving dir/a-b.mp4.
        submitName(dialog, " a/b.mp4 ");
        assertEquals(Arrays.asList(dir + "/a-b.mp4"), chosen);
    }

    @Test
    public void hasInvalidCharsFindsAnyNonAlphanumeric() {
        VideosFragment videos = VideosFragment.newInstance();
        // Any character that is not a letter or digit counts, such as the space or slash; null and
        // blank strings give false.
        assertFalse(videos.hasInvalidChars("clip1"));
        assertTrue(videos.hasInvalidChars("clip 1"));
        assertTrue(videos.hasInvalidChars("/dir/clip.mp4"));
        assertFalse(videos.hasInvalidChars(null));
        assertFalse(videos.hasInvalidChars("  "));
    }

    /**
     * Robolectric's scanner never calls back; a device's indexes the file and hands back its uri.
     */
    @Implements(MediaScannerConnection.class)
    public static class Scanner {
        @Implementation
        protected static void scanFile(Context context, String[] paths, String[] mimeTypes,
                                       MediaScannerConnection.OnScanCompletedListener callback) {
            for (String path : paths) {
                // Calls back at once, on the calling thread, for each path with one fixed media
                // uri.
                callback.onScanCompleted(path, Uri.parse("content://media/external/video/media/1"));
            }
        }
    }

    // Helpers, also used by VideoCutterTest.

    /**
     * Writes a file of 1000 bytes whose metadata (as the device's reader gives it) is a 160x120
     * video of the given length.
     */
    static File video(File dir, String name, long durationMs) throws IOException {
        File file = new File(dir, name);
        write(file, 1000);
        metadata(file, durationMs);
        return file;
    }

    static void metadata(File file, long durationMs) {
        String path = file.getPath();
        // Values are strings keyed by path, as the retriever returns them; the file's bytes are
        // never read.
        ShadowMediaMetadataRetriever.addMetadata(path, MediaMetadataRetriever.METADATA_KEY_DURATION, "" + durationMs);
        ShadowMediaMetadataRetriever.addMetadata(path, MediaMetadataRetriever.METADATA_KEY_VIDEO_WIDTH, "160");
        ShadowMediaMetadataRetriever.addMetadata(path, MediaMetadataRetriever.METADATA_KEY_VIDEO_HEIGHT, "120");
    }

    private static void write(File file, int size) throws IOException {
        // Creates missing parent folders, so callers can write into a folder that does not exist
        // yet.
        file.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(file)) {
            out.write(new byte[size]);
        }
    }

    static HomeActivity showVideos() {
        return showVideos(Robolectric.buildActivity(HomeActivity.class).setup().get());
    }

    /**
     * Takes an existing activity so a test can keep its controller and drive the lifecycle.
     */
    static HomeActivity showVideos(HomeActivity home) {
        home.findViewById(R.id.btn_videos).performClick();
        waitForList(home);
        return home;
    }

    /**
     * Waits for the list's LoadVideosTask to deliver, then lays the rows out.
     */
    static void waitForList(HomeActivity home) {
        // A hidden progress bar is taken as the sign that loading has finished; up to 10 s is
        // allowed.
        waitFor(() -> home.findViewById(R.id.progress_bar).getVisibility() == View.GONE, 10);
        layout();
    }

    /**
     * Lets the frames run that lay out the list's rows.
     */
    static void layout() {
        // Advances the paused main looper's clock by 100 ms so scheduled frame callbacks run and
        // the RecyclerView attaches its rows.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
    }

    /**
     * Runs the main looper until done holds; background work (AsyncTask, ffmpeg) gets real time.
     */
    static void waitFor(BooleanSupplier done, int seconds) {
        // The deadline is real time; each round advances the looper 10 ms and sleeps 10 ms, so
        // background threads can finish and their posted results run.
        long end = System.nanoTime() + TimeUnit.SECONDS.toNanos(seconds);
        while (!done.getAsBoolean()) {
            assertTrue("timed out", System.nanoTime() < end);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10));
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                // An interrupt becomes a test failure instead of being swallowed.
                throw new AssertionError(e);
            }
        }
    }

    static Set<String> names(HomeActivity home) {
        RecyclerView list = home.findViewById(R.id.rv_my_studio_list);
        Set<String> names = new HashSet<>();
        // Only rows attached as children are counted, so rows that are not laid out are missing
        // from the set.
        for (int i = 0; i < list.getChildCount(); i++) {
            names.add(((TextView) list.getChildAt(i).findViewById(R.id.tv_name)).getText().toString());
        }
        return names;
    }

    static View row(HomeActivity home, String name) {
        RecyclerView list = home.findViewById(R.id.rv_my_studio_list);
        for (int i = 0; i < list.getChildCount(); i++) {
            View row = list.getChildAt(i);
            if (((TextView) row.findViewById(R.id.tv_name)).getText().toString().equals(name)) {
                return row;
            }
        }
        // The failure lists the names that are visible, to show what was there instead.
        throw new AssertionError("no row " + name + " in " + names(home));
    }

    /**
     * Taps the row's menu button, then the item with the given id in the popup's list.
     */
    static void rowMenu(HomeActivity home, String name, int itemId) {
        row(home, name).findViewById(R.id.iv_more).performClick();
        // The row's popup menu is a PopupWindow whose content is a ListView of MenuItems; the
        // latest popup shown in the application is used.
        ListView items = (ListView) shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        for (int i = 0; i < items.getAdapter().getCount(); i++) {
            if (((MenuItem) items.getAdapter().getItem(i)).getItemId() == itemId) {
                // A click with a null view still fires the list's item listener; idle then runs
                // the work it posted.
                items.performItemClick(null, i, 0);
                shadowOf(Looper.getMainLooper()).idle();
                return;
            }
        }
        throw new AssertionError("no menu item " + itemId);
    }

    static void assertView(Intent intent, File file) {
        assertEquals(Intent.ACTION_VIEW, intent.getAction());
        assertEquals("video/*", intent.getType());
        assertEquals("file://" + file.getPath(), intent.getDataString());
    }

    static EditText nameField(AlertDialog dialog) {
        return dialog.findViewById(R.id.et_file_name);
    }

    /**
     * Types the name and taps OK; returns the error the dialog then shows, or null.
     */
    static String submitName(AlertDialog dialog, String name) {
        nameField(dialog).setText(name);
        clickButton(dialog, DialogInterface.BUTTON_POSITIVE);
        // The error is read from the TextInputLayout; null means the name was accepted.
        CharSequence error = ((TextInputLayout) dialog.findViewById(R.id.text_input_layout)).getError();
        return error == null ? null : error.toString();
    }

    static void clickButton(AlertDialog dialog, int which) {
        dialog.getButton(which).performClick();
        // Runs the work the click posted, such as dismissing the dialog, before the caller checks
        // it.
        shadowOf(Looper.getMainLooper()).idle();
    }
}
