/*
 * Robolectric tests that drive HomeActivity the way a user would and check what becomes visible.
 * They type into mUrlView, call the WebView's client callbacks by hand, click menu items, use the
 * tab list and BookmarksActivity, and probe request interception and extra headers. Before each
 * test the home page preference is set, and start then builds the activity and records its first
 * load in the shadow history. openPage replays what a page load triggers: loadUrl, a history
 * entry, onPageStarted and onReceivedTitle. Stored tabs and bookmarks are read back through
 * TabDatabase and SuggestionBookmarkDatabase opened on the same application.
 */
package com.pelvalix.videodownloader;

import android.app.Application;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.pelvalix.videodownloader.activities.BookmarksActivity;
import com.pelvalix.videodownloader.activities.HomeActivity;
import com.pelvalix.videodownloader.view.customview.BetterViewAnimator;
import com.pelvalix.videodownloader.view.customview.PrivateWebView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Proxy;
import java.util.List;

import unnamed.AppPreferences;
import unnamed.Bookmark;
import unnamed.SuggestionBookmarkDatabase;
import unnamed.Tab;
import unnamed.TabDatabase;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The browser's jobs, each through HomeActivity: address bar, page events and menu, tabs,
 * bookmarks, ad blocking, privacy headers.
 */
@RunWith(RobolectricTestRunner.class)
public class BrowserTest {

    // Tab rows fetch "http://<host>/favicon.ico", so the home page stays on this machine.
    private static final String HOME = "http://127.0.0.1/home";
    /**
     * A second local address, distinct from HOME, so that each test can tell which of the two
     * pages was loaded last.
     */
    private static final String PAGE = "http://127.0.0.1/page";

    /**
     * The application shared by the test and the activity, so the stores and preferences opened
     * here are the ones the activity uses.
     */
    private final Application app = RuntimeEnvironment.getApplication();
    private HomeActivity home;
    private PrivateWebView webView;

    @Before
    public void setHomePage() {
        // commit writes synchronously, so the activity built later in start already reads HOME as
        // its home page.
        PreferenceManager.getDefaultSharedPreferences(app).edit().putString("prefs_default_web_page", HOME).commit();
    }

    private void start() {
        // setup takes the activity through create, start and resume, so by the time it returns the
        // WebView has already been told to load its first URL.
        home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        webView = home.findViewById(R.id.webView);
        // Puts that first URL into the shadow's back/forward history, as a real WebView would
        // after loading it.
        shadowOf(webView).pushEntryToHistory(lastLoaded());
    }

    private String lastLoaded() {
        // The shadow records each loadUrl call; this is the most recent address, whether it came
        // from the test or from the activity.
        return shadowOf(webView).getLastLoadedUrl();
    }

    private void type(String text) {
        // setText alone does not navigate; the editor action with IME_ACTION_GO runs the
        // activity's handler for the address bar.
        home.mUrlView.setText(text);
        home.mUrlView.onEditorAction(EditorInfo.IME_ACTION_GO);
    }

    /** What the page does when it loads: the WebView's own callbacks. */
    private void openPage(String url, String title) {
        // Robolectric's WebView loads no page, so the callbacks are called directly in the order a
        // real load gives them: started first, then titled.
        webView.loadUrl(url);
        shadowOf(webView).pushEntryToHistory(url);
        shadowOf(webView).getWebViewClient().onPageStarted(webView, url, null);
        shadowOf(webView).getWebChromeClient().onReceivedTitle(webView, title);
    }

    private static String sharedText(ShadowActivity activity) {
        // The share arrives as an ACTION_CHOOSER intent that wraps the intent carrying EXTRA_TEXT;
        // getNextStartedActivity also removes it from the shadow's queue.
        Intent chooser = activity.getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        return ((Intent) chooser.getParcelableExtra(Intent.EXTRA_INTENT)).getStringExtra(Intent.EXTRA_TEXT);
    }

    private static View row(RecyclerView list, int position) {
        // A RecyclerView creates no view holders until it is laid out, so it is measured and laid
        // out at 480x800 first; a position outside that area would give a null holder.
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 480, 800);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    @Test
    public void addressBarLoadsAddressesSearchesAndSuggests() {
        start();
        // Text that is not an address goes to the search URL, form-encoded so that spaces become +
        // and & becomes %26, and the query is then saved as a suggestion.
        type("funny videos & more");
        assertEquals(AppPreferences.getSearchUrl(app) + "funny+videos+%26+more", lastLoaded());
        assertTrue(new SuggestionBookmarkDatabase(app).hasSuggestion("funny videos & more"));

        type(" 127.0.0.1:8080/page ");
        assertEquals("http://127.0.0.1:8080/page", lastLoaded());
        type("https://127.0.0.1/secure");
        assertEquals("https://127.0.0.1/secure", lastLoaded());
        // Empty input loads nothing, so the last loaded URL stays the https one.
        type("");
        assertEquals("https://127.0.0.1/secure", lastLoaded());

        // Typing "video" filters the dropdown down to the one stored suggestion that contains it.
        home.mUrlView.setText("video");
        assertEquals(1, home.mUrlView.getAdapter().getCount());
        assertEquals("funny videos & more", home.mUrlView.getAdapter().getItem(0));
    }

