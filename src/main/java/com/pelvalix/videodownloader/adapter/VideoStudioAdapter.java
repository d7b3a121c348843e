/*
 * Turns each VideoDetail held by the ItemAdapter base into a row. Selection state lives in the
 * base class: each bind reads isSelectionMode and isSelected, and the check box writes back with
 * setSelected before telling its listener. Plain item clicks go through the base's bindItemClick.
 * Long clicks, the menu button and check changes go to three optional listeners, and each is
 * skipped when it is null.
 */
package com.pelvalix.videodownloader.adapter;

import android.content.Context;
import android.net.Uri;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.TextView;

import com.pelvalix.videodownloader.R;
import com.pelvalix.videodownloader.model.objectclass.VideoDetail;

import java.io.File;

import unnamed.ImageLoader;
import unnamed.ItemAdapter;
import unnamed.OnItemCheckedChangeListener;
import unnamed.OnItemLongClickListener;
import unnamed.OnItemMenuClickListener;
import unnamed.TimeFormatter;

/**
 * Rows of downloaded videos: thumbnail, name, duration, a menu button, and a check box shown only
 * in selection mode.
 */
public class VideoStudioAdapter extends ItemAdapter<VideoStudioAdapter.Holder, VideoDetail> {

    /**
     * Used to inflate rows and to start thumbnail loads.
     */
    private Context context;
    private OnItemLongClickListener<VideoDetail> onItemLongClickListener;
    private OnItemMenuClickListener<VideoDetail> onItemMenuClickListener;
    private OnItemCheckedChangeListener<VideoDetail> onItemCheckedChangeListener;

    public VideoStudioAdapter(Context context) {
        this.context = context;
    }

    public void setOnItemLongClickListener(OnItemLongClickListener<VideoDetail> listener) {
        this.onItemLongClickListener = listener;
    }

    public void setOnItemMenuClickListener(OnItemMenuClickListener<VideoDetail> listener) {
        this.onItemMenuClickListener = listener;
    }

    public void setOnItemCheckedChangeListener(OnItemCheckedChangeListener<VideoDetail> listener) {
        this.onItemCheckedChangeListener = listener;
    }

    @Override
    public Holder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new Holder(LayoutInflater.from(context).inflate(R.layout.item_video_studio, parent, false));
    }

    @Override
    public void onBindViewHolder(Holder holder, int position) {
        // Captured by the listeners created below. Each bind replaces them, so a recycled row
        // always reports the item now bound to it.
        final VideoDetail detail = getItem(position);
        // Loads the thumbnail as a bitmap from the local file path through a file Uri.
        ImageLoader.with(context)
                .asBitmap()
                .load(Uri.fromFile(new File(detail.getPath())))
                .into(holder.ivThumb);
        holder.tvName.setText(detail.getFileName());
        holder.tvDuration.setText(TimeFormatter.formatDuration(detail.getDuration()));

        // The listener is dropped before setChecked, so binding a recycled row reports no change.
        holder.cbSelect.setOnCheckedChangeListener(null);
        // Visibility is set from the selection mode on every bind.
        holder.cbSelect.setVisibility(isSelectionMode() ? View.VISIBLE : View.GONE);
        holder.cbSelect.setChecked(isSelected(detail));
        holder.cbSelect.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton button, boolean isChecked) {
                // The base class is updated first, so a listener that counts selected items, as
                // VideosFragment does, already sees this change.
                setSelected(detail, isChecked);
                if (onItemCheckedChangeListener != null) {
                    onItemCheckedChangeListener.onCheckChanged(button, isChecked, detail);
                }
            }
        });

        holder.ivMore.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (onItemMenuClickListener != null) {
                    onItemMenuClickListener.onMenuClick(view, detail);
                }
            }
        });
        holder.itemView.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View view) {
                // Returns false when no listener is set, so the press is not consumed.
                return onItemLongClickListener != null && onItemLongClickListener.onItemLongClick(view, detail);
            }
        });
        // Plain clicks are wired by the base class.
        bindItemClick(holder, detail);
    }

    /**
     * Looks up each child view once when the row is inflated, and binds reuse these references.
     */
    public static class Holder extends RecyclerView.ViewHolder {
        ImageView ivThumb;
        TextView tvName;
        TextView tvDuration;
        CheckBox cbSelect;
        ImageView ivMore;

        Holder(View itemView) {
            super(itemView);
            ivThumb = itemView.findViewById(R.id.iv_thumb);
            tvName = itemView.findViewById(R.id.tv_name);
            tvDuration = itemView.findViewById(R.id.tv_duration);
            cbSelect = itemView.findViewById(R.id.cb_select);
            ivMore = itemView.findViewById(R.id.iv_more);
        }
    }
}
