/*
 * Shows a list of bookmarks in a RecyclerView, one row per entry, with the bookmark's url as the
 * title and an overflow button. onCreateViewHolder inflates rows and onBindViewHolder fills them.
 * Taps are passed to the single listener given through setListener, which must be set before any
 * row is tapped. The list is held by reference, so edits to it appear only after the caller
 * notifies the adapter.
 */
package com.pelvalix.videodownloader.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.pelvalix.videodownloader.R;

import java.util.ArrayList;

import unnamed.Bookmark;

/**
 * Adapter for displaying a list of {@link Bookmark}
 */
public class BookmarkAdapter extends RecyclerView.Adapter<BookmarkAdapter.BookmarkHolder> {
    private Context            context;
    /**
     * This is the caller's own list, not a copy. getItemCount and onBindViewHolder read it
     * directly.
     */
    private ArrayList<Bookmark> bookmarks;

    private BookmarkActionListener listener;

    public BookmarkAdapter(Context context, ArrayList<Bookmark> bookmarks) {
        this.context = context;
        this.bookmarks = bookmarks;
    }

    public void setListener(BookmarkActionListener listener) {
        this.listener = listener;
    }

    @Override
    public BookmarkHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View inflate = LayoutInflater.from(context).inflate(R.layout.view_bookmark, parent, false);
        return new BookmarkHolder(inflate);
    }

    @Override
    public void onBindViewHolder(BookmarkHolder holder, int position) {
        Bookmark bookmark = bookmarks.get(position);
        // A null entry still counts as a row, but it is left unbound, so the row keeps whatever a
        // recycled holder last showed.
        if (bookmark != null) {
            holder.txtTitle.setText(bookmark.url);
            holder.overflowView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Reports the position captured at bind time, with the overflow button as the
                    // view to anchor a menu.
                    listener.onOverflowClick(position, holder.overflowView);
                }
            });
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    listener.onBookmarkClick(bookmark);
                }
            });
        }
    }

    @Override
    public int getItemCount() {
        return bookmarks.size();
    }

    class BookmarkHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.title_view) TextView   txtTitle;
        @BindView(R.id.overflow_view) ImageButton overflowView;

        BookmarkHolder(View itemView) {
            super(itemView);
            // Fills txtTitle and overflowView from the row through the matching ViewBinding class.
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * Receives row taps: onOverflowClick gets the position and the button, and onBookmarkClick
     * gets the bookmark itself.
     */
    public interface BookmarkActionListener {
        void onOverflowClick(int position, View v);

        void onBookmarkClick(Bookmark bookmark);
    }
}
