/*
 * AsyncTask that lists the video folder from StorageSettings.getVideoDir off the main thread and
 * builds a VideoDetail for each matching file through VideoDetailLoader. The list is delivered to
 * the optional callback in onPostExecute, which runs on the main thread.
 */
package unnamed;

import android.content.Context;
import android.os.AsyncTask;

import com.pelvalix.videodownloader.model.objectclass.VideoDetail;

import java.io.File;
import java.io.FileFilter;
import java.util.ArrayList;
import java.util.List;

public class LoadVideosTask extends AsyncTask<Void, Void, List<VideoDetail>> {
    private final Context context;
    private final OnLoadCompleteListener<List<VideoDetail>> callback;

    public LoadVideosTask(Context context, OnLoadCompleteListener<List<VideoDetail>> callback) {
        this.context = context;
        this.callback = callback;
    }

    @Override
    protected List<VideoDetail> doInBackground(Void... params) {
        return this.loadVideos(params);
    }

    protected List<VideoDetail> loadVideos(Void... params) {
        List<VideoDetail> videos = new ArrayList<>();
        // Only non-trivial files with a known video extension.
        File[] files = StorageSettings.getVideoDir(this.context).listFiles(new FileFilter() {
            @Override
            public boolean accept(File file) {
                // The 512-byte minimum skips empty or stub files. mp4, flv, avi and wmv match in
                // any case, but mov matches only as all lower-case or all upper-case.
                return file.length() > 512 && (file.getPath().toLowerCase().endsWith(".mp4")
                        || file.getPath().toLowerCase().endsWith(".flv")
                        || file.getPath().toLowerCase().endsWith(".avi")
                        || file.getPath().toLowerCase().endsWith(".wmv")
                        || file.getPath().endsWith(".MOV")
                        || file.getPath().endsWith(".mov"));
            }
        });
        // listFiles returns null when the folder cannot be listed, and that case gives an empty
        // list.
        if(files != null) {
            for(File file : files) {
                // Checked before each file because every file costs a media-store query. On
                // cancellation, AsyncTask calls onCancelled instead of onPostExecute, so the
                // callback is not invoked.
                if(this.isCancelled()) {
                    return null;
                }

                // Files are added in listing order, which File.listFiles does not fix.
                videos.add(VideoDetailLoader.loadVideoDetail(this.context, file.getPath()));
            }
        }

        return videos;
    }

    protected void notifyResult(List<VideoDetail> videos) {
        if(this.callback != null) {
            this.callback.onLoadComplete(videos);
        }
    }

    /**
     * Runs on the main thread with the result of doInBackground.
     */
    @Override
    protected void onPostExecute(List<VideoDetail> videos) {
        this.notifyResult(videos);
    }
}
