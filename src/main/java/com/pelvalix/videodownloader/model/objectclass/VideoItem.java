package com.pelvalix.videodownloader.model.objectclass;

/**
 * A video row of VideoAdapter: the video's id and its file.
 */
public class VideoItem {
    private int id;
    private String name;
    private String path;

    public VideoItem(int id, String name, String path) {
        this.id = id;
        this.name = name;
        this.path = path;
    }

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getPath() {
        return path;
    }
}
