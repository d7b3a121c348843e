/*
 * Shows the stored bookmarks and returns the chosen one's URL to the caller. initViews loads the
 * list from the bookmark database before it builds the adapter, so the adapter holds the same list
 * object that the popup menu later edits. A tap sets RESULT_OK with the URL under "ARG_URL" and
 * finishes. The overflow menu removes or shares a bookmark.
 */
package com.pelvalix.videodownloader.activities;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.MenuItem;
import android.view.View;
import android.support.v7.widget.PopupMenu;

import butterknife.BindView;

import com.pelvalix.videodownloader.R;
import com.pelvalix.videodownloader.adapter.BookmarkAdapter;

import java.util.ArrayList;

import unnamed.Bookmark;
import unnamed.FileOpener;
import unnamed.SuggestionBookmarkDatabase;

public class BookmarksActivity extends BaseActivity implements BookmarkAdapter.BookmarkActionListener {
    @BindView(R.id.rv_bookmark)
    RecyclerView rvBookmark;
    @BindView(R.id.toolbar)
    Toolbar mToolbar;

    private SuggestionBookmarkDatabase bookmarkStore;

    private BookmarkAdapter adapter;
    /**
     * loadBookmarks replaces this with the database's list, so the adapter must be built after
     * that call or it would hold this empty list.
     */
    private ArrayList<Bookmark> bookmarks = new ArrayList<>();

    @Override
    protected void initViews(Bundle savedInstanceState) {
        setupToolbar();
        loadBookmarks();

        adapter = new BookmarkAdapter(this, bookmarks);
        rvBookmark.setAdapter(adapter);
        adapter.setListener(this);
    }


    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The up arrow closes the screen without calling setResult, so the caller receives no URL.
        if (item.getItemId() == android.R.id.home) {
            finish();
        }
        return super.onOptionsItemSelected(item);
    }

    private void setupToolbar() {
        setSupportActionBar(mToolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
    }

    private void loadBookmarks() {
        bookmarkStore = new SuggestionBookmarkDatabase(this);
        bookmarks = bookmarkStore.getBookmarks();
    }

    @Override
    public void onOverflowClick(final int position, View v) {
        // The bookmark is captured before the menu opens, so the click handler removes this object
        // itself rather than whatever sits at the position later.
        final Bookmark bookmark = bookmarks.get(position);
        PopupMenu popupMenu = new PopupMenu(this, v);
        popupMenu.getMenuInflater().inflate(R.menu.menu_item_bookmark, popupMenu.getMenu());
        popupMenu.setOnMenuItemClickListener(new PopupMenu.OnMenuItemClickListener() {
            @Override
            public boolean onMenuItemClick(MenuItem item) {
                if (item.getItemId() == R.id.action_remove) {
                    // Deletes from storage by URL, then from the list shared with the adapter,
                    // then redraws the whole list.
                    bookmarkStore.removeBookmark(bookmark.url);
                    bookmarks.remove(bookmark);
                    adapter.notifyDataSetChanged();
                } else if (item.getItemId() == R.id.action_share) {
                    FileOpener.shareLink(bookmark.url, BookmarksActivity.this);
                }
                return true;
            }
        });
        popupMenu.show();
    }

    @Override
    public void onBookmarkClick(Bookmark bookmark) {
        Intent intent = new Intent();
        intent.putExtra("ARG_URL", bookmark.url);
        setResult(RESULT_OK, intent);
        finish();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_bookmarks;
    }
}
