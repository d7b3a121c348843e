/*
 * Browser screen that hosts a PrivateWebView and acts as its listener. It passes page URL, title
 * and icon changes to the host through BrowserCallback, shows a progress bar, and offers detected
 * media in a popup. The options menu handles bookmarks, sharing, navigation, refresh and new tabs,
 * and a long press on an image offers a download. The instance is retained while its web view is
 * destroyed and recreated with each view. currentUrl ties these together: it is set from
 * arguments, from the last stored tab or from page updates, and bookmarks, sharing and
 * loadUrlIfChanged all read it.
 */
package com.pelvalix.videodownloader.fragments;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.support.design.widget.Snackbar;
import android.support.v4.app.Fragment;
import android.text.TextUtils;
import android.view.ContextMenu;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ProgressBar;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.pelvalix.videodownloader.R;
import com.pelvalix.videodownloader.activities.BookmarksActivity;
import com.pelvalix.videodownloader.activities.HomeActivity;
import com.pelvalix.videodownloader.application.MyApplication;
import com.pelvalix.videodownloader.service.DownloadService;
import com.pelvalix.videodownloader.view.customview.PopupDownloadsView;
import com.pelvalix.videodownloader.view.customview.PrivateWebView;

import java.util.List;

import rx.Subscription;

import unnamed.AppDatabase;
import unnamed.AppPreferences;
import unnamed.Bookmark;
import unnamed.DownloadItem;
import unnamed.DownloadTask;
import unnamed.FileOpener;
import unnamed.SuggestionBookmarkDatabase;
import unnamed.Tab;
import unnamed.TabDatabase;

public class BrowserFragment extends Fragment implements PrivateWebView.PrivateWebViewListener {

    private HomeActivity homeActivity;
    public AppDatabase bookmarkStore;
    private SuggestionBookmarkDatabase bookmarkHandler;
    private TabDatabase tabManager;
    private Snackbar errorSnackbar;
    /**
     * Worked out in updateBookmarkItem each time the menu is built; toggleBookmark relies on that
     * value.
     */
    private boolean bookmarked;
    private BrowserCallback callback;
    /**
     * Replaced on every onPageUpdate, so it follows navigation inside the web view.
     */
    private String currentUrl;
    private boolean initialized = false;
    @BindView(R.id.webView) public PrivateWebView webView;
    @BindView(R.id.progressBar) ProgressBar progressBar;
    @BindView(R.id.potential_downloads_view) PopupDownloadsView popupDownloadsView;

    /**
     * Unsubscribed in onDestroyView when it is non-null.
     */
    Subscription subscription;
    private Unbinder unbinder;

