package com.zenvedex.sunk.wifi.utils.download;

/**
 * What one download fetches and where it is saved.
 */
public class FilePoint {
    public String url;
    public String targetDirPath;
    public String fileName;

    public FilePoint(String url, String targetDirPath, String fileName) {
        this.url = url;
        this.targetDirPath = targetDirPath;
        this.fileName = fileName;
    }

    public String getUrl() {
        return url;
    }

    public String getTargetDirPath() {
        return targetDirPath;
    }

    public String getFileName() {
        return fileName;
    }
}
