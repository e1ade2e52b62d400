/*
 * Callbacks for a download: start, byte progress, saved path, failure.
 */
package net.caldetia.pro.event;

public interface CustomDownloadListener {
    void onProgress(long currentBytes, long totalBytes, boolean done);

    void onStart();

    void onFinish(String path);

    void onFailure();
}
