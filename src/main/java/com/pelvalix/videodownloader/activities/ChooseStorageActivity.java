/*
 * Lets the user pick a download folder on phone storage or the SD card and returns it to the
 * caller. The launching intent must carry an "sd_path" list whose first entry is phone storage and
 * whose second is the SD card; with fewer entries the screen closes. Either choice appends the
 * path to the saved video paths, keeps the previous download directory as the old path, makes the
 * choice the new download directory, and returns it as "FILE_PATH" with RESULT_OK.
 */
package com.pelvalix.videodownloader.activities;

import android.app.AlertDialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.Environment;
import android.support.v7.widget.Toolbar;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.pelvalix.videodownloader.R;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import unnamed.AppPreferences;
import unnamed.FileChooserBuilder;
import unnamed.FileUtils;

public class ChooseStorageActivity extends BaseActivity {
    @BindView(R.id.toolbar)
    Toolbar mToolbar;
    @BindView(R.id.tv_phone_space)
    TextView tvPhone;
    @BindView(R.id.tv_sdcard_space)
    TextView tvSDCard;

    /**
     * Index 0 is the phone storage root and index 1 the SD card root, as passed in the "sd_path"
     * extra.
     */
    private List<String> storagePaths;

    @Override
    protected void initViews(Bundle savedInstanceState) {
        setSupportActionBar(mToolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        storagePaths = getIntent().getStringArrayListExtra("sd_path");
        // Closes early when both roots are not present; the return skips the getStorageInfo calls
        // below, which read indexes 0 and 1.
        if (storagePaths == null || storagePaths.size() < 2) {
            finish();
            return;
        }

        tvPhone.setText(FileUtils.getStorageInfo(this, storagePaths.get(0)));
        tvSDCard.setText(FileUtils.getStorageInfo(this, storagePaths.get(1)));
    }

    @OnClick({R.id.rl_phone, R.id.rl_sdcard})
    void choosePath(View view) {
        switch (view.getId()) {
            case R.id.rl_phone:
                // Phone storage opens a folder chooser that starts at the external storage
                // directory; the listener receives the chosen path as s.
                new FileChooserBuilder().withActivity(ChooseStorageActivity.this).withFilter(true, false).withStartFile(Environment.getExternalStorageDirectory().getAbsolutePath()).withChosenListener((s, file) -> {
                    // The saved path list can be null before anything has been stored, so an empty
                    // list is started instead.
                    ArrayList<String> sdcard = AppPreferences.getVideosPaths(getApplicationContext());
                    if (sdcard == null) {
                        sdcard = new ArrayList<>();
                    }
                    Log.d("HNV123456", "onPreferenceClick: " + AppPreferences.getVideosPaths(ChooseStorageActivity.this));
                    sdcard.add(s);
                    // The old path has to be read here, before setDownloadDir replaces the current
                    // download directory.
                    AppPreferences.setOldPath(ChooseStorageActivity.this, AppPreferences.getDownloadDir(ChooseStorageActivity.this));
                    AppPreferences.setVideosPaths(ChooseStorageActivity.this, sdcard);
                    AppPreferences.setDownloadDir(ChooseStorageActivity.this, s);
                    Intent intent = new Intent();
                    intent.putExtra("FILE_PATH", s);
                    setResult(RESULT_OK, intent);
                    finish();
                    Log.d("HNV123456", "onPreferenceClick: " + s + ":" + AppPreferences.getVideosPaths(ChooseStorageActivity.this));
                }).build().show();
                break;
            case R.id.rl_sdcard:
                // The SD card choice first shows a warning dialog, and nothing is stored unless
                // the user confirms.
                AlertDialog.Builder builder = new AlertDialog.Builder(this);
                LayoutInflater inflater = LayoutInflater.from(this);
                View dialogView = inflater.inflate(R.layout.sdcard_warn, null);
                builder.setView(dialogView);

                AlertDialog alertDialog = builder.create();
                // Cancel only dismisses the dialog, leaving the preferences and the result
                // untouched.
                dialogView.findViewById(R.id.tv_cancel).setOnClickListener(v -> alertDialog.dismiss());
                dialogView.findViewById(R.id.tv_confirm).setOnClickListener(v -> {
                    alertDialog.dismiss();

                    // Falls back to null when the SD card path is missing or not writable
                    String path = null;
                    // Existence and write access of index 1 are checked when the user confirms,
                    // not when the screen opened.
                    File file = new File(storagePaths.get(1));
                    if (file.exists() && file.canWrite()) {
                        path = storagePaths.get(1);
                    }

                    ArrayList<String> sdcard = AppPreferences.getVideosPaths(getApplicationContext());
                    if (sdcard == null) {
                        sdcard = new ArrayList<>();
                    }
                    // Whatever path was resolved, including null, is appended here and returned
                    // below.
                    sdcard.add(path);
                    AppPreferences.setVideosPaths(this, sdcard);
                    AppPreferences.setOldPath(this, AppPreferences.getDownloadDir(this));
                    AppPreferences.setDownloadDir(this, path);
                    Intent intent = new Intent();
                    intent.putExtra("FILE_PATH", path);
                    setResult(RESULT_OK, intent);
                    finish();
                });
                alertDialog.show();
                break;
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_choose_storage;
    }
}
