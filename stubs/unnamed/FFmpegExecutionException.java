// Part of the stand-in for an Android FFmpeg wrapper library (see FFmpeg): thrown by execute
// while another command is running.
package unnamed;

public class FFmpegExecutionException extends Exception {

    public FFmpegExecutionException(String message) {
        super(message);
    }
}
