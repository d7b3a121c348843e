/*
 * Robolectric test of the launch path: it resolves the package's launch intent, starts
 * HomeActivity with it, and checks the tab counter and the URL the WebView last loaded. On the
 * first start the counter shows one tab and the WebView loads the stored home page. After a tab is
 * added to TabDatabase, a second start shows two tabs and loads the newest tab's URL. saveScreen
 * draws the window's decor view into a bitmap, writes it to target/start-screen.png, and prints
 * the file path and every visible non-empty text that collectTexts finds.
 */
package com.pelvalix.videodownloader;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.TextView;

import com.pelvalix.videodownloader.activities.HomeActivity;
import com.pelvalix.videodownloader.application.MyApplication;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;

import unnamed.AppPreferences;
import unnamed.Tab;
import unnamed.TabDatabase;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The start: the launcher intent opens HomeActivity on the stored tab. Also the README's start
 * command, which saves the screen as a PNG and prints its path and texts.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartTest {

    @Test
    public void launcherOpensHomeOnNewestTab() throws Exception {
        MyApplication app = (MyApplication) RuntimeEnvironment.getApplication();
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        // The manifest's launcher entry must resolve to HomeActivity, so the starts below go
        // through the same entry point a user taps.
        assertEquals(HomeActivity.class.getName(), launch.getComponent().getClassName());

        HomeActivity home = Robolectric.buildActivity(HomeActivity.class, launch).setup().get();
        assertEquals("1", home.txtTab.getText().toString());
        assertEquals(AppPreferences.getHomePage(app), shadowOf((WebView) home.findViewById(R.id.webView)).getLastLoadedUrl());
        saveScreen(home);

        // The tab is written to the database between two starts, so the second activity must read
        // the tabs when it is created: the count goes from 1 to 2 and the newest URL is loaded.
        new TabDatabase(app).addTab(new Tab("http://127.0.0.1/newest", "newest"));
        HomeActivity again = Robolectric.buildActivity(HomeActivity.class, launch).setup().get();
        assertEquals("2", again.txtTab.getText().toString());
        assertEquals("http://127.0.0.1/newest", shadowOf((WebView) again.findViewById(R.id.webView)).getLastLoadedUrl());
    }

    private static void saveScreen(HomeActivity home) throws Exception {
        View root = home.getWindow().getDecorView();
        // The bitmap takes the decor view's size after setup has laid it out, and draw then paints
        // the whole view tree onto it.
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        // A relative path, resolved against the working directory the tests run in.
        File png = new File("target/start-screen.png");
        try (FileOutputStream out = new FileOutputStream(png)) {
            assertTrue(bitmap.compress(Bitmap.CompressFormat.PNG, 100, out));
        }
        System.out.println("Screen saved to " + png.getAbsolutePath());
        StringBuilder texts = new StringBuilder();
        collectTexts(root, texts);
        System.out.println("Texts on screen:" + texts);
    }

    private static void collectTexts(View view, StringBuilder texts) {
        // A view that is not VISIBLE is skipped together with its whole subtree, so hidden screens
        // add no text; each text that is found goes on its own indented line.
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            texts.append("\n  ").append(((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collectTexts(((ViewGroup) view).getChildAt(i), texts);
            }
        }
    }
}
