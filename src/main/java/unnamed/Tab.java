package unnamed;

/**
 * One open tab as TabDatabase stores it; id is the row id, unset until read back.
 */
public class Tab {
    private int id;
    private String url;
    private String title;

    public Tab(String url, String title) {
        this.url = url;
        this.title = title;
    }

    public Tab(int id, String url, String title) {
        this(url, title);
        this.id = id;
    }

    public int getId() {
        return id;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
