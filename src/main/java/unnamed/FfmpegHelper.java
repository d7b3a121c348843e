/*
 * Wraps the FFmpeg instance obtained for the application. loadFfmpeg loads the binary and shows a
 * toast when the device is unsupported. executeCommand runs an argument array and reports an
 * execution exception through the callback.
 */
package unnamed;

import com.pelvalix.videodownloader.R;
import com.pelvalix.videodownloader.application.MyApplication;

public class FfmpegHelper {

    public static void loadFfmpeg() {
        try {
            FFmpeg.getInstance(MyApplication.getInstance())
                    .loadBinary(new LoadCallback() {
                        @Override
                        public void onFailure() {
                            ToastUtils.showShortRes(R.string.msg_not_support_this_device);
                        }
                    });
        } catch (FFmpegNotSupportedException e) {
            ToastUtils.showShortRes(R.string.msg_not_support_this_device);
        }
    }

    public static boolean isFfmpegSupported() {
        return FFmpeg.getInstance(MyApplication.getInstance()).isSupported();
    }

    /**
     * An FFmpegExecutionException is turned into onFailure with its message, so the caller sees it
     * on the callback rather than as a thrown exception.
     */
    public static void executeCommand(String[] command, ExecuteCallback callback) {
        try {
            FFmpeg.getInstance(MyApplication.getInstance())
                    .execute(command, callback);
        } catch (FFmpegExecutionException e) {
            callback.onFailure(e.getMessage());
        }
    }
}