    @Test
    public void pageEventsReachProgressAddressBarTabAndMenu() {
        start();
        WebChromeClient chrome = shadowOf(webView).getWebChromeClient();
        ProgressBar progress = home.findViewById(R.id.progressBar);
        // Any progress below 100 shows the bar at that value; 100 hides it with INVISIBLE rather
        // than GONE.
        chrome.onProgressChanged(webView, 40);
        assertEquals(40, progress.getProgress());
        assertEquals(View.VISIBLE, progress.getVisibility());
        chrome.onProgressChanged(webView, 100);
        assertEquals(View.INVISIBLE, progress.getVisibility());

        // onPageStarted puts the URL into the address bar, and the received title reaches the
        // stored row of the only tab.
        openPage(PAGE, "A page");
        assertEquals(PAGE, home.mUrlView.getText().toString());
        Tab stored = new TabDatabase(app).getTabs().get(0);
        assertEquals(PAGE, stored.getUrl());
        assertEquals("A page", stored.getTitle());

        Bitmap icon = Bitmap.createBitmap(16, 16, Bitmap.Config.ARGB_8888);
        // The page icon becomes the address bar's left compound drawable, holding the same Bitmap
        // instance.
        chrome.onReceivedIcon(webView, icon);
        assertEquals(icon, ((BitmapDrawable) home.mUrlView.getCompoundDrawables()[0]).getBitmap());

        ShadowActivity shadow = shadowOf(home);
        // Back, forward and refresh each call the WebView exactly once; share sends the URL of the
        // current page.
        shadow.clickMenuItem(R.id.action_back);
        assertEquals(1, shadowOf(webView).getGoBackInvocations());
        shadow.clickMenuItem(R.id.action_forward);
        assertEquals(1, shadowOf(webView).getGoForwardInvocations());
        shadow.clickMenuItem(R.id.action_refresh);
        assertEquals(1, shadowOf(webView).getReloadInvocations());
        shadow.clickMenuItem(R.id.action_share);
        assertEquals(PAGE, sharedText(shadow));
    }

