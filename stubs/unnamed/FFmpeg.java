// Stand-in for an Android FFmpeg wrapper library: the served one carries device binaries that
// cannot run on this host, so this one hands the arguments to the ffmpeg program on the PATH
// and reports its output and exit status to the callbacks on the main thread.
package unnamed;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class FFmpeg {
    private static FFmpeg instance;

    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private volatile boolean running;

    public static FFmpeg getInstance(Context context) {
        if (instance == null) {
            instance = new FFmpeg();
        }
        return instance;
    }

    /**
     * Nothing to load: checks that ffmpeg can be run, synchronously.
     */
    public void loadBinary(LoadCallback callback) throws FFmpegNotSupportedException {
        callback.onStart();
        if (isSupported()) {
            callback.onSuccess();
        } else {
            callback.onFailure();
        }
        callback.onFinish();
    }

    /**
     * Whether ffmpeg can be run ("ffmpeg -version" exits with 0).
     */
    public boolean isSupported() {
        try {
            return new ProcessBuilder("ffmpeg", "-version").redirectErrorStream(true)
                    .start().waitFor() == 0;
        } catch (IOException | InterruptedException e) {
            return false;
        }
    }

    /**
     * Runs ffmpeg with the given arguments on a worker thread; one command at a time.
     */
    public synchronized void execute(String[] args, ExecuteCallback callback)
            throws FFmpegExecutionException {
        if (running) {
            throw new FFmpegExecutionException("an ffmpeg command is already running");
        }
        running = true;
        List<String> command = new ArrayList<>();
        command.add("ffmpeg");
        command.addAll(Arrays.asList(args));
        mainHandler.post(callback::onStart);
        new Thread(() -> {
            boolean success;
            String output;
            try {
                Process process = new ProcessBuilder(command).redirectErrorStream(true).start();
                // ffmpeg reads keys from its input; give it none
                process.getOutputStream().close();
                BufferedReader reader = new BufferedReader(new InputStreamReader(process.getInputStream()));
                StringBuilder text = new StringBuilder();
                String line;
                while ((line = reader.readLine()) != null) {
                    text.append(line).append('\n');
                    String progress = line;
                    mainHandler.post(() -> callback.onProgress(progress));
                }
                success = process.waitFor() == 0;
                output = text.toString();
            } catch (IOException | InterruptedException e) {
                success = false;
                output = e.getMessage();
            }
            running = false;
            boolean succeeded = success;
            String result = output;
            mainHandler.post(() -> {
                if (succeeded) {
                    callback.onSuccess(result);
                } else {
                    callback.onFailure(result);
                }
                callback.onFinish();
            });
        }).start();
    }
}
