package com.dorlalio.library.upload.bean;

import android.net.Uri;

/**
 * A file to upload, and what the upload gave back.
 */
public class UploadBean {
    /** The local file. */
    private Uri file;
    /** Folder on the upload host, e.g. "r/q/". */
    private String path;
    /** File name on the upload host. */
    private String name;
    /** Whatever the caller attaches to find its item again. */
    private Object obj;
    /** Address of the uploaded file. */
    private String url;
    private boolean isUploadSuccess;
    /** Error code the upload host answered, when known. */
    private String knowErrorCode;
    private String uploadErrorMessage;

    public Uri getFile() {
        return file;
    }

    public void setFile(Uri file) {
        this.file = file;
    }

    public String getPath() {
        return path;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public Object getObj() {
        return obj;
    }

    public void setObj(Object obj) {
        this.obj = obj;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public boolean isUploadSuccess() {
        return isUploadSuccess;
    }

    public void setUploadSuccess(boolean uploadSuccess) {
        isUploadSuccess = uploadSuccess;
    }

    public String getKnowErrorCode() {
        return knowErrorCode;
    }

    public void setKnowErrorCode(String knowErrorCode) {
        this.knowErrorCode = knowErrorCode;
    }

    public String getUploadErrorMessage() {
        return uploadErrorMessage;
    }

    public void setUploadErrorMessage(String uploadErrorMessage) {
        this.uploadErrorMessage = uploadErrorMessage;
    }
}
