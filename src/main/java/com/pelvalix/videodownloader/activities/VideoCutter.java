package com.pelvalix.videodownloader.activities;

import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.view.MenuItem;
import android.view.View;
import android.widget.SeekBar;
import android.widget.TextView;

import com.cylaro.widget.TextureVideoView;
import com.pelvalix.videodownloader.R;
import com.pelvalix.videodownloader.model.objectclass.VideoDetail;

import java.util.Locale;

import unnamed.ExecuteCallback;
import unnamed.FfmpegCommand;
import unnamed.FfmpegHelper;
import unnamed.RenameDialog;
import unnamed.StorageSettings;
import unnamed.TimeFormatter;
import unnamed.ToastUtils;

/**
 * Cuts the span between a start and an end time out of a video into a new file in the video
 * folder. Opened with the VideoDetail under "extra_video_detail"; returns RESULT_OK after a cut.
 */
public class VideoCutter extends BaseActivity {

    private VideoDetail detail;
    private TextureVideoView videoView;
    private TextView tvStart;
    private TextView tvEnd;
    private SeekBar sbStart;
    private SeekBar sbEnd;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Loaded before the first cut; an unsupported device only gets a toast here.
        FfmpegHelper.loadFfmpeg();
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void initViews(Bundle savedInstanceState) {
        setSupportActionBar((Toolbar) findViewById(R.id.toolbar));
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        detail = getIntent().getParcelableExtra("extra_video_detail");
        videoView = findViewById(R.id.video_view);
        tvStart = findViewById(R.id.tv_start);
        tvEnd = findViewById(R.id.tv_end);
        sbStart = findViewById(R.id.sb_start);
        sbEnd = findViewById(R.id.sb_end);

        videoView.setVideoPath(detail.getPath());

        // Both bars run over the whole duration in milliseconds; the end starts at the last one.
        int duration = (int) detail.getDuration();
        sbStart.setMax(duration);
        sbEnd.setMax(duration);
        sbEnd.setProgress(duration);
        sbStart.setOnSeekBarChangeListener(new SeekListener());
        sbEnd.setOnSeekBarChangeListener(new SeekListener());
        updateTimes();

        findViewById(R.id.btn_cut).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                cut();
            }
        });
    }

    private void updateTimes() {
        tvStart.setText(TimeFormatter.formatDuration(sbStart.getProgress()));
        tvEnd.setText(TimeFormatter.formatDuration(sbEnd.getProgress()));
    }

    private void cut() {
        if (!FfmpegHelper.isFfmpegSupported()) {
            ToastUtils.showShortRes(R.string.msg_not_support_this_device);
            return;
        }
        String path = detail.getPath();
        String ext = path.substring(path.lastIndexOf(".")).toLowerCase();
        RenameDialog renameDialog = new RenameDialog(this, StorageSettings.getVideoDir(this), ext);
        renameDialog.setDefaultName(detail.getFileName() + "_cut");
        renameDialog.setListener(new RenameDialog.OnInputDialogClickListener() {
            @Override
            public void onClickOk(String newName) {
                cut(newName);
            }
        });
        renameDialog.show();
    }

    /**
     * Re-encodes the span with the output's default codecs: a stream copy can only start at a key
     * frame, which makes the cut longer than asked.
     */
    private void cut(String outputPath) {
        FfmpegCommand command = new FfmpegCommand()
                .addArgument("-y")
                .addArgument("-ss").addArgument(seconds(sbStart.getProgress()))
                .addArgument("-i").addArgument(detail.getPath())
                .addArgument("-t").addArgument(seconds(sbEnd.getProgress() - sbStart.getProgress()))
                .addArgument(outputPath);
        FfmpegHelper.executeCommand(command.getArguments(), new ExecuteCallback() {
            @Override
            public void onSuccess(String message) {
                ToastUtils.showShortRes(R.string.cut_success);
                setResult(RESULT_OK);
                finish();
            }

            @Override
            public void onFailure(String message) {
                ToastUtils.showShortRes(R.string.cut_failed);
            }
        });
    }

    // e.g. 1500 ms gives "1.500"
    private static String seconds(int millis) {
        return String.format(Locale.US, "%.3f", millis / 1000.0);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            finish();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_video_cutter;
    }

    private class SeekListener implements SeekBar.OnSeekBarChangeListener {
        @Override
        public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
            // The end may not go before the start: whichever bar crosses the other is held at it.
            if (seekBar == sbStart && progress > sbEnd.getProgress()) {
                seekBar.setProgress(sbEnd.getProgress());
                return;
            }
            if (seekBar == sbEnd && progress < sbStart.getProgress()) {
                seekBar.setProgress(sbStart.getProgress());
                return;
            }
            if (fromUser) {
                videoView.seekTo(progress);
            }
            updateTimes();
        }

        @Override
        public void onStartTrackingTouch(SeekBar seekBar) {
        }

        @Override
        public void onStopTrackingTouch(SeekBar seekBar) {
        }
    }
}
