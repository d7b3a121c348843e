/*
 * Holds one Worker thread per tag in workers and the last request per tag in requests. download,
 * pause and cancel are synchronized on the singleton, while each worker checks its volatile stop
 * flag between reads. A worker calls onStart, transfers, deregisters itself through finished, and
 * then calls exactly one of onCancelled, onPaused, onFailed or onCompleted. init must run before
 * download, because the folder list is read from preferences with the stored context.
 */
package unnamed;

import android.content.Context;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

/**
 * Fetches each download over HTTP on a thread of its own, keyed by a tag (the URL). A paused
 * download keeps its partial file, and the next download of the same request continues it with a
 * Range header.
 */
public class Downloader {

    /**
     * stop is 0 while running; these two are the only other values set.
     */
    private static final int PAUSE = 1;
    private static final int CANCEL = 2;

    private static Downloader instance;

    private Context context;
    /**
     * Folders downloads went to. A folder is appended only when it differs from the last entry, so
     * only back-to-back repeats are dropped.
     */
    private ArrayList<String> videosPaths = new ArrayList<>();
    private final Map<String, Worker> workers = new HashMap<>();
    /**
     * Kept after a download ends, so cancel can still delete its file; only cancel removes
     * entries.
     */
    private final Map<String, DownloadRequest> requests = new HashMap<>();

    public static synchronized Downloader getInstance() {
        if (instance == null) {
            instance = new Downloader();
        }
        return instance;
    }

    public void init(Context context) {
        this.context = context.getApplicationContext();
        videosPaths = loadVideosPaths();
    }

    public synchronized void download(DownloadRequest request, String tag, DownloadCallback callback) {
        Worker previous = workers.get(tag);
        // A running download of the same tag goes on; one still stopping is waited for first.
        if (previous != null && previous.stop == 0) {
            return;
        }
        requests.put(tag, request);

        // Read again, since the storage screen also appends to the stored list.
        videosPaths = loadVideosPaths();
        String folder = request.getFolder().getAbsolutePath();
        if (videosPaths.isEmpty() || !videosPaths.get(videosPaths.size() - 1).equals(folder)) {
            videosPaths.add(folder);
        }

        // Passing the stopping worker makes the new thread join it before touching the partial
        // file.
        Worker worker = new Worker(request, tag, callback, previous);
        workers.put(tag, worker);
        worker.start();
    }

    public synchronized void pause(String tag) {
        Worker worker = workers.get(tag);
        if (worker != null) {
            // Only a flag: the worker sees it before its next read, so a blocked read can hold it
            // for up to the 15-second read timeout.
            worker.stop = PAUSE;
        }
    }

    public synchronized void cancel(String tag) {
        Worker worker = workers.get(tag);
        DownloadRequest request = requests.remove(tag);
        if (worker != null) {
            // The worker deletes the partial file once it has stopped writing.
            worker.stop = CANCEL;
        } else if (request != null) {
            request.getFile().delete();
        }
    }

    public synchronized void pauseAll() {
        for (String tag : workers.keySet()) {
            pause(tag);
        }
    }

    public synchronized void cancelAll() {
        // Copied because cancel removes entries from requests while the loop runs.
        for (String tag : new ArrayList<>(requests.keySet())) {
            cancel(tag);
        }
    }

    public ArrayList<String> getVideosPaths() {
        return videosPaths;
    }

    private ArrayList<String> loadVideosPaths() {
        ArrayList<String> paths = AppPreferences.getVideosPaths(context);
        return paths == null ? new ArrayList<String>() : paths;
    }

    private synchronized void finished(String tag, Worker worker) {
        // The identity check keeps a finishing old worker from removing a newer worker of the same
        // tag.
        if (workers.get(tag) == worker) {
            workers.remove(tag);
        }
    }

    private class Worker extends Thread {
        final DownloadRequest request;
        final String tag;
        final DownloadCallback callback;
        final Worker previous;
        volatile int stop;

        Worker(DownloadRequest request, String tag, DownloadCallback callback, Worker previous) {
            this.request = request;
            this.tag = tag;
            this.callback = callback;
            this.previous = previous;
        }

        @Override
        public void run() {
            if (previous != null) {
                try {
                    previous.join();
                } catch (InterruptedException e) {
                    Thread.currentThread().interrupt();
                }
            }
            callback.onStart();
            File file = request.getFile();
            IOException failure = null;
            try {
                fetch(file);
            } catch (IOException e) {
                failure = e;
            }
            // Deregistered before the callbacks run, so a download call made from onFailed or
            // onCompleted starts instead of being ignored as still running.
            finished(tag, this);

            // stop is checked before failure, so a paused or cancelled download reports that even
            // if its read also failed.
            if (stop == CANCEL) {
                file.delete();
                callback.onCancelled();
            } else if (stop == PAUSE) {
                callback.onPaused();
            } else if (failure != null) {
                callback.onFailed(failure);
            } else {
                callback.onCompleted();
            }
        }

        private void fetch(File file) throws IOException {
            HttpURLConnection connection = (HttpURLConnection) new URL(request.getUri()).openConnection();
            connection.setConnectTimeout(15000);
            connection.setReadTimeout(15000);
            // A missing file has length 0, so a fresh download sends no Range header.
            long done = file.length();
            if (done > 0) {
                connection.setRequestProperty("Range", "bytes=" + done + "-");
            }
            try {
                int code = connection.getResponseCode();
                // A 416 answer to the range request also ends up here as a failure.
                if (code >= 400) {
                    throw new IOException("HTTP " + code + " for " + request.getUri());
                }
                // A server that ignores the range sends the whole file: start over.
                if (code != HttpURLConnection.HTTP_PARTIAL) {
                    done = 0;
                }
                int length = connection.getContentLength();
                // With 3000 bytes on disk and a 206 answer of length 7000, total is 10000; with no
                // length, total is -1.
                long total = length < 0 ? -1 : done + length;

                InputStream in = connection.getInputStream();
                // Appends only when resuming with a 206 answer; otherwise the file is truncated
                // and written from the start.
                OutputStream out = new FileOutputStream(file, done > 0);
                try {
                    byte[] buffer = new byte[8192];
                    int n;
                    while (stop == 0 && (n = in.read(buffer)) != -1) {
                        out.write(buffer, 0, n);
                        done += n;
                        callback.onProgress(done, total);
                    }
                } finally {
                    out.close();
                    in.close();
                }
                // A body that ends early counts as a failure, but only when the length is known
                // and no stop was requested.
                if (stop == 0 && total >= 0 && done < total) {
                    throw new IOException("Connection closed after " + done + " of " + total + " bytes");
                }
            } finally {
                connection.disconnect();
            }
        }
    }
}
