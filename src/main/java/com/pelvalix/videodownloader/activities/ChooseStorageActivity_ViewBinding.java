/*
 * Binds ChooseStorageActivity's toolbar and its two storage-info text views, and sends clicks on
 * the phone and SD card rows to choosePath. The row views are kept so that unbind can detach their
 * listeners as well as null the fields; a second unbind throws.
 */
package com.pelvalix.videodownloader.activities;

import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;

import com.pelvalix.videodownloader.R;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class ChooseStorageActivity_ViewBinding implements Unbinder {
  private ChooseStorageActivity target;

  /**
   * These views are held only so that unbind can remove their click listeners.
   */
  private View phoneClickView;
  private View sdcardClickView;

  public ChooseStorageActivity_ViewBinding(ChooseStorageActivity target, View source) {
    this.target = target;

    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", Toolbar.class);
    target.tvPhone = Utils.findRequiredViewAsType(source, R.id.tv_phone_space, "field 'tvPhone'", TextView.class);
    target.tvSDCard = Utils.findRequiredViewAsType(source, R.id.tv_sdcard_space, "field 'tvSDCard'", TextView.class);
    phoneClickView = Utils.findRequiredView(source, R.id.rl_phone, "method 'choosePath'");
    // The debouncing listener ignores repeat clicks until the main thread runs again, so a double
    // tap opens one chooser or dialog.
    phoneClickView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.choosePath(clickedView);
      }
    });
    sdcardClickView = Utils.findRequiredView(source, R.id.rl_sdcard, "method 'choosePath'");
    sdcardClickView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.choosePath(clickedView);
      }
    });
  }

  @Override
  public void unbind() {
    ChooseStorageActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared first, so a repeated unbind fails at once instead of nulling the
    // fields twice.
    this.target = null;

    target.mToolbar = null;
    target.tvPhone = null;
    target.tvSDCard = null;

    phoneClickView.setOnClickListener(null);
    phoneClickView = null;
    sdcardClickView.setOnClickListener(null);
    sdcardClickView = null;
  }
}
