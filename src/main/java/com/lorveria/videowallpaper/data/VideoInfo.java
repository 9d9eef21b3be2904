package com.lorveria.videowallpaper.data;

import java.io.Serializable;

/**
 * A video file to play as the live wallpaper. Serializable so it travels in the request
 * broadcast's Const.EXTRA_FILE_INFO.
 */
public class VideoInfo implements Serializable {

    private String displayName;
    private String fileId;
    private String filePath;

    public String getDisplayName() {
        return displayName;
    }

    public void setDisplayName(String displayName) {
        this.displayName = displayName;
    }

    public String getFileId() {
        return fileId;
    }

    public void setFileId(String fileId) {
        this.fileId = fileId;
    }

    public String getFilePath() {
        return filePath;
    }

    public void setFilePath(String filePath) {
        this.filePath = filePath;
    }
}
