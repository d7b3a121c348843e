/*
 * Card view showing one DownloadItem's URL, progress and size, with a single button that pauses,
 * opens or starts the download depending on its status. Views are bound in onFinishInflate, so
 * setDownloadItem needs inflation to have finished. While attached it subscribes to the injected
 * EventBus and refreshes itself from DownloadProcessEvents whose item has the same URL, and clicks
 * reach DownloadService through its static helpers.
 */
package com.pelvalix.videodownloader.view.customview;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.pelvalix.videodownloader.R;
import com.pelvalix.videodownloader.application.MyApplication;
import com.pelvalix.videodownloader.service.DownloadService;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import java.io.File;
import java.util.Locale;

import unnamed.AppPreferences;
import unnamed.DownloadItem;
import unnamed.DownloadProcessEvent;
import unnamed.FileOpener;
import unnamed.FileUtils;

public class DownloadView extends FrameLayout {

    @BindView(R.id.tvName)
    TextView mTvName;
    @BindView(R.id.tvDownloadPerSize)
    TextView mTvDownloadPerSize;
    @BindView(R.id.progressBar)
    ProgressBar mProgressBar;
    @BindView(R.id.btnDownload)
    ImageButton mDownloadButton;
    @BindView(R.id.card)
    DownloadView mDownloadView;
    @BindView(R.id.txt_pause_percent)
    TextView txtPause;
    /**
     * Null until setDownloadItem; incoming events are ignored while it is null.
     */
    DownloadItem downloadItem;
    /**
     * Filled by injection in every constructor; it must be set before the view attaches, since
     * onAttachedToWindow registers on it.
     */
    public EventBus eventBus;

    public DownloadView(Context context) {
        super(context);
        MyApplication.getInstance().getAppComponent().inject(this);
    }

    public DownloadView(Context context, AttributeSet attrs) {
        super(context, attrs);
        MyApplication.getInstance().getAppComponent().inject(this);

    }

    public DownloadView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        MyApplication.getInstance().getAppComponent().inject(this);
    }

    @OnClick(R.id.btnDownload)
    public void onDownloadClicked() {
        // With the Wi-Fi-only preference on, a click only shows a toast unless Wi-Fi is connected.
        if (AppPreferences.isWifiDownloadOnly(getContext())) {
            if (FileUtils.isWifiConnected(getContext())) {
                runAction();
            } else {
                Toast.makeText(getContext(), getContext().getString(R.string.turn_wifi), Toast.LENGTH_SHORT).show();
            }
        } else {
            runAction();
        }
    }

    public void runAction() {
        // status 3 or 1: the item is in progress, so pause it
        if (downloadItem.getStatus() == 3
                || downloadItem.getStatus() == 1) {
            DownloadService.pauseDownload(getContext(), downloadItem);
        } else {
            // status 6: finished, open the downloaded file
            if (downloadItem.getStatus() == 6) {
                FileOpener.open(downloadItem.getDirPath() + File.separator + downloadItem.getFileName(), getContext());
            } else {
                // Any other status, including 4 and 5 shown with the resume icon, starts or
                // resumes the download.
                DownloadService.startDownload(getContext(), downloadItem);
            }
        }
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        ButterKnife.bind(this);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Registration lasts only while attached; onDetachedFromWindow removes it so a detached
        // card stops receiving events.
        eventBus.register(this);
    }

    @Override
    protected void onDetachedFromWindow() {
        eventBus.unregister(this);
        super.onDetachedFromWindow();
    }

    /**
     * Delivered on the main thread, so updating views here is allowed.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onDownloadProcessEvent(DownloadProcessEvent event) {
        // Matches by URL because the event carries a new item object; replacing the field makes
        // later clicks act on the latest status.
        if (downloadItem != null && downloadItem.getUrl().equals(event.item.getUrl())) {
            downloadItem = event.item;
            bindItem(downloadItem);
        }
    }

    private void bindItem(DownloadItem item) {
        mTvName.setText(item.getUrl());
        mProgressBar.setProgress(item.getProgress());
        // Locale.ENGLISH fixes digit formatting, e.g. progress 42 with size text "3.1 MB" shows
        // "42%, 3.1 MB".
        mTvDownloadPerSize.setText(String.format(Locale.ENGLISH, "%d%%, %s", item.getProgress(), item.getSizeText()));
        // Only statuses 3, 4, 5 and 6 act here; any other status keeps the previous icon and pause
        // label.
        if (item.getStatus() == 3) {
            txtPause.setVisibility(GONE);
            mDownloadButton.setImageResource(R.drawable.ic_pause);
        } else if (item.getStatus() == 4 || item.getStatus() == 5) {
            txtPause.setVisibility(VISIBLE);
            mDownloadButton.setImageResource(R.drawable.ic_resume);
        } else if (item.getStatus() == 6) {
            // Posts the bare Integer 6 through EventBus.getDefault() rather than the injected
            // eventBus field.
            EventBus.getDefault().post(6);
        }
    }

    public void setDownloadItem(DownloadItem downloadItem) {
        this.downloadItem = downloadItem;
        bindItem(downloadItem);
    }
}
