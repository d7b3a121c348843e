/*
 * Robolectric tests, run with native graphics, that drive list and view parts directly and check
 * what they display and report. Each test builds a plain or Home activity, attaches the part,
 * measures and lays it out at 480 by 800 pixels, then reads child views, clicks them and checks
 * what the listeners or fields recorded. NamesFragment is a minimal BaseFragment subclass whose
 * adapter serves three fixed names. Because the data is known, the column, grid, card and reattach
 * cases can compare layout managers, decorations, insets and click positions against it. Tests
 * that depend on posted work, such as ad loading and image decoding, drain the main looper with
 * idle before asserting.
 */
package com.pelvalix.videodownloader;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Rect;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.os.Looper;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.pelvalix.videodownloader.activities.HomeActivity;
import com.pelvalix.videodownloader.adapter.VideoAdapter;
import com.pelvalix.videodownloader.fragments.BaseFragment;
import com.pelvalix.videodownloader.model.objectclass.VideoItem;
import com.pelvalix.videodownloader.view.customview.BetterViewAnimator;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import unnamed.AdManager;
import unnamed.CardInsetsDecoration;
import unnamed.GridDividerDecoration;
import unnamed.ImageLoader;
import unnamed.ItemAdapter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

/**
 * The parts no screen shows yet: VideoAdapter, BaseFragment with its decorations,
 * BetterViewAnimator, the native ad container and ImageLoader.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class PartsTest {

    /** A list screen of three names, counting its loads and noting its item clicks. */
    public static class NamesFragment extends BaseFragment<RecyclerView.ViewHolder, String> {
        /**
         * Each click is stored as position, a space, then the item, e.g. "1 b" for the second row,
         * so one string checks both the index and the item the base class passed.
         */
        final List<String> clicks = new ArrayList<>();
        /**
         * Counts loadData calls; the reattach test expects it to stay at 1 after the fragment's
         * view is rebuilt.
         */
        int loads;

        /**
         * Sets the base class's spanCount and useLinearLayout before the fragment is added, since
         * show reads the resulting layout manager right after commitNow; returning this lets it
         * chain onto the constructor.
         */
        NamesFragment with(int columns, boolean linear) {
            spanCount = columns;
            useLinearLayout = linear;
            return this;
        }

        @Override
        protected void loadData() {
            // Every call replaces the items with the same three names, so the row count stays at 3
            // however many loads happen.
            loads++;
            adapter.setItems(Arrays.asList("a", "b", "c"));
        }

        @Override
        protected ItemAdapter<RecyclerView.ViewHolder, String> createAdapter() {
            // Each row is a bare TextView with no layout file; binding sets its text and calls
            // bindItemClick, which is what routes a click on the row into onItemClick below.
            return new ItemAdapter<RecyclerView.ViewHolder, String>() {
                @Override
                public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
                    return new RecyclerView.ViewHolder(new TextView(parent.getContext())) {
                    };
                }

                @Override
                public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
                    ((TextView) holder.itemView).setText(getItem(position));
                    bindItemClick(holder, getItem(position));
                }
            };
        }

        @Override
        protected void onItemClick(View view, String item, int position) {
            clicks.add(position + " " + item);
        }
    }

    /**
     * Creates, starts and resumes a plain AppCompatActivity, used either as a host for fragments
     * or as a context for standalone views.
     */
    private static AppCompatActivity activity() {
        return Robolectric.buildActivity(AppCompatActivity.class).setup().get();
    }

    private static void idle() {
        // Runs every task queued on the paused main looper, so posted callbacks take effect before
        // the assertions that follow.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static void layout(View view) {
        // Exact 480 by 800 specs give the view a fixed size; a RecyclerView creates no child views
        // until it is measured and laid out, so getChildAt would return null without this.
        view.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        view.layout(0, 0, 480, 800);
    }

    private static RecyclerView show(AppCompatActivity host, NamesFragment fragment) {
        // commitNow attaches the fragment synchronously into the content frame, so its view
        // already exists when the list is looked up.
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        RecyclerView list = fragment.getView().findViewById(R.id.list);
        layout(list);
        return list;
    }

    /**
     * Asks the layout manager for the sum of all decoration offsets on the first child, written
     * into the Rect as left, top, right and bottom.
     */
    private static Rect insets(RecyclerView list) {
        Rect insets = new Rect();
        list.getLayoutManager().calculateItemDecorationsForChild(list.getChildAt(0), insets);
        return insets;
    }

    @Test
    public void videoAdapterShowsHeadersAndVideos() {
        AppCompatActivity activity = activity();
        // Strings act as section headers and VideoItem objects as video rows, so these four items
        // give four children: headers at positions 0 and 3, videos at 1 and 2.
        List<Object> items = Arrays.asList("Today", new VideoItem(7, "first.mp4", "/v/first.mp4"),
                new VideoItem(9, "second.mp4", "/v/second.mp4"), "Yesterday");
        VideoAdapter adapter = new VideoAdapter(activity, items);
        List<String> videoClicks = new ArrayList<>();
        List<Integer> moreClicks = new ArrayList<>();
        adapter.setVideoClickListener((id, path) -> videoClicks.add(id + " " + path));
        adapter.setOnMoreClickListener((position, v) -> moreClicks.add(position));
        RecyclerView list = new RecyclerView(activity);
        list.setLayoutManager(new LinearLayoutManager(activity));
        list.setAdapter(adapter);
        layout(list);

        assertEquals(4, list.getChildCount());
        assertEquals("Today", ((TextView) list.getChildAt(0)).getText().toString());
        assertEquals("Yesterday", ((TextView) list.getChildAt(3)).getText().toString());
        assertEquals("second.mp4", ((TextView) list.getChildAt(2).findViewById(R.id.txt_name)).getText().toString());

        // Clicking the thumbnail on row 2 reports that video's id and path, 9 and /v/second.mp4,
        // while clicking the more icon on row 1 reports the adapter position 1, not a video id.
        list.getChildAt(2).findViewById(R.id.iv_video).performClick();
        list.getChildAt(1).findViewById(R.id.iv_more).performClick();
        assertEquals(Collections.singletonList("9 /v/second.mp4"), videoClicks);
        assertEquals(Collections.singletonList(1), moreClicks);
    }

    @Test
    public void baseFragmentListsInColumnOrGrid() {
        AppCompatActivity activity = activity();
        NamesFragment column = new NamesFragment();
        RecyclerView list = show(activity, column);
        // With the default settings the fragment uses a vertical linear list with a divider, and
        // the second row's top lying below the first's shows the rows are stacked.
        assertFalse(list.getLayoutManager() instanceof GridLayoutManager);
        assertTrue(list.getItemDecorationAt(0) instanceof DividerItemDecoration);
        assertEquals(3, list.getChildCount());
        assertTrue(list.getChildAt(1).getTop() > list.getChildAt(0).getTop());
        list.getChildAt(1).performClick();
        assertEquals(Collections.singletonList("1 b"), column.clicks);

        // With three columns and three items, all of them fit on one grid row, so the tops are
        // equal and the left edges increase.
        RecyclerView grid = show(activity(), new NamesFragment().with(3, false));
        assertEquals(3, ((GridLayoutManager) grid.getLayoutManager()).getSpanCount());
        assertTrue(grid.getItemDecorationAt(0) instanceof GridDividerDecoration);
        assertEquals(grid.getChildAt(0).getTop(), grid.getChildAt(2).getTop());
        assertTrue(grid.getChildAt(2).getLeft() > grid.getChildAt(1).getLeft());
    }

    @Test
    public void viewAnimatorShowsChildById() {
        // HomeActivity inflates the real animator; pressing the downloads button displays the
        // child with id downloads_scroll and hides browser_container as GONE.
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        BetterViewAnimator animator = home.findViewById(R.id.view_animator);
        home.findViewById(R.id.btn_downloads).performClick();
        assertEquals(R.id.downloads_scroll, animator.getDisplayedChildId());
        assertEquals(View.VISIBLE, home.findViewById(R.id.downloads_scroll).getVisibility());
        assertEquals(View.GONE, home.findViewById(R.id.browser_container).getVisibility());

        // An id that is not one of the animator's children throws with the id's resource entry
        // name in the message and leaves the displayed child unchanged.
        IllegalArgumentException e = assertThrows(IllegalArgumentException.class,
                () -> animator.setDisplayedChildId(R.id.txt_tab));
        assertEquals("No view with ID txt_tab", e.getMessage());
        assertEquals(R.id.downloads_scroll, animator.getDisplayedChildId());
    }

    @Test
    public void nativeAdContainerStaysHiddenWithoutAd() {
        AppCompatActivity activity = activity();
        FrameLayout container = new FrameLayout(activity);
        // The callback fails the test if it is ever reached; after idling, the container must
        // still be GONE and have no children.
        AdManager.loadNativeAd(activity, container, (ad, view) -> fail("no ad loads"));
        idle();
        assertEquals(View.GONE, container.getVisibility());
        assertEquals(0, container.getChildCount());
    }

    @Test
    public void imageLoaderShowsLocalImage() throws Exception {
        AppCompatActivity activity = activity();
        // An 8 by 6 solid red PNG written to the cache directory gives a known size and colour to
        // compare against after decoding.
        File file = new File(activity.getCacheDir(), "red.png");
        Bitmap source = Bitmap.createBitmap(8, 6, Bitmap.Config.ARGB_8888);
        source.eraseColor(Color.RED);
        try (FileOutputStream out = new FileOutputStream(file)) {
            assertTrue(source.compress(Bitmap.CompressFormat.PNG, 100, out));
        }
        ImageView view = new ImageView(activity);
        // Laying the view out at the image's own size gives the loader a target equal to the
        // source, so the assertions can expect 8 by 6.
        view.layout(0, 0, 8, 6);

        ImageLoader.with(activity).load(file).into(view);
        // Glide decodes on its own threads and posts the result to the main looper.
        long end = System.currentTimeMillis() + 10000;
        // The loop gives up after ten seconds; if no drawable has arrived by then, getDrawable
        // stays null and the cast on the next line throws, failing the test.
        while (view.getDrawable() == null && System.currentTimeMillis() < end) {
            idle();
            Thread.sleep(10);
        }
        Bitmap shown = ((BitmapDrawable) view.getDrawable()).getBitmap();
        assertEquals(8, shown.getWidth());
        assertEquals(6, shown.getHeight());
        // Pixel (4, 3) lies in the middle of the 8 by 6 image.
        assertEquals(Color.RED, shown.getPixel(4, 3));
    }

    @Test
    public void baseFragmentLayoutFlagsAndRetainedAdapter() {
        NamesFragment forced = new NamesFragment().with(2, false);
        Bundle args = new Bundle();
        args.putBoolean("ARG_FORCE_GRID", true);
        // The arguments must be set before the fragment is added; here ARG_FORCE_GRID is combined
        // with a spanCount of 2.
        forced.setArguments(args);
        RecyclerView grid = show(activity(), forced);
        // A forced grid has one column more than spanCount; grid cells are inset on every side.
        assertEquals(3, ((GridLayoutManager) grid.getLayoutManager()).getSpanCount());
        assertEquals(new Rect(4, 4, 4, 4), insets(grid));

        AppCompatActivity activity = activity();
        // spanCount 1 with useLinearLayout true gives a linear list decorated with
        // CardInsetsDecoration, which insets each card by 8 on all four sides.
        NamesFragment cards = new NamesFragment().with(1, true);
        RecyclerView list = show(activity, cards);
        assertFalse(list.getLayoutManager() instanceof GridLayoutManager);
        assertTrue(list.getItemDecorationAt(0) instanceof CardInsetsDecoration);
        assertEquals(new Rect(8, 8, 8, 8), insets(list));

        // A new view reuses the retained adapter without loading again, and clicks still arrive.
        activity.getSupportFragmentManager().beginTransaction().detach(cards).commitNow();
        // Detaching destroyed the fragment's view but kept the same instance, so its counters
        // carry over, and attaching creates a fresh view that must be looked up and laid out
        // again.
        activity.getSupportFragmentManager().beginTransaction().attach(cards).commitNow();
        list = cards.getView().findViewById(R.id.list);
        layout(list);
        assertEquals(1, cards.loads);
        assertEquals(3, list.getChildCount());
        list.getChildAt(2).performClick();
        assertEquals(Collections.singletonList("2 c"), cards.clicks);
    }
}
