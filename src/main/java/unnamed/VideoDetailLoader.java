package unnamed;

import android.content.Context;
import android.database.Cursor;
import android.media.MediaMetadataRetriever;
import android.provider.MediaStore;
import android.text.TextUtils;

import com.pelvalix.videodownloader.model.objectclass.VideoDetail;

public class VideoDetailLoader {

    /**
     * Tries the MediaStore entry first, then reads the file metadata, and falls back to zero size
     * and duration so a VideoDetail is always returned.
     */
    public static VideoDetail loadVideoDetail(Context context, String path) {
        // Used with LIKE and no wildcards, this matches the exact path, but '%' or '_' in the path
        // acts as a wildcard.
        Cursor cursor = context.getContentResolver().query(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, new String[]{"_id", "title", "_data", "width", "height", "duration"}, "_data like ?", new String[]{path}, null);
        if(cursor != null) {
            try {
                if(cursor.getCount() >= 1 && cursor.moveToFirst()) {
                    int id = cursor.getInt(cursor.getColumnIndex("_id"));
                    String title = cursor.getString(cursor.getColumnIndex("title"));
                    String data = cursor.getString(cursor.getColumnIndex("_data"));
                    // Without a title, the file name minus its extension is used; a path with no
                    // '.' after the last '/' throws and falls through to the fallback path.
                    String name = TextUtils.isEmpty(title) ? data.substring(data.lastIndexOf("/") + 1, data.lastIndexOf(".")) : title;
                    long duration = cursor.getLong(cursor.getColumnIndex("duration"));
                    int width = cursor.getInt(cursor.getColumnIndex("width"));
                    int height = cursor.getInt(cursor.getColumnIndex("height"));
                    return new VideoDetail(id, name, data, width, height, duration);
                }
            }
            catch(Exception e) {
                CrashReporter.report(e);
            }
            finally {
                cursor.close();
            }
        }

        // Not found in the media store: read the metadata from the file itself.
        try {
            MediaMetadataRetriever retriever = new MediaMetadataRetriever();
            retriever.setDataSource(path);
            // Metadata keys 9, 18 and 19 are duration, video width and video height; a missing
            // value throws on parsing and gives the zeroed result.
            long duration = Long.parseLong(retriever.extractMetadata(9));
            int width = Integer.parseInt(retriever.extractMetadata(18));
            int height = Integer.parseInt(retriever.extractMetadata(19));
            retriever.release();
            return new VideoDetail(-1, path.substring(path.lastIndexOf("/") + 1, path.lastIndexOf(".")), path, width, height, duration);
        }
        catch(Exception e) {
            // If the name has no extension, substring throws here too, and that exception escapes
            // the method.
            return new VideoDetail(-1, path.substring(path.lastIndexOf("/") + 1, path.lastIndexOf(".")), path, 0, 0, 0);
        }
    }
}
