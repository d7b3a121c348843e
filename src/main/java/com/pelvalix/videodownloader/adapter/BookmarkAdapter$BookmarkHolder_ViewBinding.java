/*
 * Wires the two views of a bookmark row into a BookmarkAdapter.BookmarkHolder and later clears
 * them. The constructor looks up each view by id inside the row and stores it in the holder's
 * fields. unbind undoes this and works only once per binding.
 */
package com.pelvalix.videodownloader.adapter;

import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import butterknife.Unbinder;

import com.pelvalix.videodownloader.R;

import butterknife.internal.Utils;

public class BookmarkAdapter$BookmarkHolder_ViewBinding implements Unbinder {
    private BookmarkAdapter.BookmarkHolder target;

    public BookmarkAdapter$BookmarkHolder_ViewBinding(BookmarkAdapter.BookmarkHolder target, View source) {
        this.target = target;

        // If the id is absent or the view has the wrong type, the lookup fails with an exception
        // that names the field, using the description string.
        target.txtTitle = Utils.findRequiredViewAsType(source, R.id.title_view, "field 'txtTitle'", TextView.class);
        target.overflowView = Utils.findRequiredViewAsType(source, R.id.overflow_view, "field 'overflowView'", ImageButton.class);
    }

    @Override
    public void unbind() {
        BookmarkAdapter.BookmarkHolder target = this.target;
        // target is cleared before the fields, so a second unbind call is detected here and
        // throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.txtTitle = null;
        target.overflowView = null;
    }
}