    @Test
    public void tabsAreCountedListedOpenedAddedAndRemoved() {
        // A tab already stored before startup is reopened in place of the home page.
        new TabDatabase(app).addTab(new Tab(PAGE, "Stored"));
        start();
        assertEquals(PAGE, lastLoaded());

        // A new tab loads HOME and the counter shows two tabs.
        shadowOf(home).clickMenuItem(R.id.action_new_tab);
        assertEquals(HOME, lastLoaded());
        assertEquals("2", home.txtTab.getText().toString());
        openPage(HOME, "Home");
        List<Tab> tabs = new TabDatabase(app).getTabs();
        assertEquals(2, tabs.size());
        assertEquals("Stored", tabs.get(0).getTitle());
        assertEquals("Home", tabs.get(1).getTitle());

        // Clicking the counter switches the view animator to the tab list.
        home.txtTab.performClick();
        assertEquals(R.id.rv_tabs, ((BetterViewAnimator) home.findViewById(R.id.view_animator)).getDisplayedChildId());
        RecyclerView list = home.findViewById(R.id.rv_tabs);
        // The adapter holds one item more than there are tabs, and tab rows start at position 1.
        assertEquals(3, list.getAdapter().getItemCount());
        View first = row(list, 1);
        assertEquals("Stored", ((TextView) first.findViewById(R.id.txt_url)).getText().toString());
        assertNotNull(((ImageView) first.findViewById(R.id.iv_url)).getDrawable());
        // Clicking a tab row loads its URL and switches back to the browser container.
        first.performClick();
        assertEquals(PAGE, lastLoaded());
        assertEquals(R.id.browser_container, ((BetterViewAnimator) home.findViewById(R.id.view_animator)).getDisplayedChildId());

        // Removing the second tab deletes its row and brings the counter down to 1.
        row(list, 2).findViewById(R.id.iv_remove).performClick();
        assertEquals(1, new TabDatabase(app).getTabs().size());
        assertEquals("1", home.txtTab.getText().toString());
        // The last remaining tab cannot be removed: its row stays and the delete_tab toast is
        // shown.
        row(list, 1).findViewById(R.id.iv_remove).performClick();
        assertEquals(1, new TabDatabase(app).getTabs().size());
        assertEquals(app.getString(R.string.delete_tab), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void bookmarksAreAddedListedOpenedSharedAndRemoved() {
        start();
        openPage(PAGE, "A page");
        // action_bookmarks stores the current page as a bookmark; HOME is then added directly,
        // giving two rows.
        shadowOf(home).clickMenuItem(R.id.action_bookmarks);
        SuggestionBookmarkDatabase store = new SuggestionBookmarkDatabase(app);
        assertEquals(PAGE, store.getBookmarks().get(0).url);
        store.addBookmark(new Bookmark(HOME));

        shadowOf(home).clickMenuItem(R.id.action_show_bookmarks);
        // The bookmarks screen is started for a result; Robolectric does not launch it, so it is
        // built here from the recorded intent.
        ShadowActivity.IntentForResult request = shadowOf(home).getNextStartedActivityForResult();
        assertEquals(BookmarksActivity.class.getName(), request.intent.getComponent().getClassName());
        BookmarksActivity bookmarks = Robolectric.buildActivity(BookmarksActivity.class, request.intent).setup().get();
        RecyclerView list = bookmarks.findViewById(R.id.rv_bookmark);
        // Row 0 holds PAGE, the first bookmark, and its title_view shows the URL.
        assertEquals(PAGE, ((TextView) row(list, 0).findViewById(R.id.title_view)).getText().toString());

        // Share sends the bookmark's URL; remove then leaves one bookmark in both the store and
        // the adapter.
        pickFromOverflow(list, 0, 1);
        assertEquals(PAGE, sharedText(shadowOf(bookmarks)));
        pickFromOverflow(list, 0, 0);
        assertEquals(1, store.getBookmarks().size());
        assertEquals(1, list.getAdapter().getItemCount());

        // Clicking the remaining HOME row finishes the screen with a result, which is handed back
        // to HomeActivity by hand so that it loads HOME.
        row(list, 0).performClick();
        assertTrue(bookmarks.isFinishing());
        shadowOf(home).receiveResult(request.intent, shadowOf(bookmarks).getResultCode(), shadowOf(bookmarks).getResultIntent());
        assertEquals(HOME, lastLoaded());
        assertEquals("", home.mUrlView.getText().toString());
    }

    /** Opens a bookmark row's overflow menu and picks an item (0 remove, 1 share) from its list. */
    private static void pickFromOverflow(RecyclerView list, int position, int item) {
        row(list, position).findViewById(R.id.overflow_view).performClick();
        // The overflow is a popup window whose content is a ListView; performItemClick at index
        // item picks that entry.
        ListView menu = (ListView) shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        menu.performItemClick(null, item, item);
        // Runs whatever the click posted to the main looper before the caller asserts on it.
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void adHostsGetAnEmptyResponse() throws Exception {
        start();
        WebViewClient client = shadowOf(webView).getWebViewClient();
        WebResourceResponse response = null;
        // ad_list.txt is read on a thread of its own
        for (long end = System.currentTimeMillis() + 5000; response == null && System.currentTimeMillis() < end; Thread.sleep(10)) {
            // Returns null until the list has loaded; after that an ad host receives a response
            // whose body is empty, so the first read gives -1.
            response = client.shouldInterceptRequest(webView, request("http://ads.example.com/banner.js"));
        }
        assertEquals(-1, response.getData().read());
        // A page that is not an ad gets null, which leaves the WebView to fetch it normally.
        assertNull(client.shouldInterceptRequest(webView, request(PAGE)));
    }

    private static WebResourceRequest request(String url) {
        // Any method called on the proxy returns the parsed Uri, which is what getUrl needs to
        // give.
        return (WebResourceRequest) Proxy.newProxyInstance(WebResourceRequest.class.getClassLoader(),
                new Class<?>[]{WebResourceRequest.class}, (proxy, method, args) -> Uri.parse(url));
    }

    @Test
    public void privacyHeadersFollowThePreferences() {
        start();
        webView.loadUrl(PAGE);
        // With the default preferences, loadUrl adds DNT set to 1 and an X-Requested-With header.
        assertEquals("1", shadowOf(webView).getLastAdditionalHttpHeaders().get("DNT"));
        assertTrue(shadowOf(webView).getLastAdditionalHttpHeaders().containsKey("X-Requested-With"));

        PreferenceManager.getDefaultSharedPreferences(app).edit()
                .putBoolean("doNotTracks", false).putBoolean("removeIdentifyingHeader", false).commit();
        webView.loadUrl(PAGE);
        assertTrue(shadowOf(webView).getLastAdditionalHttpHeaders().isEmpty());
    }
}
