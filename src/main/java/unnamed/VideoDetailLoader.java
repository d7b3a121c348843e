/*
 * Builds a VideoDetail for one file path. It first looks the path up in the external video media
 * store and uses that row's id, title, size and duration. When there is no row, or reading it
 * fails, it reads the metadata straight from the file with MediaMetadataRetriever and uses -1 as
 * the id.
 */
package unnamed;

import android.content.Context;
import android.database.Cursor;
import android.media.MediaMetadataRetriever;
import android.provider.MediaStore;
import android.text.TextUtils;

import com.pelvalix.videodownloader.model.objectclass.VideoDetail;

import java.io.IOException;

public class VideoDetailLoader {

    public static VideoDetail loadVideoDetail(Context context, String path) {
        // Matches the exact path.
        Cursor cursor = context.getContentResolver().query(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, new String[]{"_id", "title", "_data", "width", "height", "duration"}, "_data = ?", new String[]{path}, null);
        if(cursor != null) {
            try {
                // Only the first matching row is used.
                if(cursor.getCount() >= 1 && cursor.moveToFirst()) {
                    int id = cursor.getInt(cursor.getColumnIndex("_id"));
                    String title = cursor.getString(cursor.getColumnIndex("title"));
                    String data = cursor.getString(cursor.getColumnIndex("_data"));
                    // An empty title is replaced by the file name between the last "/" and the
                    // last ".".
                    String name = TextUtils.isEmpty(title) ? data.substring(data.lastIndexOf("/") + 1, data.lastIndexOf(".")) : title;
                    long duration = cursor.getLong(cursor.getColumnIndex("duration"));
                    int width = cursor.getInt(cursor.getColumnIndex("width"));
                    int height = cursor.getInt(cursor.getColumnIndex("height"));
                    return new VideoDetail(id, name, data, width, height, duration);
                }
            }
            catch(Exception e) {
                // Any failure here, including that name cut failing on a path without a usable
                // ".", is reported and the method goes on to the file-based fallback below. The
                // finally block closes the cursor either way.
                CrashReporter.report(e);
            }
            finally {
                cursor.close();
            }
        }

        // Not found in the media store: read the metadata from the file itself. The name is the
        // file name minus its extension, or the whole file name when it has none.
        int nameStart = path.lastIndexOf("/") + 1;
        // For example, "/a/b/clip.mp4" gives "clip", while "/a/b.c/clip" gives "clip", because
        // that dot lies before the file name.
        String name = path.substring(nameStart, path.lastIndexOf(".") > nameStart ? path.lastIndexOf(".") : path.length());
        MediaMetadataRetriever retriever = new MediaMetadataRetriever();
        try {
            retriever.setDataSource(path);
            // A missing value throws on parsing and gives the zeroed result.
            long duration = Long.parseLong(retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION));
            int width = Integer.parseInt(retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_WIDTH));
            int height = Integer.parseInt(retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_HEIGHT));
            // An id of -1 marks a detail that did not come from the media store.
            return new VideoDetail(-1, name, path, width, height, duration);
        }
        catch(Exception e) {
            // A file that cannot be opened or has missing metadata still gets an entry, with zero
            // width, height and duration.
            return new VideoDetail(-1, name, path, 0, 0, 0);
        }
        finally {
            try {
                // The retriever is released whether or not reading succeeded. A failure to release
                // is only reported.
                retriever.release();
            }
            catch(IOException e) {
                CrashReporter.report(e);
            }
        }
    }
}
