// Part of the stand-in for an Android FFmpeg wrapper library (see FFmpeg): what loadBinary
// reports.
package unnamed;

public abstract class LoadCallback {

    public void onStart() {
    }

    public void onSuccess() {
    }

    public void onFailure() {
    }

    public void onFinish() {
    }
}
