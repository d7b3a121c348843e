/*
 * Builder-style dialog that asks for a file name inside a given folder. It proposes a name that is
 * not taken, checks the input as the user types, and hands the full path to the listener only
 * after OK passes the same check. validateName is the single check, used both for choosing the
 * proposal and for checking input; it also sets or clears the error shown on the input layout.
 */
package unnamed;

import android.content.Context;
import android.content.DialogInterface;
import android.support.design.widget.TextInputLayout;
import android.support.v7.app.AlertDialog;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;

import com.pelvalix.videodownloader.R;

import java.io.File;

public class RenameDialog {
    private String extension;
    private OnInputDialogClickListener listener;
    private File directory;
    private String defaultName;
    private Context context;

    public RenameDialog(Context context, File directory, String extension) {
        this.context = context;
        this.directory = directory;
        this.extension = extension;
    }

    public RenameDialog setDefaultName(String defaultName) {
        this.defaultName = defaultName;
        return this;
    }

    public RenameDialog setListener(OnInputDialogClickListener listener) {
        this.listener = listener;
        return this;
    }

    public void show() {
        // The dialog must be shown before findViewById, because the layout is inflated only then.
        // The OK button gets a null listener here and a real one later, so a failed check can keep
        // the dialog open.
        final AlertDialog dialog = new AlertDialog.Builder(this.context).setTitle(R.string.name).setView(R.layout.dialog_rename_file).setPositiveButton(R.string.alert_ok_button, null).setNegativeButton(R.string.alert_cancel_button, null).show();
        final TextInputLayout inputLayout = dialog.findViewById(R.id.text_input_layout);
        final EditText text = dialog.findViewById(R.id.et_file_name);
        // With no default name set, the current time in milliseconds becomes the base name.
        String defaultName = TextUtils.isEmpty(this.defaultName) ? "" + System.currentTimeMillis() : this.defaultName;
        String formattedName = defaultName;
        int count = 1;
        // Append a counter until the suggested name does not clash with an existing file.
        while(!validateName(formattedName, inputLayout)) {
            // For example, if "clip.mp4" exists and the extension is ".mp4", "clip" fails and
            // "clip 1" is tried next, then "clip 2", and so on.
            formattedName = defaultName + " " + count;
            ++count;
        }

        text.setText(formattedName);
        text.setSelection(formattedName.length());
        text.addTextChangedListener(new TextWatcher() {
            @Override
            public void afterTextChanged(Editable editable) {
            }

            @Override
            public void beforeTextChanged(CharSequence sequence, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence sequence, int start, int before, int count) {
                // Runs on every edit, so the error shown always matches the current text.
                validateName(sequence.toString(), inputLayout);
            }
        });
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Slashes become dashes so the name cannot point into a subfolder, and surrounding
                // spaces are trimmed. The cleaned text is written back so the user sees exactly
                // what was checked.
                String name = text.getText().toString().replaceAll("/", "-").trim();
                text.setText(name);
                text.setSelection(name.length());
                if(!validateName(name, inputLayout)) {
                    return;
                }

                dialog.dismiss();
                if(listener != null) {
                    // The extension is added only after validation and only if it is missing, so
                    // "clip" and "clip.mp4" both give "clip.mp4".
                    if(!name.endsWith(extension)) {
                        name = name + extension;
                    }

                    // Called after the dialog is dismissed, with the folder and the final name
                    // joined by "/".
                    listener.onClickOk(directory + "/" + name);
                }
            }
        });
    }

    private boolean validateName(String name, TextInputLayout layout) {
        if(TextUtils.isEmpty(name)) {
            layout.setError(this.context.getString(R.string.msg_not_be_empty));
            return false;
        }

        // A folder that cannot be listed counts as having no clashes.
        File[] files = this.directory.listFiles();
        if(files != null) {
            for(File file : files) {
                // Names are compared without regard to case. A name without the extension is
                // compared as if the extension were already added.
                if(name.endsWith(this.extension)) {
                    if(file.getName().equalsIgnoreCase(name)) {
                        layout.setError(this.context.getString(R.string.msg_file_already_exists));
                        return false;
                    }
                } else if(file.getName().equalsIgnoreCase(name + this.extension)) {
                    layout.setError(this.context.getString(R.string.msg_file_already_exists));
                    return false;
                }
            }
        }

        layout.setError(null);
        return true;
    }

    public interface OnInputDialogClickListener {
        void onClickOk(String fileName);
    }
}
