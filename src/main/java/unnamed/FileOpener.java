/*
 * Both methods start activities from any Context. open views a local file through a file Uri,
 * using the MIME type from FileUtils; shareLink sends a URL as plain text through the system
 * chooser.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import com.pelvalix.videodownloader.R;

import java.io.File;

public class FileOpener {

    /**
     * Opens the file in whatever app handles its MIME type; an unknown type offers every app.
     */
    public static void open(String path, Context context) {
        String type = FileUtils.getMimeType(path);
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setDataAndType(Uri.fromFile(new File(path)), type != null ? type : "*/*");
        // Required when the context is not an activity, as startActivity then needs a new task.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    public static void shareLink(String url, Context context) {
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType("text/plain");
        intent.putExtra(Intent.EXTRA_TEXT, url);
        // The chooser appears even when a default share app is set.
        Intent chooser = Intent.createChooser(intent, context.getString(R.string.share));
        chooser.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(chooser);
    }
}
