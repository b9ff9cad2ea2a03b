package com.dorlalio.library.image2.album.bean;

import android.net.Uri;

/**
 * A picked or shown picture (or video / audio clip).
 */
public class BaseImageItem {
    /** Address of the picture: a web address, a file path or a content Uri string. */
    private String imageUrl;
    /** The picture's Uri on the device, when it is local. */
    private Uri imagePath;
    /** Length of a video or audio clip, in milliseconds. */
    private long duration;
    private boolean isVideo;
    private boolean isAudio;

    public String getImageUrl() {
        return imageUrl;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public Uri getImagePath() {
        return imagePath;
    }

    public void setImagePath(Uri imagePath) {
        this.imagePath = imagePath;
    }

    public long getDuration() {
        return duration;
    }

    public void setDuration(long duration) {
        this.duration = duration;
    }

    public boolean isVideo() {
        return isVideo;
    }

    public void setVideo(boolean video) {
        isVideo = video;
    }

    public boolean isAudio() {
        return isAudio;
    }

    public void setAudio(boolean audio) {
        isAudio = audio;
    }
}
