/*
 * Robolectric tests of ChooseStorageActivity and the how-to tutorial dialog. The storage screen is
 * opened either from HomeActivity's menu, which passes the paths it found, or directly with an
 * sd_path list. Clicks on its rows open a folder picker or a card warning. The tests then check
 * the download directory, old path and video paths saved in AppPreferences, plus the result handed
 * back. Helpers idle the main looper after each click, search a dialog's view tree for a ListView,
 * and read or tap its rows by label, while TwoVolumes gives the context a second storage volume.
 */
package com.pelvalix.videodownloader;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.app.DialogFragment;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Environment;
import android.os.Looper;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ListView;
import android.widget.TextView;

import com.pelvalix.videodownloader.activities.ChooseStorageActivity;
import com.pelvalix.videodownloader.activities.HomeActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowContextImpl;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowStatFs;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import unnamed.AppPreferences;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The storage chooser and the how-to tutorial, both started from HomeActivity's options menu.
 */
@RunWith(RobolectricTestRunner.class)
public class StorageTest {

    /** A device with a second storage volume (the card), which Robolectric's context lacks. */
    @Implements(className = "android.app.ContextImpl", isInAndroidSdk = false)
    public static class TwoVolumes extends ShadowContextImpl {
        /**
         * Returns the app's own external files directory plus a created sibling of external
         * storage named card, giving two entries where Robolectric's context gives one, so the
         * storage screen opened from the menu stays open.
         */
        @Implementation
        @Override
        protected File[] getExternalFilesDirs(String type) {
            File card = new File(Environment.getExternalStorageDirectory().getParentFile(), "card");
            card.mkdirs();
            return new File[]{getExternalFilesDir(type), card};
        }
    }

    private final Context app = RuntimeEnvironment.getApplication();

    private static HomeActivity home() {
        return Robolectric.buildActivity(HomeActivity.class).setup().get();
    }

    /**
     * Clicks the storage item in HomeActivity's menu and starts the activity it requested, with
     * the extras HomeActivity put in unchanged, after asserting that the intent targets
     * ChooseStorageActivity.
     */
    private static ChooseStorageActivity openStorage() {
        HomeActivity home = home();
        shadowOf(home).clickMenuItem(R.id.action_storage);
        Intent intent = shadowOf(home).getNextStartedActivity();
        assertEquals(ChooseStorageActivity.class.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(ChooseStorageActivity.class, intent).setup().get();
    }

    /**
     * Skips HomeActivity and hands the paths straight in under sd_path; the tests pass the phone's
     * path first and the card's second.
     */
    private static ChooseStorageActivity storage(String... paths) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ChooseStorageActivity.class)
                .putStringArrayListExtra("sd_path", new ArrayList<>(Arrays.asList(paths)));
        return Robolectric.buildActivity(ChooseStorageActivity.class, intent).setup().get();
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** ButterKnife's click listeners take one click per frame, so each click idles the looper. */
    private static void click(View view) {
        view.performClick();
        idle();
    }

