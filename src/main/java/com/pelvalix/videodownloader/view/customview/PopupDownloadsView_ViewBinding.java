/*
 * Binds PopupDownloadsView's size and title labels and routes download-button clicks to
 * onDownloadClicked, with unbind releasing them. The button has no field on the target, so only
 * this binding holds its reference.
 */
package com.pelvalix.videodownloader.view.customview;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;

import com.pelvalix.videodownloader.R;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class PopupDownloadsView_ViewBinding implements Unbinder {
    private PopupDownloadsView target;

    private View downloadButtonView;

    public PopupDownloadsView_ViewBinding(PopupDownloadsView target, View source) {
        this.target = target;

        target.sizeView = Utils.findRequiredViewAsType(source, R.id.size_view, "field 'sizeView'", TextView.class);
        target.titleView = Utils.findRequiredViewAsType(source, R.id.title_view, "field 'titleView'", TextView.class);

        // Looked up only for its click listener; the description names the method, so a missing id
        // reports which handler needed it.
        View view = Utils.findRequiredView(source, R.id.download_button, "method 'onDownloadClicked'");
        downloadButtonView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onDownloadClicked();
            }
        });
    }

    public void unbind() {
        PopupDownloadsView target = this.target;
        // A second unbind throws because the first one nulled target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.sizeView = null;
        target.titleView = null;

        downloadButtonView.setOnClickListener(null);
        downloadButtonView = null;
    }
}
