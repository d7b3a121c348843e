/*
 * Tests the video cutting screen end to end under Robolectric, using real ffmpeg and ffprobe
 * processes. setUp writes a genuine three-second 160x120 clip into a temporary download folder
 * with ffmpeg. It registers the clip's metadata by path, so the app reads it as a 3000 ms video.
 * Tests open VideoCutter either through the list's row menu or directly with an intent holding a
 * VideoDetail, move the two seek bars, press cut and answer the name dialog. They then wait in
 * real time for success or failure. The list, dialog and looper helpers come from VideosTest.
 */
package com.pelvalix.videodownloader;

import android.app.Activity;
import android.app.Application;
import android.content.DialogInterface;
import android.content.Intent;
import android.support.v7.app.AlertDialog;
import android.widget.SeekBar;
import android.widget.TextView;

import com.pelvalix.videodownloader.activities.HomeActivity;
import com.pelvalix.videodownloader.activities.VideoCutter;
import com.pelvalix.videodownloader.model.objectclass.VideoDetail;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.concurrent.TimeUnit;

import unnamed.AppPreferences;

import static com.pelvalix.videodownloader.VideosTest.clickButton;
import static com.pelvalix.videodownloader.VideosTest.names;
import static com.pelvalix.videodownloader.VideosTest.rowMenu;
import static com.pelvalix.videodownloader.VideosTest.showVideos;
import static com.pelvalix.videodownloader.VideosTest.submitName;
import static com.pelvalix.videodownloader.VideosTest.waitFor;
import static com.pelvalix.videodownloader.VideosTest.waitForList;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * VideoCutter, opened from the videos list, cutting with Debian's ffmpeg behind the FFmpeg stand-in.
 */
@RunWith(RobolectricTestRunner.class)
public class VideoCutterTest {

    /**
     * A fresh folder for each test, deleted afterwards, so an x_cut.mp4 left by one test cannot
     * reach another.
     */
    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    private Application app;
    private File dir;
    private File video;

    @Before
    public void setUp() throws Exception {
        app = RuntimeEnvironment.getApplication();
        dir = tmp.newFolder("videos");
        // The videos list reads this folder, as the first test shows by finding x_cut there after
        // the cut.
        AppPreferences.setDownloadDir(app, dir.getPath());
        video = new File(dir, "x.mp4");
        // The lavfi testsrc source makes 3 s at 10 fps, that is 30 frames; -v error limits the
        // output to errors, so a failure message from run is short.
        run("ffmpeg", "-v", "error", "-f", "lavfi", "-i", "testsrc=duration=3:size=160x120:rate=10",
                "-pix_fmt", "yuv420p", video.getPath());
        // The shadow retriever never reads file contents, so the 3000 ms duration must be
        // registered by path; this is where the end bar's starting value of 3000 comes from.
        VideosTest.metadata(video, 3000);
    }

    @Test
    public void cutsOneSecondIntoNewFileThatTheListShows() throws Exception {
        HomeActivity home = showVideos();
        rowMenu(home, "x", R.id.action_cut);
        // The intent the row menu started is reused twice: once to build the cutter with the
        // VideoDetail the list put in, and once to hand the result back to home.
        Intent intent = shadowOf(home).getNextStartedActivity();
        VideoCutter cutter = Robolectric.buildActivity(VideoCutter.class, intent).setup().get();

        SeekBar start = cutter.findViewById(R.id.sb_start);
        SeekBar end = cutter.findViewById(R.id.sb_end);
        // The end bar starts at the full length in milliseconds, so bar progress is in ms.
        assertEquals(3000, end.getProgress());
        start.setProgress(1000);
        end.setProgress(2000);
        // 1000 ms is shown as mm:ss, giving 00:01.
        assertEquals("00:01", ((TextView) cutter.findViewById(R.id.tv_start)).getText().toString());
        assertEquals("00:02", ((TextView) cutter.findViewById(R.id.tv_end)).getText().toString());

        // Cut opens a name dialog; pressing OK keeps its default name, which the check below
        // expects to be x_cut.mp4.
        cutter.findViewById(R.id.btn_cut).performClick();
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        clickButton(dialog, DialogInterface.BUTTON_POSITIVE);
        // A finishing activity is the success signal; up to 60 s of real time is allowed for the
        // cut.
        waitFor(cutter::isFinishing, 60);
        assertEquals(app.getString(R.string.cut_success), ShadowToast.getTextOfLatestToast());
        assertEquals(Activity.RESULT_OK, shadowOf(cutter).getResultCode());

        File cut = new File(dir, "x_cut.mp4");
        // format=duration with csv=p=0 makes ffprobe print only the bare container duration in
        // seconds; trim drops the trailing newline.
        double seconds = Double.parseDouble(run("ffprobe", "-v", "error", "-show_entries", "format=duration",
                "-of", "csv=p=0", cut.getPath()).trim());
        // The 1000 to 2000 ms selection must give a file of 0.8 to 1.2 s.
        assertEquals(1.0, seconds, 0.2);

        // Robolectric does not route activity results by itself; passing RESULT_OK to home makes
        // it reload, after which the new file shows as a row.
        shadowOf(home).receiveResult(intent, Activity.RESULT_OK, null);
        waitForList(home);
        assertTrue(names(home).contains("x_cut"));
    }

