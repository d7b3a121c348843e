/*
 * Callback for a click on a video, given its id and path.
 */
package unnamed;

public interface VideoClickListener {
    void onVideoClick(int id, String path);
}
