/*
 * Immutable once built. The Builder collects the name, URL and folder, and build passes them on
 * unchecked, so anything left unset stays null.
 */
package unnamed;

import java.io.File;

/**
 * What Downloader fetches: the URL and the file (folder and name) it is written to.
 */
public class DownloadRequest {

    private final String name;
    private final String uri;
    private final File folder;

    private DownloadRequest(String name, String uri, File folder) {
        this.name = name;
        this.uri = uri;
        this.folder = folder;
    }

    public String getName() {
        return name;
    }

    public String getUri() {
        return uri;
    }

    public File getFolder() {
        return folder;
    }

    public File getFile() {
        // Returns a new File on each call; with a null folder it is the bare name, resolved
        // against the working directory.
        return new File(folder, name);
    }

    public static class Builder {
        private String name;
        private String uri;
        private File folder;

        public Builder setName(String name) {
            this.name = name;
            return this;
        }

        public Builder setUri(String uri) {
            this.uri = uri;
            return this;
        }

        public Builder setFolder(File folder) {
            this.folder = folder;
            return this;
        }

        public DownloadRequest build() {
            return new DownloadRequest(name, uri, folder);
        }
    }
}
