// Part of the stand-in for an Android FFmpeg wrapper library (see FFmpeg): declared by
// loadBinary; the stand-in reports an unusable ffmpeg through LoadCallback.onFailure instead.
package unnamed;

public class FFmpegNotSupportedException extends Exception {
}
