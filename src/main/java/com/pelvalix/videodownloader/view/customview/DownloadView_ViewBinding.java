/*
 * Binds DownloadView's annotated fields and its download-button click to views found by id inside
 * the given source view, and undoes all of it in unbind. Every lookup is required, so a layout
 * lacking any of these ids fails at construction with an exception naming the field.
 */
package com.pelvalix.videodownloader.view.customview;

import android.view.View;
import android.widget.ImageButton;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;

import com.pelvalix.videodownloader.R;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class DownloadView_ViewBinding implements Unbinder {
    /**
     * Cleared in unbind; null marks the binding as already released.
     */
    private DownloadView target;

    private View downloadButtonView;

    public DownloadView_ViewBinding(DownloadView target, View source) {
        this.target = target;

        View view;
        view = Utils.findRequiredView(source, R.id.btnDownload, "field 'mDownloadButton' and method 'onDownloadClicked'");
        target.mDownloadButton = Utils.castView(view, R.id.btnDownload, "field 'mDownloadButton'", ImageButton.class);
        downloadButtonView = view;
        // The debouncing listener ignores repeat clicks until the current one has been handled, so
        // a double tap does not send two service commands.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onDownloadClicked();
            }
        });
        target.mProgressBar = Utils.findRequiredViewAsType(source, R.id.progressBar, "field 'mProgressBar'", ProgressBar.class);
        target.mTvDownloadPerSize = Utils.findRequiredViewAsType(source, R.id.tvDownloadPerSize, "field 'mTvDownloadPerSize'", TextView.class);
        target.mTvName = Utils.findRequiredViewAsType(source, R.id.tvName, "field 'mTvName'", TextView.class);
        // The card id is cast to DownloadView, so the layout must use that class for it.
        target.mDownloadView = Utils.findRequiredViewAsType(source, R.id.card, "field 'mDownloadView'", DownloadView.class);
        target.txtPause = Utils.findRequiredViewAsType(source, R.id.txt_pause_percent, "field 'txtPause'", TextView.class);
    }

    public void unbind() {
        DownloadView target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mDownloadButton = null;
        target.mProgressBar = null;
        target.mTvDownloadPerSize = null;
        target.mTvName = null;
        target.mDownloadView = null;
        target.txtPause = null;

        // Kept in its own field so the listener can be detached here after the target's button
        // field has been nulled.
        downloadButtonView.setOnClickListener(null);
        downloadButtonView = null;
    }
}
