// Part of the stand-in for an Android FFmpeg wrapper library (see FFmpeg): what execute
// reports, on the main thread.
package unnamed;

public abstract class ExecuteCallback {

    public void onStart() {
    }

    /** One line of ffmpeg's output. */
    public void onProgress(String line) {
    }

    /** ffmpeg exited with 0; its whole output. */
    public void onSuccess(String output) {
    }

    /** ffmpeg failed or could not be run; its whole output or the error message. */
    public void onFailure(String output) {
    }

    public void onFinish() {
    }
}