    /**
     * The URL is read back in onCreate; if it is omitted, loadInitialUrl falls back to the last
     * stored tab.
     */
    public static BrowserFragment newInstance(String data){
        BrowserFragment fragment = new BrowserFragment();
        Bundle arg = new Bundle();
        arg.putString("ARG_URL",data);
        fragment.setArguments(arg);
        return fragment;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // 124 is the request code used by openBookmarks, and the chosen bookmark comes back as
        // ARG_URL.
        if(requestCode == 124 && resultCode == Activity.RESULT_OK){
            homeActivity.mUrlView.getText().clear();
            webView.loadUrl(data.getStringExtra("ARG_URL"));
        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        MyApplication.getInstance().getAppComponent().inject(this);
        // The host must be a HomeActivity that also implements BrowserCallback, or one of these
        // casts throws ClassCastException.
        homeActivity= (HomeActivity) context;

        if (context != null) {
            callback = (BrowserCallback) context;
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setRetainInstance(true);
        // Needed so that onCreateOptionsMenu is called for this fragment.
        setHasOptionsMenu(true);

        // Created once per instance and kept across view recreation, because the fragment is
        // retained.
        bookmarkHandler = new SuggestionBookmarkDatabase(getActivity());
        tabManager =new TabDatabase(getActivity());

        if(getArguments()!=null){
            currentUrl =getArguments().getString("ARG_URL");
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View rootView = inflater.inflate(R.layout.fragment_web_view, container, false);
        unbinder = ButterKnife.bind(this, rootView);

        return rootView;
    }


    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Runs only after the view is bound, because it needs the web view.
        loadInitialUrl();
    }


    @Override
    public void onResume() {
        // Guarded because releaseWebView sets webView to null when the view is torn down.
        if(webView != null) {
            webView.onResume();
        }
        super.onResume();
    }

    @Override
    public void onPause() {

        super.onPause();
        if(webView != null) {
            webView.onPause();
        }
    }

    @Override
    public void onDestroyView() {

        if (subscription != null) {
            subscription.unsubscribe();
        }

        // Must run before unbind, which sets webView to null; otherwise the web view would never
        // be destroyed.
        releaseWebView();
        unbinder.unbind();

        super.onDestroyView();
    }

    @Override
    public void onDetach() {

        super.onDetach();

        callback = null;
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        super.onCreateOptionsMenu(menu,inflater);

        inflater.inflate(R.menu.menu_browser, menu);
        // Runs on every menu rebuild, including those set off by supportInvalidateOptionsMenu in
        // toggleBookmark and onPageUpdate.
        updateBookmarkItem(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        // Items that handleMenuItem does not recognise fall through to the default handling.
        return handleMenuItem(item) || super.onOptionsItemSelected(item);
    }

    @Override
    public void onCreateContextMenu(ContextMenu menu, View v, ContextMenu.ContextMenuInfo menuInfo) {
        super.onCreateContextMenu(menu, v, menuInfo);
        populateContextMenu(menu);
    }

    private void populateContextMenu(ContextMenu menu) {
        // Captured when the menu opens; the click handler uses this result later.
        final WebView.HitTestResult result = webView.getHitTestResult();

        MenuItem.OnMenuItemClickListener handler = item -> {
            // Id 1 is the "Save Image" item added below, and the hit result's extra holds the
            // image URL.
            if (item.getItemId() == 1) {
                final DownloadItem download = new DownloadItem(result.getExtra());
                DownloadService.startDownload(getContext(), download);
            }
            return true;
        };

        // Only image hits get a menu item; other long presses leave the menu empty.
        if (result.getType() == WebView.HitTestResult.IMAGE_TYPE || result.getType() == WebView.HitTestResult.SRC_IMAGE_ANCHOR_TYPE) {

            menu.setHeaderTitle(result.getExtra());
            menu.add(0, 1, 0, "Save Image")
                    .setOnMenuItemClickListener(handler);
        }
    }

    private boolean handleMenuItem(MenuItem item) {
        switch (item.getItemId()) {
            case R.id.action_bookmarks:
                toggleBookmark();
                return true;

            case R.id.action_show_bookmarks:
                openBookmarks();
                return true;

            case R.id.action_share:
                shareUrl();
                return true;

            case R.id.action_back:
                webView.goBack();
                return true;

            case R.id.action_forward:
                if (webView.canGoForward()) {
                    webView.goForward();
                }
                return true;

            // Loads the home page and stores it as a new tab, then reloads the tab count and tab
            // list from the database.
            case R.id.action_new_tab:
                homeActivity.currentTab=null;
                homeActivity.mUrlView.getText().clear();
                webView.loadUrl(AppPreferences.getHomePage(homeActivity));

                Tab tab=new Tab(AppPreferences.getHomePage(homeActivity),AppPreferences.getSearchEngine(homeActivity));
                tabManager.addTab(tab);

                homeActivity.txtTab.setText(String.valueOf(tabManager.getTabs().size()));
                homeActivity.tabsAdapter.replaceTabs(tabManager.getTabs());
                return true;

            case R.id.action_refresh:
                refreshPage();
                return true;

            default:
                return false;
        }
    }


    private void shareUrl() {
        FileOpener.shareLink(currentUrl,homeActivity);
    }

    private void openBookmarks() {
        Intent bookmarkIntent = new Intent(getContext(), BookmarksActivity.class);
        startActivityForResult(bookmarkIntent,124);
    }

    private void refreshPage() {
        webView.reload();
    }

    /**
     * A bookmark that is already stored is removed, and the menu is then rebuilt so its title
     * matches the new state.
     */
    private void toggleBookmark() {
        if(bookmarked){
            bookmarkHandler.removeBookmark(currentUrl);
        }else{
            final Bookmark bookmark = new Bookmark(currentUrl);
            bookmarkHandler.addBookmark(bookmark);
        }
        getActivity().supportInvalidateOptionsMenu();
    }

    private void updateBookmarkItem(Menu menu) {
        MenuItem bookmarkItem = menu.findItem(R.id.action_bookmarks);
        bookmarked=false;
        // The flag ends up true if any stored bookmark URL equals currentUrl; the loop always
        // visits every bookmark.
        for (Bookmark bookmark : bookmarkHandler.getBookmarks()) {
            bookmarked |= bookmark.url.equals(currentUrl);
        }
        bookmarkItem.setTitle(bookmarked ? R.string.action_remove_from_bookmarks : R.string.action_add_to_bookmarks);
    }

    /**
     * Removes the listener and context menu before destroying the view, so the fragment gets no
     * further callbacks, then sets the field to null so the lifecycle guards skip it.
     */
    private void releaseWebView() {
        if (webView != null) {
            unregisterForContextMenu(webView);
            webView.setOnSaveItWebViewEvents(null);
            webView.destroy();
            webView = null;
        }
    }

    private void loadInitialUrl() {
        // Registering enables the long-press context menu, and the listener routes page events to
        // this fragment.
        registerForContextMenu(webView);
        webView.setOnSaveItWebViewEvents(this);

        // Without a URL argument, reopen the most recent tab
        if(currentUrl==null){

            // Takes the most recently added tab, the last in the list, so the database needs at
            // least one stored tab.
            List<Tab> tabs= tabManager.getTabs();
            currentUrl =tabs.get(tabs.size()-1).getUrl();

            if (!currentUrl.contains("http")) {
                currentUrl = String.format("http://%s", currentUrl);
            }

        }

        webView.loadUrl(currentUrl);
    }

    @Override
    public void onMediaFound(DownloadTask task) {
        // Stream segments are not offered, nor is anything while the YouTube notice is shown
        if (errorSnackbar == null
                && !task.url.contains(".ts")
                && !task.url.contains("seg-")) {
            // The popup stays until the next onPageUpdate hides it.
            popupDownloadsView.bindTask(task);
        }
    }

    @Override
    public void onIcon(Bitmap icon) {
        if (callback != null) {
            callback.onIconReceived(icon);
        }
    }

    @Override
    public void onProgress(int progress) {

        // Any value other than 100 shows the bar; INVISIBLE keeps the space it takes in the
        // layout.
        progressBar.setProgress(progress);

        if (progress == 100) {
            progressBar.setVisibility(View.INVISIBLE);
        } else {
            progressBar.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onPageUpdate(String url, String title) {

        if(callback != null) {
            callback.onUrlChanged(url, title);
        }

        // Hides the popup so that media found on the previous page is no longer offered.
        popupDownloadsView.hide();

        // Matches any URL containing "youtu" and keeps the notice up until a page without it
        // loads; while it is shown, onMediaFound offers nothing.
        if (url.contains("youtu")) {
            errorSnackbar = Snackbar.make(webView, R.string.error_youtube, Snackbar.LENGTH_INDEFINITE);
            errorSnackbar.show();
        } else if (errorSnackbar != null) {
            errorSnackbar.dismiss();
            errorSnackbar = null;
        }

        this.currentUrl =url;
        // Rebuilds the menu so the bookmark title is worked out again for the new URL.
        getActivity().supportInvalidateOptionsMenu();


    }

    /**
     * Returns false after stepping back in the web view history, and true when there is no web
     * view or no history to go back to.
     */
    public boolean handleBackPress() {
        if (webView != null && webView.canGoBack()) {
            webView.goBack();
            return false;
        }
        return true;
    }

    /**
     * Implemented by the host activity and set in onAttach; it is called only while the fragment
     * is attached.
     */
    public interface BrowserCallback {

        void onIconReceived(Bitmap icon);

        void onUrlChanged(String url, String title);
    }

    /**
     * Skips empty URLs and the page already shown, so passing the current URL back does not reload
     * it.
     */
    public void loadUrlIfChanged(String url) {
        if (webView != null && !TextUtils.isEmpty(url)&&!currentUrl.equals(url)) {
            webView.loadUrl(url);
        }
    }



}
