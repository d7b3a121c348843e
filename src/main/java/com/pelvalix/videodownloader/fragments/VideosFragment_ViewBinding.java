/*
 * Fills and clears VideosFragment's three @BindView fields. The constructor finds each required
 * view by id in the inflated layout and casts it to the field's type, failing if one is missing,
 * while unbind sets all three back to null.
 */
package com.pelvalix.videodownloader.fragments;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;

import com.pelvalix.videodownloader.R;

import butterknife.internal.Utils;

public class VideosFragment_ViewBinding implements Unbinder {
  private VideosFragment target;

  public VideosFragment_ViewBinding(VideosFragment target, View source) {
    this.target = target;

    target.progressBar = Utils.findRequiredViewAsType(source, R.id.progress_bar, "field 'progressBar'", ProgressBar.class);
    target.tvEmpty = Utils.findRequiredViewAsType(source, R.id.tv_empty, "field 'tvEmpty'", TextView.class);
    target.rvMyStudioList = Utils.findRequiredViewAsType(source, R.id.rv_my_studio_list, "field 'rvMyStudioList'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    VideosFragment target = this.target;
    // target is nulled on the first unbind, so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.progressBar = null;
    target.tvEmpty = null;
    target.rvMyStudioList = null;
  }
}
