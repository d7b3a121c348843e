/*
 * Lists the videos that LoadVideosTask finds and lets the user play, share, cut, rename, inspect
 * or delete them, one at a time through a popup menu or in bulk through an ActionMode selection.
 * Every reload goes through the same steps: show the progress bar, cancel any running task, start
 * a new one, and let onLoadComplete fill the adapter and choose between the list and the empty
 * text. The actionMode field switches tap behaviour: while it is set, taps toggle selection
 * instead of opening a video. onCreateView sets up the banner and interstitial ads. Opening a
 * video sets a SHOW_ADS preference, and onResume reads it to show one interstitial.
 */
package com.pelvalix.videodownloader.fragments;

import android.content.ContentValues;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.provider.MediaStore;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.format.Formatter;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.CompoundButton;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;
import android.support.v7.view.ActionMode;
import android.support.v7.app.AlertDialog;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.PopupMenu;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.pelvalix.videodownloader.R;
import com.pelvalix.videodownloader.activities.HomeActivity;
import com.pelvalix.videodownloader.activities.VideoCutter;
import com.pelvalix.videodownloader.adapter.VideoStudioAdapter;
import com.pelvalix.videodownloader.model.objectclass.VideoDetail;

import java.io.File;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import unnamed.AdManager;
import unnamed.AdRequest;
import unnamed.AppPreferences;
import unnamed.CrashReporter;
import unnamed.InterstitialAd;
import unnamed.InterstitialAdListener;
import unnamed.LoadVideosTask;
import unnamed.MobileAds;
import unnamed.OnItemCheckedChangeListener;
import unnamed.OnItemClickListener;
import unnamed.OnItemLongClickListener;
import unnamed.OnItemMenuClickListener;
import unnamed.OnLoadCompleteListener;
import unnamed.RenameDialog;
import unnamed.StorageSettings;
import unnamed.ToastUtils;
import unnamed.VideoExtensions;

/**
 * Implements every adapter callback and the ActionMode callback itself, so the adapter's events
 * and the activity's selection mode all route into this one object.
 */
