/*
 * Set up with the with* methods, then build, then show. build needs the activity and start folder
 * already set: it creates the adapter and dialog and lists the start folder. show only displays
 * the dialog that build made. The field current is the folder on screen: list sets it and the
 * choose button reports it, so the listener gets whatever folder was last entered.
 */
package unnamed;

import android.app.Activity;
import android.support.v7.app.AlertDialog;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import com.pelvalix.videodownloader.R;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Folder chooser dialog: lists the current folder, ".." first to go up; tapping a folder enters
 * it and "choose" hands the current folder to the listener.
 */
public class FileChooserBuilder {

    private static final String PARENT = "..";

    private Activity activity;
    /**
     * When set, plain files are hidden and only folders are listed.
     */
    private boolean dirsOnly;
    /**
     * When not set, entries that File.isHidden reports are left out.
     */
    private boolean showHidden;
    private File current;
    private ChosenListener listener;
    private AlertDialog dialog;
    private ArrayAdapter<String> adapter;

    public FileChooserBuilder withActivity(Activity activity) {
        this.activity = activity;
        return this;
    }

    public FileChooserBuilder withFilter(boolean dirsOnly, boolean showHidden) {
        this.dirsOnly = dirsOnly;
        this.showHidden = showHidden;
        return this;
    }

    public FileChooserBuilder withStartFile(String path) {
        this.current = new File(path);
        return this;
    }

    public FileChooserBuilder withChosenListener(ChosenListener listener) {
        this.listener = listener;
        return this;
    }

    public FileChooserBuilder build() {
        adapter = new ArrayAdapter<>(activity, android.R.layout.simple_list_item_1, new ArrayList<String>());
        ListView listView = new ListView(activity);
        listView.setAdapter(adapter);
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                String name = adapter.getItem(position);
                // Only folders can be entered; a tap on a plain file does nothing.
                File file = PARENT.equals(name) ? current.getParentFile() : new File(current, name);
                if (file.isDirectory()) {
                    list(file);
                    // The title follows the folder shown, replacing the "choose folder" text after
                    // the first move.
                    dialog.setTitle(file.getAbsolutePath());
                }
            }
        });
        dialog = new AlertDialog.Builder(activity)
                .setTitle(R.string.choose_folder)
                .setView(listView)
                .setPositiveButton(R.string.choose, (d, which) -> listener.onChoosePath(current.getAbsolutePath(), current))
                .setNegativeButton(android.R.string.cancel, null)
                .create();
        list(current);
        return this;
    }

    public void show() {
        dialog.show();
    }

    private void list(File dir) {
        current = dir;
        List<String> names = new ArrayList<>();
        // listFiles gives null for an unreadable folder, which then lists as empty.
        File[] files = dir.listFiles();
        if (files != null) {
            for (File file : files) {
                // An entry shows when it is a folder or files are allowed, and when hidden entries
                // are allowed or it is not hidden; with dirsOnly set and showHidden off, both
                // ".cache" and "a.txt" are dropped.
                if ((file.isDirectory() || !dirsOnly) && (showHidden || !file.isHidden())) {
                    names.add(file.getName());
                }
            }
        }
        Collections.sort(names, String.CASE_INSENSITIVE_ORDER);
        // The root has no parent, so no ".." is offered there.
        if (dir.getParentFile() != null) {
            // Inserted after sorting, so ".." always stays first.
            names.add(0, PARENT);
        }
        adapter.clear();
        adapter.addAll(names);
    }

    public interface ChosenListener {
        void onChoosePath(String path, File file);
    }
}
