/*
 * Holds a single bookmarked URL in one public, mutable field.
 */
package unnamed;

public class Bookmark {
    public Bookmark(String url) {
        this.url = url;
    }

    public String url;
}
