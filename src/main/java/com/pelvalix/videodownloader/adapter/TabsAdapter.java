/*
 * Lists open tabs below a single header row. Position 0 is always the header, and position n shows
 * tabs.get(n - 1), so the item count is one more than the number of tabs. Each tab row loads the
 * site's favicon and shows the title. Taps and remove requests go to the listener. replaceTabs
 * swaps in a whole new list and redraws every row.
 */
package com.pelvalix.videodownloader.adapter;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.pelvalix.videodownloader.R;

import java.util.ArrayList;
import java.util.List;

import unnamed.GlideRequestBuilder;
import unnamed.ImageLoader;
import unnamed.Tab;

/**
 * Adapter for displaying a list of tab.
 */
public class TabsAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private Context       context;
    private List<Tab>     tabs;
    private TabActionListener listener;

    public TabsAdapter(Context context) {
        this.context = context;
        // The adapter owns this list and it starts empty, so only the header shows until
        // replaceTabs is called.
        tabs = new ArrayList<>();
    }

    public void setListener(TabActionListener listener) {
        this.listener = listener;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The view types come from getItemViewType: 0 for the header at position 0 and 1 for every
        // tab row.
        if (viewType == 0) {
            View header = LayoutInflater.from(context).inflate(R.layout.tab_header, parent, false);
            return new HeaderHolder(header);
        } else if (viewType == 1) {
            View inflate = LayoutInflater.from(context).inflate(R.layout.item_tabs, parent, false);
            return new TabsHolder(inflate);
        }

        return null;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The header row has no data to bind.
        if (holder instanceof TabsHolder) {
            // The header takes position 0, so this offset is needed. For example, position 1 maps
            // to tabs.get(0) and position 3 to tabs.get(2).
            Tab       tab       = tabs.get(position - 1);
            // Keeps only the host of the tab's url and always builds an http url with the fixed
            // /favicon.ico path, dropping the tab's scheme, port and path.
            String    icon      = "http://" + Uri.parse(tab.getUrl()).getHost() + "/favicon.ico";
            // The ic_web drawable shows while the icon loads and also replaces it if loading
            // fails.
            GlideRequestBuilder<Drawable> requestBuilder = ImageLoader.with(context)
                    .load(icon)
                    .withPlaceholder(R.drawable.ic_web)
                    .withError(R.drawable.ic_web);
            TabsHolder tabsHolder = (TabsHolder) holder;
            requestBuilder.into(tabsHolder.ivUrl);
            tabsHolder.txtUrl.setText(tab.getTitle());
            tabsHolder.ivRemove.setOnClickListener(view -> {
                // The tab count is read at tap time, so the last remaining tab cannot be removed;
                // a toast appears instead.
                if (tabs.size() > 1) {
                    listener.onTabRemove(tab.getId());
                } else {
                    Toast.makeText(context, context.getString(R.string.delete_tab), Toast.LENGTH_SHORT).show();
                }
            });
            tabsHolder.itemView.setOnClickListener(view -> {
                listener.onTabClick(tab);
            });
        }
    }

    @Override
    public int getItemCount() {
        return tabs.size() + 1;
    }

    /**
     * Copies the given tabs into the adapter's own list, so later changes to the argument do not
     * affect what is shown.
     */
    public void replaceTabs(List<Tab> tabs) {
        this.tabs.clear();
        this.tabs.addAll(tabs);
        notifyDataSetChanged();
    }

    @Override
    public int getItemViewType(int position) {
        // Example: with three tabs there are four positions, giving types 0, 1, 1, 1.
        return position == 0 ? 0 : 1;
    }

    public interface TabActionListener {
        void onTabClick(Tab tab);
        void onTabRemove(int id);
    }

    static class HeaderHolder extends RecyclerView.ViewHolder {
        HeaderHolder(View itemView) {
            super(itemView);
        }
    }

    static class TabsHolder extends RecyclerView.ViewHolder {
        /**
         * Refers to the same view as the inherited itemView; the constructor assigns it after
         * binding.
         */
        View       itemView;
        @BindView(R.id.iv_url) ImageView ivUrl;
        @BindView(R.id.txt_url) TextView  txtUrl;
        @BindView(R.id.iv_remove) ImageView ivRemove;

        TabsHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            this.itemView = itemView;
        }
    }
}
