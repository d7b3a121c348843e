/*
 * Shows saved videos in a RecyclerView by mixing date headings and video rows from one list of
 * objects. Each item's runtime type picks its row: a VideoItem gets a thumbnail, a name and a more
 * button, and any other item becomes a heading. Taps on the thumbnail and on the more button go to
 * two separate listeners, each set through its own setter.
 */
package com.pelvalix.videodownloader.adapter;

import android.content.Context;
import android.net.Uri;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.pelvalix.videodownloader.R;
import com.pelvalix.videodownloader.model.objectclass.VideoItem;

import java.io.File;
import java.util.List;

import unnamed.ImageLoader;
import unnamed.VideoClickListener;

public class VideoAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private Context context;

    private VideoClickListener     videoClickListener;
    private OnMoreClickListener    moreClickListener;
    /**
     * Each element must be a VideoItem or a CharSequence, because heading rows cast their item to
     * CharSequence when bound.
     */
    private List<Object> items;

    @Override
    public int getItemViewType(int position) {
        // Type 2 marks a video and type 1 a heading. For example, a list holding a heading string
        // and then two videos gives 1, 2, 2.
        if (items.get(position) instanceof VideoItem) {
            return 2;
        } else {
            return 1;
        }
    }

    public VideoAdapter(Context context, List<Object> items) {
        this.context = context;
        this.items = items;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view;
        LayoutInflater inflater = LayoutInflater.from(context);
        // Any view type other than 1 gets the video layout.
        if (viewType == 1) {
            view = inflater.inflate(R.layout.item_create_date_video, parent, false);
            return new DateVideoHolder(view);
        } else {
            view = inflater.inflate(R.layout.item_video, parent, false);
            return new VideoHolder(view);
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The holder class matches the item, because onCreateViewHolder picked it from
        // getItemViewType for this same position.
        if (holder instanceof VideoHolder) {
            VideoItem videoItem = (VideoItem) items.get(position);
            VideoHolder videoHolder = (VideoHolder) holder;
            videoHolder.txtName.setText(videoItem.getName());
            // Selecting the name lets a marquee ellipsize scroll a long name, if the layout
            // enables one.
            videoHolder.txtName.setSelected(true);
            // The thumbnail is loaded as a bitmap straight from the video's local file path.
            ImageLoader.with(context)
                    .asBitmap()
                    .load(Uri.fromFile(new File(videoItem.getPath())))
                    .into(videoHolder.iv_video);

            videoHolder.iv_video.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The click animation starts and the listener is called right away, without
                    // waiting for the animation to end.
                    videoHolder.iv_video.startAnimation(AnimationUtils.loadAnimation(context,
                            R.anim.click_img_animation));
                    videoClickListener.onVideoClick(videoItem.getId(), videoItem.getPath());

                }
            });
            videoHolder.ivMore.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The more listener is optional. Taps do nothing until setOnMoreClickListener
                    // has been called.
                    if (moreClickListener != null){
                        moreClickListener.onMoreClick(position, videoHolder.ivMore);
                    }
                }
            });
        } else {
            DateVideoHolder dateVideoHolder = (DateVideoHolder) holder;
            // Heading items supply their own display text.
            dateVideoHolder.tv_date_video.setText((CharSequence) items.get(position));
        }
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    public void setVideoClickListener(VideoClickListener videoClickListener) {
        this.videoClickListener = videoClickListener;
    }

    public void setOnMoreClickListener(OnMoreClickListener moreClickListener) {
        this.moreClickListener = moreClickListener;
    }

    public interface OnMoreClickListener {
        void onMoreClick(int position, View v);
    }

    class VideoHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.iv_video) ImageView iv_video;
        @BindView(R.id.iv_more) ImageView ivMore;
        @BindView(R.id.txt_name) TextView  txtName;

        VideoHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    class DateVideoHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_date_video) TextView tv_date_video;

        DateVideoHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

}
