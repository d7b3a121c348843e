package unnamed;

/**
 * A media file found on a page: its URL, its size in bytes (Content-Length) and the page title.
 */
public class DownloadTask {

    public String url;
    public long size;
    public Info info;

    public DownloadTask(String url, long size, String title) {
        this.url = url;
        this.size = size;
        this.info = new Info();
        this.info.title = title;
    }

    public static class Info {
        public String title;
    }
}
