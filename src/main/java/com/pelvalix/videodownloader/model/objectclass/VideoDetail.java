/*
 * Value holding one local video's id, title, file path, pixel size and duration, passable between
 * Android components as a Parcelable. The Parcel constructor reads the fields in the order
 * writeToParcel writes them, and CREATOR routes unparceling through that constructor. equals and
 * hashCode cover all six fields, while the natural ordering compares titles only, ignoring case.
 */
package com.pelvalix.videodownloader.model.objectclass;

import android.os.Parcel;
import android.os.Parcelable;

public class VideoDetail implements Parcelable, Comparable {

    /**
     * Required by Parcelable; Android uses it to rebuild single instances and arrays from a
     * Parcel.
     */
    public static final Creator<VideoDetail> CREATOR = new Creator<VideoDetail>() {

        @Override
        public VideoDetail[] newArray(int size) {
            return new VideoDetail[size];
        }

        @Override
        public VideoDetail createFromParcel(Parcel source) {
            return new VideoDetail(source);
        }

    };
    /**
     * 视频编号
     */
    private int id;
    /**
     * 视频标题
     */
    private String title;
    /**
     * 视频文件的路径
     */
    private String path;
    /**
     * 视频的宽
     */
    private int width;
    /**
     * 视频的高
     */
    private int height;
    /**
     * 视频播放时长
     */
    private long duration;

    public VideoDetail(int id, String title, String path, int width,
                       int height, long duration) {
        this.id = id;
        this.title = title;
        this.path = path;
        this.width = width;
        this.height = height;
        this.duration = duration;
    }

    /**
     * Must read int, string, string, int, int, long in the same order writeToParcel writes them;
     * reordering one side shifts every later field.
     */
    protected VideoDetail(Parcel source) {
        this.id = source.readInt();
        this.title = source.readString();
        this.path = source.readString();
        this.width = source.readInt();
        this.height = source.readInt();
        this.duration = source.readLong();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.id);
        dest.writeString(this.title);
        dest.writeString(this.path);
        dest.writeInt(this.width);
        dest.writeInt(this.height);
        dest.writeLong(this.duration);
    }

    public int getId() {
        return id;
    }

    /**
     * Takes the text between the last slash and the last dot, e.g. "/sdcard/Movies/clip.final.mp4"
     * gives "clip.final"; a path with no dot after its last slash makes substring throw.
     */
    public String getFileName() {
        return path.substring(path.lastIndexOf("/") + 1, path.lastIndexOf("."));
    }

    public String getPath() {
        return path;
    }

    public int getWidth() {
        return width;
    }

    public int getHeight() {
        return height;
    }

    public long getDuration() {
        return duration;
    }

    public String getContentUri() {
        return "content://media/external/video/media/" + getId();
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        VideoDetail that = (VideoDetail) o;

        if (id != that.id) return false;
        if (width != that.width) return false;
        if (height != that.height) return false;
        if (duration != that.duration) return false;
        if (title != null ? !title.equals(that.title) : that.title != null)
            return false;
        return path != null ? path.equals(that.path) : that.path == null;

    }

    @Override
    public int hashCode() {
        int result = id;
        result = 31 * result + (title != null ? title.hashCode() : 0);
        result = 31 * result + (path != null ? path.hashCode() : 0);
        result = 31 * result + width;
        result = 31 * result + height;
        // Folds the long duration into an int by XORing its high and low 32-bit halves, the same
        // mix Long.hashCode uses.
        result = 31 * result + (int) (duration ^ (duration >>> 32));
        return result;
    }

    @Override
    public int compareTo(Object o) {
        // Raw Comparable, so passing anything but a VideoDetail throws ClassCastException.
        return compareByTitle((VideoDetail) o);
    }

    /**
     * 视频名称比较，按英文字母A~Z来排列
     */
    public int compareByTitle(VideoDetail videoDetail) {
        // When this item's own id is Integer.MIN_VALUE it reports itself greater than any
        // argument, whatever the titles.
        if (id == Integer.MIN_VALUE) {
            return 1;
        }
        // Ignores case, so "apple" and "Apple" compare as 0 even though equals treats them as
        // different.
        return this.title.compareToIgnoreCase(videoDetail.title);
    }

    @Override
    public String toString() {
        return "VideoDetail{" +
                "id=" + id +
                ", title='" + title + '\'' +
                ", path='" + path + '\'' +
                ", width=" + width +
                ", height=" + height +
                ", duration=" + duration +
                '}';
    }

}
