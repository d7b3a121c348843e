package com.pelvalix.videodownloader.fragments;

import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.Button;

import butterknife.Unbinder;

import com.pelvalix.videodownloader.R;

import unnamed.ClickListener;
import unnamed.ViewBinder;

/**
 * Holds each clicked view so unbind can detach the listeners it attached.
 */
public class HowToDownloadFragment_ViewBinding implements Unbinder {
  private HowToDownloadFragment target;

  private View previousView;

  private View nextView;

  private View closeView;

  public HowToDownloadFragment_ViewBinding(final HowToDownloadFragment target, View source) {
    this.target = target;

    View view;
    target.mViewPager = ViewBinder.findRequiredViewAsType(source, R.id.view_pager, "field 'mViewPager'", ViewPager.class);
    // The same view fills the field and takes the click, so its id must match both.
    view = ViewBinder.findRequiredView(source, R.id.btnPrevious, "field 'btnPrevious' and method 'itemClick'");
    target.btnPrevious = ViewBinder.castView(view, R.id.btnPrevious, "field 'btnPrevious'", Button.class);
    previousView = view;
    view.setOnClickListener(new ClickListener() {
      @Override
      public void doClick(View view) {
        target.itemClick(view);
      }
    });
    view = ViewBinder.findRequiredView(source, R.id.btnNext, "field 'btnNext' and method 'itemClick'");
    target.btnNext = ViewBinder.castView(view, R.id.btnNext, "field 'btnNext'", Button.class);
    nextView = view;
    view.setOnClickListener(new ClickListener() {
      @Override
      public void doClick(View view) {
        target.itemClick(view);
      }
    });
    // The close view is only clicked, never stored on the fragment, so it is kept solely for
    // unbinding.
    view = ViewBinder.findRequiredView(source, R.id.iv_close, "method 'itemClick'");
    closeView = view;
    view.setOnClickListener(new ClickListener() {
      @Override
      public void doClick(View view) {
        target.itemClick(view);
      }
    });
  }

  @Override
  public void unbind() {
    HowToDownloadFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mViewPager = null;
    target.btnPrevious = null;
    target.btnNext = null;

    // Removing the listeners breaks the reference from views back to the fragment once bindings
    // are cleared.
    previousView.setOnClickListener(null);
    previousView = null;
    nextView.setOnClickListener(null);
    nextView = null;
    closeView.setOnClickListener(null);
    closeView = null;
  }
}
