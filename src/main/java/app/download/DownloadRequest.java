/*
 * Immutable description of a download, built from its Builder.
 */
package app.download;

/**
 * A file to fetch: fileName under baseUrl, saved to savePath.
 */
public class DownloadRequest {
    public final String baseUrl, fileName, savePath;
    /**
     * false unless the builder's overwrite is set. When false, DownloadManager keeps an existing
     * file at savePath.
     */
    public final boolean overwrite;

    public DownloadRequest(Builder builder) {
        baseUrl = builder.baseUrl;
        fileName = builder.fileName;
        savePath = builder.savePath;
        overwrite = builder.overwrite;
    }

    /**
     * The three locations are required in the constructor; overwrite is the only optional setting.
     */
    public static class Builder {
        final String baseUrl, fileName, savePath;
        public boolean overwrite;

        public Builder(String baseUrl, String fileName, String savePath) {
            this.baseUrl = baseUrl;
            this.fileName = fileName;
            this.savePath = savePath;
        }
    }
}
