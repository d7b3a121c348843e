/*
 * Connects HowToDownloadFragment's pager and buttons to their ids, and routes clicks on
 * "previous", "next" and the close icon to itemClick. It keeps each clicked view so unbind can
 * remove the listeners, and it sets the target's fields to null.
 */
package com.pelvalix.videodownloader.fragments;

import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.Button;

import butterknife.Unbinder;

import com.pelvalix.videodownloader.R;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class HowToDownloadFragment_ViewBinding implements Unbinder {
  private HowToDownloadFragment target;

  private View previousView;

  private View nextView;

  private View closeView;

  public HowToDownloadFragment_ViewBinding(final HowToDownloadFragment target, View source) {
    this.target = target;

    View view;
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'mViewPager'", ViewPager.class);
    // The view is looked up once and used both for the button field and for the click listener.
    view = Utils.findRequiredView(source, R.id.btnPrevious, "field 'btnPrevious' and method 'itemClick'");
    target.btnPrevious = Utils.castView(view, R.id.btnPrevious, "field 'btnPrevious'", Button.class);
    previousView = view;
    // DebouncingOnClickListener drops rapid repeat clicks, so one tap cannot advance more than one
    // page.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.itemClick(view);
      }
    });
    view = Utils.findRequiredView(source, R.id.btnNext, "field 'btnNext' and method 'itemClick'");
    target.btnNext = Utils.castView(view, R.id.btnNext, "field 'btnNext'", Button.class);
    nextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.itemClick(view);
      }
    });
    // The close icon has no field on the fragment; it is looked up only to attach the click
    // handler.
    view = Utils.findRequiredView(source, R.id.iv_close, "method 'itemClick'");
    closeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.itemClick(view);
      }
    });
  }

  @Override
  public void unbind() {
    HowToDownloadFragment target = this.target;
    // A second unbind throws rather than running twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mViewPager = null;
    target.btnPrevious = null;
    target.btnNext = null;

    // Removing the listeners stops later clicks from reaching a fragment whose fields are now
    // null.
    previousView.setOnClickListener(null);
    previousView = null;
    nextView.setOnClickListener(null);
    nextView = null;
    closeView.setOnClickListener(null);
    closeView = null;
  }
}
