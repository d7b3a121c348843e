/*
 * Fills BookmarksActivity's toolbar and RecyclerView fields from a source view and clears them on
 * unbind. A binder can unbind only once; a second call throws.
 */
package com.pelvalix.videodownloader.activities;

import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;

import butterknife.Unbinder;

import com.pelvalix.videodownloader.R;

import butterknife.internal.Utils;

public class BookmarksActivity_ViewBinding implements Unbinder {
  private BookmarksActivity target;

  public BookmarksActivity_ViewBinding(BookmarksActivity target, View source) {
    this.target = target;

    // Required lookups throw if the view is missing or has the wrong type, and the message names
    // the field.
    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", Toolbar.class);
    target.rvBookmark = Utils.findRequiredViewAsType(source, R.id.rv_bookmark, "field 'rvBookmark'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    BookmarksActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mToolbar = null;
    target.rvBookmark = null;
  }
}
