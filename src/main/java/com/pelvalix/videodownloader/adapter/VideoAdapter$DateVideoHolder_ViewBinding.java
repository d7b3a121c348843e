/*
 * Wires the date text view of a video-list heading row into a VideoAdapter.DateVideoHolder. It
 * releases that view again in unbind, which may run only once.
 */
package com.pelvalix.videodownloader.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;

import com.pelvalix.videodownloader.R;

import butterknife.internal.Utils;

public class VideoAdapter$DateVideoHolder_ViewBinding implements Unbinder {
    private VideoAdapter.DateVideoHolder target;

    public VideoAdapter$DateVideoHolder_ViewBinding(VideoAdapter.DateVideoHolder target, View source) {
        this.target = target;

        // Throws with a message naming the field if the row has no TextView with this id.
        target.tv_date_video = Utils.findRequiredViewAsType(source, R.id.tv_date_video, "field 'tv_date_video'", TextView.class);
    }

    @Override
    public void unbind() {
        VideoAdapter.DateVideoHolder target = this.target;
        // Setting target to null here makes any later unbind call fail.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tv_date_video = null;
    }
}
