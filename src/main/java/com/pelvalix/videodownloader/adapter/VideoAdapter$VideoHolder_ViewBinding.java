/*
 * Wires the thumbnail, more button and name views of a video row into a VideoAdapter.VideoHolder.
 * The constructor finds each view by id in the row, and unbind releases all three fields once.
 */
package com.pelvalix.videodownloader.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;

import com.pelvalix.videodownloader.R;

import butterknife.internal.Utils;

public class VideoAdapter$VideoHolder_ViewBinding implements Unbinder {
    private VideoAdapter.VideoHolder target;

    public VideoAdapter$VideoHolder_ViewBinding(VideoAdapter.VideoHolder target, View source) {
        this.target = target;

        // Each required lookup throws, naming its field, when the view is missing or is not of the
        // requested type.
        target.iv_video = Utils.findRequiredViewAsType(source, R.id.iv_video, "field 'iv_video'", ImageView.class);
        target.ivMore = Utils.findRequiredViewAsType(source, R.id.iv_more, "field 'ivMore'", ImageView.class);
        target.txtName = Utils.findRequiredViewAsType(source, R.id.txt_name, "field 'txtName'", TextView.class);
    }

    @Override
    public void unbind() {
        VideoAdapter.VideoHolder target = this.target;
        // Because target is nulled before the fields, a repeated unbind is caught here.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.iv_video = null;
        target.ivMore = null;
        target.txtName = null;
    }
}