    /**
     * Depth-first search that returns the first view of the given type, checking the view itself
     * before its children, or null when there is none.
     */
    private static <T extends View> T find(View view, Class<T> type) {
        if (type.isInstance(view)) {
            return type.cast(view);
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                T found = find(((ViewGroup) view).getChildAt(i), type);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /**
     * Reads rows from the adapter rather than from child views, so rows that are not on screen are
     * counted too.
     */
    private static List<Object> rows(ListView list) {
        List<Object> rows = new ArrayList<>();
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            rows.add(list.getAdapter().getItem(i));
        }
        return rows;
    }

    /**
     * Clicks the adapter position of the row with that label, passing a null view, then idles so
     * any posted work completes before the rows are read again.
     */
    private static void tap(ListView list, String row) {
        int position = rows(list).indexOf(row);
        list.performItemClick(null, position, position);
        idle();
    }

    @Test
    @Config(shadows = TwoVolumes.class)
    public void phoneFolderBecomesDownloadFolder() {
        File external = Environment.getExternalStorageDirectory();
        File movies = new File(external, "Movies");
        assertTrue(new File(movies, "Clips").mkdirs());
        assertTrue(new File(external, ".hidden").mkdirs());
        assertTrue(new File(external, "Music").mkdirs());
        File former = new File(AppPreferences.getDownloadDir(app));
        // registerStats takes total, free and available block counts; at Robolectric's 4096-byte
        // block size the phone has 1000 × 4096 = 4,096,000 bytes, shown as 4.10 MB, and used is
        // total minus available, (1000 − 250) × 4096 = 3,072,000, shown as 3.07 MB.
        ShadowStatFs.registerStats(app.getExternalFilesDir(null), 1000, 400, 250);
        // For the card, 2000 blocks give 8,192,000 bytes, shown as 8.19 MB, and 2000 − 1000 used
        // blocks give 4,096,000 bytes, shown as 4.10 MB.
        ShadowStatFs.registerStats(new File(external.getParentFile(), "card"), 2000, 1000, 1000);

        ChooseStorageActivity screen = openStorage();
        assertEquals("3.07 MB used of 4.10 MB", ((TextView) screen.findViewById(R.id.tv_phone_space)).getText().toString());
        assertEquals("4.10 MB used of 8.19 MB", ((TextView) screen.findViewById(R.id.tv_sdcard_space)).getText().toString());

        // Tapping the phone row opens a folder picker at external storage, where the former
        // download folder is listed alongside the folders created above.
        click(screen.findViewById(R.id.rl_phone));
        Dialog dialog = ShadowDialog.getLatestDialog();
        ListView list = find(dialog.getWindow().getDecorView(), ListView.class);
        // Folders only, hidden ones left out, ".." first.
        assertEquals(Arrays.asList("..", former.getName(), "Movies", "Music"), rows(list));
        // Entering Movies lists only ".." and its subfolder Clips, and ".." then returns to the
        // listing shown before.
        tap(list, "Movies");
        assertEquals(Arrays.asList("..", "Clips"), rows(list));
        tap(list, "..");
        assertEquals(Arrays.asList("..", former.getName(), "Movies", "Music"), rows(list));
        tap(list, "Movies");
        // Confirming while inside Movies takes Movies as the new folder.
        click(((android.support.v7.app.AlertDialog) dialog).getButton(DialogInterface.BUTTON_POSITIVE));

        // The chosen folder becomes the download directory, the previous one is kept as the old
        // path, the video paths hold just the new folder, and the screen finishes with RESULT_OK
        // and the folder as FILE_PATH.
        assertEquals(movies.getAbsolutePath(), AppPreferences.getDownloadDir(app));
        assertEquals(former.getAbsolutePath(), AppPreferences.getOldPath(app));
        assertEquals(Collections.singletonList(movies.getAbsolutePath()), AppPreferences.getVideosPaths(app));
        assertTrue(screen.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(screen).getResultCode());
        assertEquals(movies.getAbsolutePath(), shadowOf(screen).getResultIntent().getStringExtra("FILE_PATH"));
    }

    @Test
    public void cardWarningConfirmsOrCancels() {
        // The card folder is created on disk here, whereas storageScreenRules passes a card path
        // that does not exist.
        File card = new File(Environment.getExternalStorageDirectory().getParentFile(), "card");
        assertTrue(card.mkdirs());
        String former = AppPreferences.getDownloadDir(app);
        ChooseStorageActivity screen = storage(app.getExternalFilesDir(null).getPath(), card.getPath());

        click(screen.findViewById(R.id.rl_sdcard));
        AlertDialog warning = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(warning.isShowing());
        // Cancel closes the warning and changes nothing: the screen stays open, the download
        // directory is unchanged and no video paths are saved.
        click(warning.findViewById(R.id.tv_cancel));
        assertFalse(warning.isShowing());
        assertFalse(screen.isFinishing());
        assertEquals(former, AppPreferences.getDownloadDir(app));
        assertNull(AppPreferences.getVideosPaths(app));

        click(screen.findViewById(R.id.rl_sdcard));
        warning = ShadowAlertDialog.getLatestAlertDialog();
        // Confirm makes the card path the download directory, keeps the former one as the old
        // path, and finishes with the card path as FILE_PATH.
        click(warning.findViewById(R.id.tv_confirm));
        assertFalse(warning.isShowing());
        assertEquals(card.getPath(), AppPreferences.getDownloadDir(app));
        assertEquals(former, AppPreferences.getOldPath(app));
        assertEquals(Collections.singletonList(card.getPath()), AppPreferences.getVideosPaths(app));
        assertEquals(card.getPath(), shadowOf(screen).getResultIntent().getStringExtra("FILE_PATH"));
        assertTrue(screen.isFinishing());
    }

    @Test
    public void storageScreenRules() {
        // Robolectric's context has one storage volume: the screen opened from the menu closes.
        assertTrue(openStorage().isFinishing());

        // A missing card folder is not taken: null goes back and the download folder stays as it was.
        String former = AppPreferences.getDownloadDir(app);
        // The card path passed here is never created on disk.
        ChooseStorageActivity screen = storage(app.getExternalFilesDir(null).getPath(), "/missing/card");
        click(screen.findViewById(R.id.rl_sdcard));
        click(ShadowAlertDialog.getLatestAlertDialog().findViewById(R.id.tv_confirm));
        assertTrue(screen.isFinishing());
        assertNull(shadowOf(screen).getResultIntent().getStringExtra("FILE_PATH"));
        assertEquals(former, AppPreferences.getDownloadDir(app));
    }

    @Test
    public void tutorialPagesAndCloses() {
        HomeActivity home = home();
        shadowOf(home).clickMenuItem(R.id.action_how_to);
        idle();
        // The tutorial is a platform DialogFragment, so it is looked up through
        // getFragmentManager, not the support manager, under the tag how_to_download.
        DialogFragment tutorial = (DialogFragment) home.getFragmentManager().findFragmentByTag("how_to_download");
        View root = tutorial.getView();
        ViewPager pager = root.findViewById(R.id.view_pager);
        Button next = root.findViewById(R.id.btnNext);
        Button previous = root.findViewById(R.id.btnPrevious);
        // The pager has four pages; on the first, the text is tutorial_1 and Previous is GONE.
        assertEquals(4, pager.getAdapter().getCount());
        assertEquals(app.getString(R.string.tutorial_1), ((TextView) pager.findViewById(R.id.tv_tutorial)).getText().toString());
        assertEquals(View.GONE, previous.getVisibility());

        click(next);
        assertEquals(1, pager.getCurrentItem());
        assertEquals(View.VISIBLE, previous.getVisibility());
        click(previous);
        assertEquals(0, pager.getCurrentItem());
        assertEquals(View.GONE, previous.getVisibility());

        // Three more Next clicks reach the last page, index 3, where the Next button reads got_it,
        // and one more click dismisses the dialog.
        click(next);
        click(next);
        click(next);
        assertEquals(3, pager.getCurrentItem());
        assertEquals(app.getString(R.string.got_it), next.getText().toString());
        click(next);
        assertFalse(tutorial.isAdded());

        // Opening the tutorial again gives a new fragment under the same tag, which the close icon
        // also dismisses.
        shadowOf(home).clickMenuItem(R.id.action_how_to);
        idle();
        tutorial = (DialogFragment) home.getFragmentManager().findFragmentByTag("how_to_download");
        click(tutorial.getView().findViewById(R.id.iv_close));
        assertFalse(tutorial.isAdded());
    }
}
