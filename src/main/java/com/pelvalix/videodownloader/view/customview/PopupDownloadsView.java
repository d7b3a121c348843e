/*
 * Panel that shows a detected DownloadTask's title and size and lets the user start it, sliding up
 * out of view when done. A button tap runs a chain: storage permission request, then the
 * Wi-Fi-only check, then a free-space check, then either a failure dialog for segment URLs or a
 * DownloadService start. Views are bound when the panel attaches, so bindTask needs the view
 * attached first. show and hide only animate vertical translation between 0 and minus 100dp.
 */
package com.pelvalix.videodownloader.view.customview;

import android.Manifest;
import android.annotation.TargetApi;
import android.content.Context;
import android.content.DialogInterface;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;
import android.support.v7.app.AlertDialog;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.pelvalix.videodownloader.R;
import com.pelvalix.videodownloader.service.DownloadService;

import java.util.List;

import unnamed.DownloadItem;
import unnamed.DownloadTask;
import unnamed.AppPreferences;
import unnamed.FileUtils;
import unnamed.PermissionCallback;
import unnamed.PermissionRequest;
import unnamed.SwipeTouchListener;

public class PopupDownloadsView extends RelativeLayout {

    @BindView(R.id.size_view)
    TextView sizeView;
    @BindView(R.id.title_view)
    TextView titleView;

    /**
     * Set by bindTask; checkStorageSpace and startDownloadTask read its size and url.
     */
    DownloadTask task;
    /**
     * 100dp converted to pixels for the current screen, e.g. 300px at density 3.0; hide moves the
     * panel up by this amount.
     */
    float hiddenOffset;
    private Context context;

    public PopupDownloadsView(Context context) {
        super(context);
        setupView(context);
    }

    public PopupDownloadsView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setupView(context);
    }

    public PopupDownloadsView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setupView(context);
    }

    @TargetApi(21)
    public PopupDownloadsView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        setupView(context);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Binding here rather than in onFinishInflate leaves the label fields null until the view
        // is attached.
        ButterKnife.bind(this);
    }

    @OnClick(R.id.download_button)
    public void onDownloadClicked() {
        // The Wi-Fi and storage checks run only from onPermissionGranted, so a denied write
        // permission ends the chain with a toast.
        PermissionRequest
                .with(context)
                .setListener(new PermissionCallback() {
                    @Override
                    public void onPermissionGranted() {
                        if (AppPreferences.isWifiDownloadOnly(context)) {
                            if (FileUtils.isWifiConnected(context)) {
                                checkStorageSpace();
                            } else {
                                Toast.makeText(context, context.getString(R.string.turn_wifi), Toast.LENGTH_SHORT).show();
                            }
                        } else {
                            checkStorageSpace();
                        }
                    }

                    @Override
                    public void onPermissionDenied(List<String> permissionDenied) {
                        Toast.makeText(context, context.getString(R.string.error_no_write_permission),
                                Toast.LENGTH_SHORT).show();
                    }
                })
                .setRationaleMessage(context.getString(R.string.noti_permission))
                .setPermissions(new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE})
                .check();
    }

    private void checkStorageSpace() {
        // Integer division by 1048576 (1024 × 1024) turns bytes into whole megabytes, rounding
        // down, so a 700 KB task counts as 0.
        long size = task.size / 1048576;

        // With 50 MB or less free the task must fit strictly: 40 free with size 10 starts, 40 free
        // with size 40 shows space_low.
        if (FileUtils.getAvailableMegabytes() <= 50) {
            if (FileUtils.getAvailableMegabytes() - size > 0) {
                startDownloadTask();
            } else {
                Toast.makeText(context, context.getString(R.string.space_low), Toast.LENGTH_SHORT).show();
            }
        } else if (FileUtils.getAvailableMegabytes() <= size) {
            Toast.makeText(context, context.getString(R.string.space_full), Toast.LENGTH_SHORT).show();
        } else if (FileUtils.getAvailableMegabytes() - size > 0) {
            startDownloadTask();
        }
    }

    private void startDownloadTask() {
        String url = task.url;

        // URLs containing both ".ts" and "seg-" get a failure dialog instead of a download, and
        // the panel hides once the user taps the button.
        if (url.contains(".ts") && url.contains("seg-")) {
            AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(context);
            dialogBuilder.setTitle(context.getString(R.string.alert_title_failure));
            dialogBuilder.setMessage(context.getString(R.string.content_thumb));
            dialogBuilder.setPositiveButton(context.getString(R.string.got_it), new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    hide();
                }
            });
            dialogBuilder.create().show();
        } else {
            // Only the URL goes into the new DownloadItem; DownloadService fills in its folder and
            // file name when it begins.
            DownloadService.startDownload(getContext(), new DownloadItem(url));
            hide();
        }
    }

    private void setupView(Context context) {
        this.context = context;
        hiddenOffset = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 100, getResources().getDisplayMetrics());

        // The swipe listener gets a canDismiss that returns false for every item; its onDismiss
        // would hide the panel with GONE.
        setOnTouchListener(new SwipeTouchListener(this, null, new SwipeTouchListener.SwipeListener() {
            @Override
            public void onDismiss(View view, Object data) {
                setVisibility(GONE);
            }

            @Override
            public boolean canDismiss(Object data) {
                return false;
            }
        }));
    }

    /**
     * Fills both labels and slides the panel into view; formatSize gets the full byte count,
     * unlike the whole-megabyte figure checkStorageSpace uses.
     */
    public void bindTask(DownloadTask task) {
        this.task = task;
        titleView.setText(task.info.title);
        sizeView.setText(FileUtils.formatSize(task.size, true));
        show();
    }

    public void hide() {
        // Animates only translationY, so visibility is left as it is; show reverses the move by
        // animating back to 0.
        animate().translationY(-hiddenOffset).start();
    }

    public void show() {
        animate().translationY(0).start();
    }
}
