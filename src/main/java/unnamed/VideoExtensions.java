/*
 * Lists video file extensions in lower and upper case; the second array is the first without the
 * mp4 pair.
 */
package unnamed;

public class VideoExtensions {
    public static final String[] VIDEO_EXTENSIONS = new String[]{".mp4", ".MP4", ".mov", ".MOV", ".flv", ".FLV", ".avi", ".AVI", ".wmv", ".WMV"};
    public static final String[] NON_MP4_VIDEO_EXTENSIONS = new String[]{".mov", ".MOV", ".flv", ".FLV", ".avi", ".AVI", ".wmv", ".WMV"};
}
