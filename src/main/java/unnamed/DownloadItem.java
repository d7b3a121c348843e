package unnamed;

import java.io.Serializable;

/**
 * One download as the service and the downloads list see it; travels in intents as a Serializable
 * extra. Status: 1 started, 3 downloading, 4 paused, 5 failed, 6 done. Before its first bytes
 * the size text is that of nothing done yet.
 */
public class DownloadItem implements Serializable {

    private static final long serialVersionUID = 1L;

    private String url;
    private int status;
    private int progress;
    private String sizeText = FileUtils.formatSize(0, true);
    private String dirPath;
    private String fileName;

    public DownloadItem(String url) {
        this.url = url;
    }

    public String getUrl() {
        return url;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public int getProgress() {
        return progress;
    }

    public void setProgress(int progress) {
        this.progress = progress;
    }

    public String getSizeText() {
        return sizeText;
    }

    public void setSizeText(String sizeText) {
        this.sizeText = sizeText;
    }

    public String getDirPath() {
        return dirPath;
    }

    public void setDirPath(String dirPath) {
        this.dirPath = dirPath;
    }

    public String getFileName() {
        return fileName;
    }

    public void setFileName(String fileName) {
        this.fileName = fileName;
    }
}
