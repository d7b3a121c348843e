/*
 * Builds the main screen and routes between its parts. initViews makes sure the tab store holds at
 * least one tab, takes the newest as currentTab, wires the address bar and bottom buttons to
 * showScreen, and adds or recovers the browser and videos fragments. Typed text goes through
 * loadAddress to BrowserFragment, whose onUrlChanged and onIconReceived callbacks write the page
 * back into the current tab row and the address bar. The tab list reports clicks and removals
 * through TabActionListener, and download events from the EventBus add one DownloadView per URL to
 * the downloads list.
 */
package com.pelvalix.videodownloader.activities;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.view.ActionMode;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Patterns;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.inputmethod.EditorInfo;
import android.widget.ArrayAdapter;
import android.widget.AutoCompleteTextView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.pelvalix.videodownloader.R;
import com.pelvalix.videodownloader.adapter.TabsAdapter;
import com.pelvalix.videodownloader.application.MyApplication;
import com.pelvalix.videodownloader.fragments.BrowserFragment;
import com.pelvalix.videodownloader.fragments.HowToDownloadFragment;
import com.pelvalix.videodownloader.fragments.VideosFragment;
import com.pelvalix.videodownloader.view.customview.BetterViewAnimator;
import com.pelvalix.videodownloader.view.customview.DownloadView;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import unnamed.AppPreferences;
import unnamed.DownloadProcessEvent;
import unnamed.FileUtils;
import unnamed.PermissionRequest;
import unnamed.SearchSuggestion;
import unnamed.SettingsStore;
import unnamed.SuggestionBookmarkDatabase;
import unnamed.Tab;
import unnamed.TabDatabase;

/**
 * Launcher screen: the address bar and tab counter over the browser, the tab list, the videos and
 * the downloads, switched by the bottom bar.
 */
public class HomeActivity extends BaseActivity implements BrowserFragment.BrowserCallback, TabsAdapter.TabActionListener {

    /**
     * The address bar. After every edit its dropdown adapter is replaced with matching stored
     * searches, and onUrlChanged writes the loaded URL back with filtering turned off.
     */
    public AutoCompleteTextView mUrlView;
    /**
     * Shows the number of stored tabs, set by refreshTabs. Tapping it toggles between the tab list
     * and the browser.
     */
    public TextView txtTab;
    public TabsAdapter tabsAdapter;
    /**
     * The tab whose database row onUrlChanged updates. It is null after that tab is removed, until
     * the next onUrlChanged takes the last stored tab.
     */
    public Tab currentTab;
    public SettingsStore settingsStore;
    /**
     * Not assigned in this class. initViews registers on it after the component inject call, and
     * onDestroy unregisters.
     */
    public EventBus eventBus;

    private BetterViewAnimator viewAnimator;
    private LinearLayout downloadsList;
    private BrowserFragment browserFragment;
    private VideosFragment videosFragment;
    private TabDatabase tabDatabase;
    private SuggestionBookmarkDatabase suggestionStore;
    /**
     * The selection mode that VideosFragment started, reported through setActionMode. showScreen
     * finishes it so it does not stay open on another screen.
     */
    private ActionMode actionMode;
    /**
     * One row per download URL. A later event with a URL already present adds nothing, and entries
     * are not removed here.
     */
    private final Map<String, DownloadView> downloadViews = new HashMap<>();