    @Test
    public void existingNameIsRefused() throws Exception {
        // The name the cutter would write already exists, so submitting "x_cut" must collide.
        Files.copy(video.toPath(), new File(dir, "x_cut.mp4").toPath());
        // Arguments are id -1, title, path, 160x120 and 3000 ms; opening directly skips the list.
        VideoCutter cutter = open(new VideoDetail(-1, "x", video.getPath(), 160, 120, 3000));
        cutter.findViewById(R.id.btn_cut).performClick();
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        // The error appears on the input layout while the dialog stays open and the cutter keeps
        // running, so another name can be tried.
        assertEquals(app.getString(R.string.msg_file_already_exists), submitName(dialog, "x_cut"));
        assertTrue(dialog.isShowing());
        assertFalse(cutter.isFinishing());
    }

    @Test
    public void ffmpegFailureShowsFailureToastAndStays() throws Exception {
        File bad = new File(dir, "bad.mp4");
        try (FileOutputStream out = new FileOutputStream(bad)) {
            // ASCII text that is not a video makes ffmpeg fail; the VideoDetail below carries its
            // own 3000 ms duration, so no metadata is registered.
            out.write("not a video".getBytes(StandardCharsets.US_ASCII));
        }
        VideoCutter cutter = open(new VideoDetail(-1, "bad", bad.getPath(), 160, 120, 3000));
        cutter.findViewById(R.id.btn_cut).performClick();
        clickButton((AlertDialog) ShadowDialog.getLatestDialog(), DialogInterface.BUTTON_POSITIVE);
        String failed = app.getString(R.string.cut_failed);
        // Waits on the toast text rather than on finishing, because a failure leaves the activity
        // open.
        waitFor(() -> failed.equals(ShadowToast.getTextOfLatestToast()), 60);
        assertFalse(cutter.isFinishing());
    }

    @Test
    public void startAndEndBarsCannotCross() {
        VideoCutter cutter = open(new VideoDetail(-1, "x", video.getPath(), 160, 120, 3000));
        SeekBar start = cutter.findViewById(R.id.sb_start);
        SeekBar end = cutter.findViewById(R.id.sb_end);
        // Start dragged past end (2500 over 1500) is held at 1500; end dragged below start (500
        // under 1000) is raised to 1000, which shows as 00:01.
        end.setProgress(1500);
        start.setProgress(2500);
        assertEquals(1500, start.getProgress());
        start.setProgress(1000);
        end.setProgress(500);
        assertEquals(1000, end.getProgress());
        assertEquals("00:01", ((TextView) cutter.findViewById(R.id.tv_end)).getText().toString());
    }

    private VideoCutter open(VideoDetail detail) {
        // The extra key matches the one the list's cut intent uses, as VideosTest checks.
        Intent intent = new Intent(app, VideoCutter.class).putExtra("extra_video_detail", detail);
        return Robolectric.buildActivity(VideoCutter.class, intent).setup().get();
    }

    private static String run(String... command) throws Exception {
        // Merging stderr into stdout means one stream carries all output, so error text ends up in
        // the assertion message.
        Process process = new ProcessBuilder(command).redirectErrorStream(true).start();
        // Closing stdin means a tool that reads input gets end of file instead of waiting.
        process.getOutputStream().close();
        String output = new String(process.getInputStream().readAllBytes(), StandardCharsets.UTF_8);
        assertTrue("timed out: " + command[0], process.waitFor(60, TimeUnit.SECONDS));
        // On a nonzero exit, the tool's combined output becomes the failure message.
        assertEquals(output, 0, process.exitValue());
        return output;
    }
}
