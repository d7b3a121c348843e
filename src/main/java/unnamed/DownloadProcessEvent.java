package unnamed;

/**
 * Posted on the event bus at each change of a download; subscribers match it by item URL.
 */
public class DownloadProcessEvent {

    public DownloadItem item;

    public DownloadProcessEvent(DownloadItem item) {
        this.item = item;
    }
}