    @Override
    protected void initViews(Bundle savedInstanceState) {
        // Fills this activity's injected members before the setup below uses them.
        MyApplication.getInstance().getAppComponent().inject(this);
        setSupportActionBar((Toolbar) findViewById(R.id.toolbar));
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        mUrlView = findViewById(R.id.url_view);
        txtTab = findViewById(R.id.txt_tab);
        viewAnimator = findViewById(R.id.view_animator);
        downloadsList = findViewById(R.id.downloads_list);
        tabDatabase = new TabDatabase(this);
        suggestionStore = new SuggestionBookmarkDatabase(this);

        // BrowserFragment opens the newest stored tab, so a first start stores the home page.
        List<Tab> tabs = tabDatabase.getTabs();
        if (tabs.isEmpty()) {
            tabDatabase.addTab(new Tab(AppPreferences.getHomePage(this), AppPreferences.getSearchEngine(this)));
            tabs = tabDatabase.getTabs();
        }
        // The last row from getTabs counts as the newest, and onUrlChanged uses the same rule.
        currentTab = tabs.get(tabs.size() - 1);

        tabsAdapter = new TabsAdapter(this);
        tabsAdapter.setListener(this);
        RecyclerView rvTabs = findViewById(R.id.rv_tabs);
        rvTabs.setLayoutManager(new LinearLayoutManager(this));
        rvTabs.setAdapter(tabsAdapter);
        refreshTabs();
        // From the tab list this goes back to the browser. From any other screen, videos and
        // downloads included, it opens the tab list.
        txtTab.setOnClickListener(v -> showScreen(viewAnimator.getDisplayedChildId() == R.id.rv_tabs ? R.id.browser_container : R.id.rv_tabs));

        setupUrlView();
        findViewById(R.id.btn_browser).setOnClickListener(v -> showScreen(R.id.browser_container));
        findViewById(R.id.btn_videos).setOnClickListener(v -> showScreen(R.id.videos_container));
        findViewById(R.id.btn_downloads).setOnClickListener(v -> showScreen(R.id.downloads_scroll));

        // On first creation both fragments are added with videos hidden, and commitNow attaches
        // them before the fields are used. After recreation the fragment manager has already
        // restored them, so they are looked up by container id, because adding them again would
        // create duplicates.
        if (savedInstanceState == null) {
            browserFragment = new BrowserFragment();
            videosFragment = VideosFragment.newInstance();
            getSupportFragmentManager().beginTransaction()
                    .add(R.id.browser_container, browserFragment)
                    .add(R.id.videos_container, videosFragment)
                    .hide(videosFragment)
                    .commitNow();
        } else {
            browserFragment = (BrowserFragment) getSupportFragmentManager().findFragmentById(R.id.browser_container);
            videosFragment = (VideosFragment) getSupportFragmentManager().findFragmentById(R.id.videos_container);
        }
        eventBus.register(this);
    }

