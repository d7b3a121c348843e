package com.pelvalix.videodownloader.adapter;

import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import butterknife.Unbinder;

import com.pelvalix.videodownloader.R;

import unnamed.ViewBinder;

/**
 * Binds the bookmark row's views onto the holder's fields, looked up by id in the inflated row.
 */
public class BookmarkAdapter$BookmarkHolder_ViewBinding implements Unbinder {
    private BookmarkAdapter.BookmarkHolder target;

    public BookmarkAdapter$BookmarkHolder_ViewBinding(BookmarkAdapter.BookmarkHolder target, View source) {
        this.target = target;

        // Both views are required, so a row layout lacking either id fails here rather than later
        // in onBindViewHolder.
        target.txtTitle = ViewBinder.findRequiredViewAsType(source, R.id.title_view, "field 'txtTitle'", TextView.class);
        target.overflowView = ViewBinder.findRequiredViewAsType(source, R.id.overflow_view, "field 'overflowView'", ImageButton.class);
    }
}
