/*
 * Callbacks for a file download, called on the main thread.
 */
package app.download;

import java.io.File;

public interface DownloadListener {
    void onProgress(int progress, long total, long length);

    void onFailed(String msg);

    void onFinish(File file);
}