    private void setupUrlView() {
        mUrlView.setOnEditorActionListener((v, actionId, event) -> {
            // Accepts GO from the keyboard or a hardware Enter on key down. The event is null for
            // plain IME actions, hence the check. Returning true consumes the action so the field
            // does not also handle it.
            if (actionId == EditorInfo.IME_ACTION_GO || (event != null && event.getKeyCode() == KeyEvent.KEYCODE_ENTER
                    && event.getAction() == KeyEvent.ACTION_DOWN)) {
                loadAddress(mUrlView.getText().toString());
                return true;
            }
            return false;
        });
        mUrlView.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Each edit rebuilds the dropdown from the suggestion store's matches for the
                // whole current text.
                List<String> names = new ArrayList<>();
                for (SearchSuggestion suggestion : suggestionStore.searchSuggestions(s.toString())) {
                    names.add(suggestion.name);
                }
                mUrlView.setAdapter(new ArrayAdapter<>(HomeActivity.this, android.R.layout.simple_dropdown_item_1line, names));
            }
        });
        // AutoCompleteTextView writes the chosen suggestion into the field before this runs, so
        // the field's text is the picked search.
        mUrlView.setOnItemClickListener((parent, view, position, id) -> loadAddress(mUrlView.getText().toString()));
    }

    /**
     * An address without a scheme gets http://; anything that is no address is searched, and the
     * search is stored as a suggestion.
     */
    void loadAddress(String text) {
        String url = text.trim();
        if (!TextUtils.isEmpty(url) && !Patterns.WEB_URL.matcher(url).matches()) {
            suggestionStore.addSuggestion(new SearchSuggestion(url));
            try {
                url = AppPreferences.getSearchUrl(this) + URLEncoder.encode(url, "UTF-8");
            } catch (UnsupportedEncodingException e) {
                // Every Java platform supports UTF-8, so this only turns the checked exception
                // into an unchecked one.
                throw new IllegalStateException(e);
            }
        } else if (!TextUtils.isEmpty(url) && !url.contains("://")) {
            url = "http://" + url;
        }
        // Switches to the browser first, so the load is visible even when it is started from the
        // tab list or the videos screen.
        showScreen(R.id.browser_container);
        browserFragment.loadUrlIfChanged(url);
        mUrlView.dismissDropDown();
        FileUtils.hideKeyboard(this);
    }

    /**
     * Shows one screen; only the shown fragment adds its items to the options menu.
     */
    private void showScreen(int id) {
        // Finishing calls back into VideosFragment.onDestroyActionMode, which ends selection and
        // calls clearActionMode, so this field is null again afterwards.
        if (actionMode != null) {
            actionMode.finish();
        }
        viewAnimator.setDisplayedChildId(id);
        // The tab list and downloads are plain views rather than fragments, so for them the
        // browser counts as shown and videos is hidden.
        Fragment shown = id == R.id.videos_container ? videosFragment : browserFragment;
        Fragment hidden = shown == videosFragment ? browserFragment : videosFragment;
        // commitNow applies the show and hide at once, before loadVideos and the menu rebuild
        // below.
        getSupportFragmentManager().beginTransaction().show(shown).hide(hidden).commitNow();
        if (shown == videosFragment) {
            // Each switch to the videos screen reloads the list.
            videosFragment.loadVideos();
        }
        // Rebuilds the options menu. When VideosFragment is the visible fragment, it clears the
        // menu and puts in only its own items.
        supportInvalidateOptionsMenu();
    }

    /**
     * Re-reads every tab from the database instead of patching the adapter, then shows the count.
     */
    private void refreshTabs() {
        List<Tab> tabs = tabDatabase.getTabs();
        tabsAdapter.replaceTabs(tabs);
        txtTab.setText(String.valueOf(tabs.size()));
    }

    @Override
    public void onIconReceived(Bitmap icon) {
        // Puts the page icon at the left edge of the address bar.
        mUrlView.setCompoundDrawablesWithIntrinsicBounds(new BitmapDrawable(getResources(), icon), null, null, null);
    }

    /**
     * The page now shown is kept as the current tab; after "new tab" that is the newest stored one.
     */
    @Override
    public void onUrlChanged(String url, String title) {
        mUrlView.setText(url, false);
        // Null here means the current tab was removed, so the last stored tab takes its place.
        if (currentTab == null) {
            List<Tab> tabs = tabDatabase.getTabs();
            currentTab = tabs.get(tabs.size() - 1);
        }
        currentTab.setUrl(url);
        currentTab.setTitle(title);
        // The database row is written before refreshTabs re-reads it, so the list shows the new
        // title and URL.
        tabDatabase.updateTab(currentTab.getId(), url, title);
        refreshTabs();
    }

    @Override
    public void onTabClick(Tab tab) {
        // Set before loading so the onUrlChanged that follows writes into this tab's row.
        currentTab = tab;
        showScreen(R.id.browser_container);
        browserFragment.loadUrlIfChanged(tab.getUrl());
    }

    @Override
    public void onTabRemove(int id) {
        tabDatabase.removeTab(id);
        // Dropping the reference keeps onUrlChanged from writing to the deleted row.
        if (currentTab != null && currentTab.getId() == id) {
            currentTab = null;
        }
        refreshTabs();
    }

    /**
     * Delivered on the main thread because it adds views. Only the first event for each URL
     * inflates a row and hands it the item.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onDownloadProcessEvent(DownloadProcessEvent event) {
        if (!downloadViews.containsKey(event.item.getUrl())) {
            DownloadView view = (DownloadView) LayoutInflater.from(this).inflate(R.layout.item_download, downloadsList, false);
            downloadsList.addView(view);
            view.setDownloadItem(event.item);
            downloadViews.put(event.item.getUrl(), view);
        }
    }

    /**
     * VideosFragment calls this on its first long click and keeps the returned mode.
     */
    public ActionMode startSelectionMode(ActionMode.Callback callback) {
        return startSupportActionMode(callback);
    }

    /**
     * VideosFragment reports its mode here from onCreateActionMode.
     */
    public void setActionMode(ActionMode mode) {
        actionMode = mode;
    }

    /**
     * Clears only when the ending mode is the stored one, so a newer mode is not lost when an
     * older one ends.
     */
    public void clearActionMode(ActionMode mode) {
        if (actionMode == mode) {
            actionMode = null;
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_home, menu);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == R.id.action_storage) {
            // The storage chooser gets the external storage directories under "sd_path".
            startActivity(new Intent(this, ChooseStorageActivity.class)
                    .putStringArrayListExtra("sd_path", FileUtils.getExternalStorageDirs(this)));
            return true;
        }
        if (item.getItemId() == R.id.action_how_to) {
            // Shown through the framework fragment manager, not the support one.
            new HowToDownloadFragment().show(getFragmentManager(), "how_to_download");
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Forwards every result to PermissionRequest after the default handling.
        PermissionRequest.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    @Override
    public void onBackPressed() {
        // Back from the tab list, videos or downloads returns to the browser. On the browser, the
        // default back runs only when handleBackPress returns true.
        if (viewAnimator.getDisplayedChildId() != R.id.browser_container) {
            showScreen(R.id.browser_container);
        } else if (browserFragment.handleBackPress()) {
            super.onBackPressed();
        }
    }

    @Override
    protected void onDestroy() {
        // Pairs with the register call in initViews, so the bus stops delivering to a destroyed
        // activity.
        eventBus.unregister(this);
        super.onDestroy();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_home;
    }
}