public class VideosFragment extends Fragment implements
        OnLoadCompleteListener<List<VideoDetail>>, OnItemCheckedChangeListener<VideoDetail>, OnItemClickListener,
        OnItemLongClickListener, OnItemMenuClickListener, ActionMode.Callback {
    @BindView(R.id.rv_my_studio_list)
    RecyclerView rvMyStudioList;

    @BindView(R.id.progress_bar)
    ProgressBar progressBar;

    @BindView(R.id.tv_empty)
    TextView tvEmpty;
    /**
     * Set only between startSelectionMode and onDestroyActionMode; updateSelectionCount reads it
     * without a null check.
     */
    private ActionMode actionMode;
    private VideoStudioAdapter adapter;
    /**
     * The running LoadVideosTask, or null; cancelLoading and onLoadComplete both reset it to null.
     */
    private AsyncTask loadTask;
    /**
     * Interstitial shown after a single-item delete; its listener loads a new ad after each close.
     */
    private InterstitialAd interstitialAd;
    private com.google.android.gms.ads.AdView adView;

    @Override
    public void onMenuClick(View view, Object item) {
        showPopupMenu(view, (VideoDetail) item);
    }

    @Override
    public void onItemClick(View view, Object item, int position) {
        openVideo(view, (VideoDetail) item);
    }

    @Override
    public boolean onItemLongClick(View view, Object item) {
        return onVideoLongClick(view, (VideoDetail) item);
    }

    public static VideosFragment newInstance() {
        return new VideosFragment();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without this the fragment's onCreateOptionsMenu and onOptionsItemSelected are never
        // called.
        setHasOptionsMenu(true);
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_my_studio, container, false);
        // Fills the @BindView fields through VideosFragment_ViewBinding; they are null until this
        // runs.
        ButterKnife.bind(this, view);

        // This interstitial is separate from the one held by the AdManager singleton, which
        // onResume shows.
        initInterstitialAd();
        MobileAds.initialize(getContext(), getString(R.string.ads_banner));
        AdManager adManager = AdManager.getInstance();
        adManager.initInterstitial(getActivity());

        // Ad banner

        adView = view.findViewById(R.id.adView);
        AdRequest adRequest = new AdRequest
                .Builder()
                .build();
        adView.loadAd(adRequest);

        return view;
    }

    @Override
    public void onViewCreated(View view, final Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        adapter = new VideoStudioAdapter(getContext());
        adapter.setOnItemLongClickListener(this);
        adapter.setOnItemMenuClickListener(this);
        adapter.setOnItemCheckedChangeListener(this);
        adapter.setOnItemClickListener(this);

        rvMyStudioList.setAdapter(adapter);
        rvMyStudioList.setLayoutManager(new LinearLayoutManager(getContext()));
        // Tells RecyclerView that item changes don't alter its own size, so it can skip full
        // relayouts.
        rvMyStudioList.setHasFixedSize(true);
        rvMyStudioList.setNestedScrollingEnabled(false);


    }

    @Override
    public void onResume() {
        super.onResume();
        //Show Interstitial Advertisement
        if(StorageSettings.getBoolPref("SHOW_ADS", false))
        {
            Log.d("hnv1234567", "onResume: sssss");
            AdManager adManager = AdManager.getInstance();
            adManager.showInterstitial(new AdManager.AdCloseCallback() {
                @Override
                public void onAdClosed() {

                }
            });
            StorageSettings.setBoolPref("SHOW_ADS", false);
        }

    }


    @Override
    public void onStart() {
        super.onStart();
        // Reloads each time the fragment starts, so files changed elsewhere show up.
        loadVideos();
    }

    @Override
    public void onDestroyView() {
        // Stops any running load before the bound views are released.
        cancelLoading();
        super.onDestroyView();
    }

    public void openVideo(View view, VideoDetail videoStudioModel) {
        String path = videoStudioModel.getPath();
        // Only a warning: each non-MP4 extension found in the path shows a toast, but the video is
        // still opened below.
        for (int i = 0; i < VideoExtensions.NON_MP4_VIDEO_EXTENSIONS.length; i++) {
            if (path.contains(VideoExtensions.NON_MP4_VIDEO_EXTENSIONS[i])) {
                Toast.makeText(getActivity(), getString(R.string.format_video), Toast.LENGTH_SHORT).show();
            }
        }
        if (actionMode == null) {
            StorageSettings.setBoolPref("SHOW_ADS",true);
            startActivity(new Intent(Intent.ACTION_VIEW)
                    .setDataAndType(Uri.parse(videoStudioModel.getId() == -1
                            ? "file://" + videoStudioModel.getPath()
                            : videoStudioModel.getContentUri()), "video/*"));
        } else
            toggleSelection(videoStudioModel);
    }

    public boolean onVideoLongClick(View view, VideoDetail videoStudioModel) {

        // The first long press enters selection mode through HomeActivity, which the cast requires
        // as host; later long presses only toggle.
        if (actionMode == null)
            actionMode = ((HomeActivity) getActivity()).startSelectionMode(this);
        toggleSelection(videoStudioModel);
        return true;
    }

    /**
     * The adapter keeps the selected set itself; this only refreshes the count in the title.
     */
    public void onCheckChanged(CompoundButton button, boolean isChecked, VideoDetail videoStudioModel) {
        updateSelectionCount();
    }

    public void showPopupMenu(View view, final VideoDetail model) {
        final PopupMenu popupMenu = new PopupMenu(getContext(), view);
        popupMenu.inflate(R.menu.popup_menu);
        int color = ContextCompat.getColor(getContext(), R.color.colorPrimary);
        // Tints every popup icon with the primary colour before the menu is shown.
        for (int i = 0; i < popupMenu.getMenu().size(); i++) {
            popupMenu.getMenu().getItem(i).getIcon().setColorFilter(color, PorterDuff.Mode.SRC_ATOP);
        }

        // Force the popup menu to show the item icons
        try {
            Field[] fields = popupMenu.getClass().getDeclaredFields();
            for (Field field : fields) {
                if ("mPopup".equals(field.getName())) {
                    field.setAccessible(true);
                    Object menuPopupHelper = field.get(popupMenu);
                    Class<?> classPopupHelper = Class.forName(menuPopupHelper.getClass().getName());
                    Method setForceIcons = classPopupHelper.getMethod("setForceShowIcon", boolean.class);
                    setForceIcons.invoke(menuPopupHelper, true);
                    break;
                }
            }
        } catch (Exception e) {
            CrashReporter.logException(e);
        }

        popupMenu.setOnMenuItemClickListener(new PopupMenu.OnMenuItemClickListener() {
            @Override
            public boolean onMenuItemClick(MenuItem item) {
                String ext = ".mp4";
                int itemId = item.getItemId();

                if (itemId == R.id.action_rename) {
                    // The loop does not break, so the last matching extension wins; with no match
                    // the default .mp4 is kept.
                    for (int i = 0; i < VideoExtensions.VIDEO_EXTENSIONS.length; i++) {
                        //Select the correct file extension for the file to be renamed
                        if (model.getPath().contains(VideoExtensions.VIDEO_EXTENSIONS[i])) {
                            ext = VideoExtensions.VIDEO_EXTENSIONS[i].toLowerCase();
                        }
                    }

                    // The dialog gets the video directory and the chosen extension; on OK the
                    // entered name goes to renameVideo.
                    RenameDialog renameDialog = new RenameDialog(getActivity(), StorageSettings.getVideoDir(getContext()), ext);
                    renameDialog.setDefaultName(model.getFileName());
                    renameDialog.setListener(new RenameDialog.OnInputDialogClickListener() {
                        @Override
                        public void onClickOk(String newName) {
                            renameVideo(model, newName);
                        }
                    });
                    renameDialog.show();

                    return true;
                }
                if (itemId == R.id.action_share) {
                    final Intent intent = new Intent(Intent.ACTION_SEND);
                    // Picks the URI the same way openVideo does: a file URI for id -1, the content
                    // URI otherwise.
                    intent.putExtra(Intent.EXTRA_STREAM, Uri.parse(model.getId() == -1
                            ? "file://" + model.getPath()
                            : model.getContentUri()));
                    intent.setType("video/*");
                    startActivity(Intent.createChooser(intent, getString(R.string.share)));
                    return true;
                }
                else if(itemId == R.id.action_cut)
                {
                    // 1991 is only a request code; onActivityResult ignores it and reloads for any
                    // result.
                    startActivityForResult(new Intent(getContext(), VideoCutter.class)
                            .putExtra("extra_video_detail", model), 1991);
                    return true;
                }
                else if (itemId == R.id.action_detail) {

                    // The size comes from the file on disk when the dialog opens, not from the
                    // model; File.length gives 0 for a missing file.
                    String detail =
                            getString(R.string.title) + ": " + model.getFileName() + "\n"
                                    + getString(R.string.resolution) + ": " + model.getWidth() + "x" + model.getHeight() + "\n"
                                    + getString(R.string.size) + ": " + Formatter.formatFileSize(getContext(), new File(model.getPath()).length()) + "\n"
                                    + getString(R.string.path) + ": " + model.getPath() + "\n";

                    AlertDialog.Builder dialog = new AlertDialog.Builder(getActivity());
                    dialog.setTitle(R.string.detail).setMessage(detail).setPositiveButton(R.string.alert_ok_button, null).show();
                    return true;
                }
                else if (itemId == R.id.action_delete) {
                    AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
                    builder.setTitle(R.string.confirm)
                            .setMessage(R.string.noti_delete_file)
                            .setPositiveButton(R.string.yes, (dialog, which) -> {
                                // The interstitial shows only if an ad is already loaded; the
                                // delete goes ahead either way.
                                if (interstitialAd.isLoaded()) {
                                    interstitialAd.show();
                                }
                                // Deletes the file, then its MediaStore row if it has one, removes
                                // the item from the adapter at once, and starts a full reload.
                                new File(model.getPath()).delete();
                                if (model.getId() != -1)
                                    getContext().getContentResolver()
                                            .delete(Uri.parse(model.getContentUri()), null, null);
                                adapter.removeItem(model);
                                loadVideos();
                                updateEmptyState();
                            })
                            .setNegativeButton(R.string.no, null).show();
                    return true;
                }
                return false;
            }
        });
        popupMenu.show();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Ignores requestCode and resultCode; any returning activity triggers a reload.
        loadVideos();
    }

    public Boolean hasInvalidChars(String name) {
        // Null or blank names return false. Any character outside ASCII letters and digits counts:
        // "my clip" returns true because of the space, while "clip01" returns false.
        if (name == null || name.trim().isEmpty())
            return false;
        Pattern pt = Pattern.compile("[^A-Za-z0-9]");
        Matcher match = pt.matcher(name);
        return match.find();

    }

    /**
     * After a successful rename, the old MediaStore row is deleted and the new path is scanned;
     * the reload starts from the scan callback, not here.
     */
    private void renameVideo(final VideoDetail model, String newName) {//check regex
        if (hasInvalidChars(newName)) {
            File from = new File(model.getPath());
            File to = new File(newName);
            // renameTo reports failure by returning false rather than throwing; the user gets a
            // toast and the list stays as it is.
            if (!from.renameTo(to))
                ToastUtils.showShortRes(R.string.save_failed);
            else {
                if (model.getId() != -1)
                    getContext().getContentResolver().delete(Uri.parse(model.getContentUri()), null, null);
                // Same UI reset as loadVideos, but the new task starts only after the scan, so the
                // renamed file is in MediaStore first.
                progressBar.setVisibility(View.VISIBLE);
                rvMyStudioList.setVisibility(View.GONE);
                tvEmpty.setVisibility(View.GONE);
                cancelLoading();
                MediaScannerConnection.scanFile(getContext(), new String[]{newName},
                        null, new MediaScannerConnection.OnScanCompletedListener() {
                            @Override
                            public void onScanCompleted(String path, Uri uri) {
                                // A null uri means the scanner added no row, so one is inserted by
                                // hand; the title is the text between the last '/' and the last
                                // '.', e.g. /x/clip.mp4 gives clip.
                                if (uri == null) {
                                    ContentValues values = new ContentValues(3);
                                    values.put(MediaStore.Video.Media.TITLE, path.substring(path.lastIndexOf("/") + 1, path.lastIndexOf(".")));
                                    values.put(MediaStore.Video.Media.MIME_TYPE, "video/*");
                                    values.put(MediaStore.Video.Media.DATA, path);
                                    getContext().getContentResolver().insert(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, values);
                                }
                                // Stored in loadTask so that cancelLoading can stop it like any
                                // other load.
                                loadTask = new LoadVideosTask(getContext(), VideosFragment.this).execute();

                            }
                        });
            }
        } else {
            Toast.makeText(getActivity(), getString(R.string.name_file_format), Toast.LENGTH_SHORT).show();
        }

    }

    @Override
    public void onLoadComplete(List<VideoDetail> data) {
        // When data is null the adapter keeps its previous items, but the empty state is still
        // recomputed and the task reference is cleared.
        progressBar.setVisibility(View.GONE);
        if (data != null)
            adapter.setItems(data);
        updateEmptyState();
        loadTask = null;
    }

    private void updateEmptyState() {
        rvMyStudioList.setVisibility(adapter.isEmpty() ? View.GONE : View.VISIBLE);
        tvEmpty.setVisibility(adapter.isEmpty() ? View.VISIBLE : View.GONE);
    }

    private void cancelLoading() {
        if (loadTask != null) {
            // cancel(true) may interrupt the background thread; the reference is dropped either
            // way so the next load can start.
            if (!loadTask.isCancelled())
                loadTask.cancel(true);
            loadTask = null;
        }
    }

    public void loadVideos() {
        progressBar.setVisibility(View.VISIBLE);
        rvMyStudioList.setVisibility(View.GONE);
        tvEmpty.setVisibility(View.GONE);
        cancelLoading();
        // Each call cancels and replaces the earlier task before starting a new one.
        loadTask = new LoadVideosTask(getContext(), this).execute();
    }

    private void toggleSelection(VideoDetail item) {
        // Flips the item's state, so tapping a selected item again unselects it.
        adapter.setSelected(item, !adapter.isSelected(item));
        updateSelectionCount();
    }

    private void updateSelectionCount() {
        // Shows the selected count as the title, e.g. "3" when three items are selected.
        actionMode.setTitle(String.valueOf(adapter.getSelectedItems().size()));
    }

    @Override
    public boolean onCreateActionMode(ActionMode mode, Menu menu) {
        ((HomeActivity) getActivity()).setActionMode(mode);
        adapter.setSelectionMode(true);
        mode.getMenuInflater().inflate(R.menu.menu_mode, menu);
        return true;
    }

    @Override
    public boolean onPrepareActionMode(ActionMode mode, Menu menu) {
        // Tints the delete icon white to contrast with the action bar.
        menu.findItem(R.id.action_delete).getIcon().setColorFilter(Color.WHITE, PorterDuff.Mode.SRC_ATOP);
        return true;
    }

    @Override
    public boolean onActionItemClicked(ActionMode mode, MenuItem item) {
        int itemId = item.getItemId();

        if (itemId == R.id.action_delete) {

            // With nothing selected the click is consumed and no dialog opens.
            if(!adapter.getSelectedItems().isEmpty()) {
                AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
                builder.setTitle(R.string.confirm).setMessage(R.string.noti_delete_file)
                        .setPositiveButton(R.string.yes, new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                // Deletes each selected file, plus its MediaStore row when the id
                                // is not -1; removeSelectedItems then drops those items from the
                                // list before the reload.
                                for (VideoDetail model : adapter.getSelectedItems()) {
                                    new File(model.getPath()).delete();
                                    if (model.getId() != -1)
                                        getContext().getContentResolver().delete(Uri.parse(model.getContentUri()), null, null);
                                }
                                adapter.removeSelectedItems();
                                loadVideos();
                                updateEmptyState();
                                // Finishing the mode calls onDestroyActionMode, which clears
                                // actionMode and the selection.
                                actionMode.finish();
                            }
                        })
                        .setNegativeButton(R.string.no, null).show();
            }
            return true;
        }
        if (itemId == R.id.action_select_all) {
            adapter.selectAll();
            updateSelectionCount();
            return true;
        }
        return false;
    }

    @Override
    public void onDestroyActionMode(ActionMode mode) {
        // Cleared first so taps open videos again; the adapter then leaves selection mode and
        // unselects every item.
        actionMode = null;
        ((HomeActivity) getActivity()).clearActionMode(mode);
        adapter.setSelectionMode(false);
        adapter.setAllSelected(false);
    }

    public void initInterstitialAd() {
        interstitialAd = new InterstitialAd(getContext());
        // Ad unit id read from string resources.
        interstitialAd.setAdUnitId(getString(R.string.full_id_after_delete));
        loadInterstitial(interstitialAd);

        interstitialAd.setAdListener(new InterstitialAdListener() {
            @Override
            public void onAdClosed() {
                // Loads the next ad as soon as one closes, so a later delete has one ready.
                loadInterstitial(interstitialAd);
                super.onAdClosed();
            }
        });
    }

    private void loadInterstitial(InterstitialAd interstitialAd) {
        // Every load adds a fixed test device id to the request.
        interstitialAd.loadAd(new AdRequest.Builder()
                .addTestDevice("9302D886511FEC7C795CE81E9EED0F9F")
                .build());
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        // Removes items from other sources before inflating menu_path, so only this menu shows.
        menu.clear();
        inflater.inflate(R.menu.menu_path, menu);
        super.onCreateOptionsMenu(menu, inflater);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        // Every options item opens the same dialog, showing the current download directory and the
        // saved video paths.
        AlertDialog.Builder dialog = new AlertDialog.Builder(getActivity());
        LayoutInflater inflater = LayoutInflater.from(getActivity());
        final View view = inflater.inflate(R.layout.layout_path, null);
        dialog.setView(view);

        ListView listView = view.findViewById(R.id.lv_path);
        TextView tvPathCurrent = view.findViewById(R.id.current_path);
        RelativeLayout rlList = view.findViewById(R.id.ll_list);

        ArrayList<String> list = AppPreferences.getVideosPaths(getActivity());

        tvPathCurrent.setText(AppPreferences.getDownloadDir(getActivity()));

        if (list != null) {
            // The list section appears only when more than one path is saved, and the last entry
            // is dropped before display, so for paths [a, b] only a is listed.
            if (list.size() > 1) {
                rlList.setVisibility(View.VISIBLE);
            }
            list.remove(list.size() - 1);
            ArrayAdapter arrayAdapter = new ArrayAdapter(getActivity(), android.R.layout.simple_list_item_1, list);
            listView.setAdapter(arrayAdapter);
        } else {
            // With no saved paths the list section is hidden and only the current path shows.
            rlList.setVisibility(View.GONE);
        }

        dialog.setPositiveButton(getString(R.string.got_it), (sdialog, which) -> sdialog.dismiss());
        AlertDialog alertDialog = dialog.create();
        alertDialog.show();
        // The dialog is shown regardless of which item was chosen; the return value comes from the
        // superclass.
        return super.onOptionsItemSelected(item);
    }


}
