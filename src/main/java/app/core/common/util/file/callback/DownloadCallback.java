/*
 * Listener for one file download's start, progress, result and end; onSuccess receives the saved
 * path.
 */
package app.core.common.util.file.callback;

public interface DownloadCallback {
    void onStart();

    void onProgress(int progress);

    void onSuccess(String path);

    void onError(Throwable e);

    void onComplete();
}
