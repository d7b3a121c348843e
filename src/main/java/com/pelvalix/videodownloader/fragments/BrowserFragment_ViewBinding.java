/*
 * Connects BrowserFragment's web view, progress bar and downloads popup to their ids in a root
 * view, and sets all three to null in unbind.
 */
package com.pelvalix.videodownloader.fragments;

import android.view.View;
import android.widget.ProgressBar;

import butterknife.Unbinder;

import com.pelvalix.videodownloader.R;
import com.pelvalix.videodownloader.view.customview.PopupDownloadsView;
import com.pelvalix.videodownloader.view.customview.PrivateWebView;

import butterknife.internal.Utils;

public class BrowserFragment_ViewBinding implements Unbinder {
  private BrowserFragment target;

  public BrowserFragment_ViewBinding(BrowserFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType throws when the id is missing or the view is not of the expected
    // class.
    target.webView = Utils.findRequiredViewAsType(source, R.id.webView, "field 'webView'", PrivateWebView.class);
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.progressBar, "field 'progressBar'", ProgressBar.class);
    target.popupDownloadsView = Utils.findRequiredViewAsType(source, R.id.potential_downloads_view, "field 'popupDownloadsView'", PopupDownloadsView.class);
  }

  @Override
  public void unbind() {
    BrowserFragment target = this.target;
    // Bindings can be cleared only once; a second call throws IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.webView = null;
    target.progressBar = null;
    target.popupDownloadsView = null;
  }
}
