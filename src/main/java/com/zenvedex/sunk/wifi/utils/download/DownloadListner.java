/*
 * Callbacks a download task uses to report progress, completion, pause, cancel and errors.
 */
package com.zenvedex.sunk.wifi.utils.download;

public interface DownloadListner {
    void onFinished();

    void onProgress(float progress);

    void onPause();

    void onCancel();

    void onError();
}
