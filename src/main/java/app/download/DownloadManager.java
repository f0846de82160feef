/*
 * Does a blocking Retrofit download and copies the body into the target file. It returns early
 * when the file already exists and overwriting is not asked for. Every outcome reaches the
 * listener through a post to the main looper.
 */
package app.download;

import android.os.Handler;
import android.os.Looper;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

import okhttp3.OkHttpClient;
import okhttp3.ResponseBody;
import retrofit2.Response;

/**
 * Runs a download on its executor and reports the end on the main thread.
 */
public class DownloadManager {
    public OkHttpClient.Builder clientBuilder;
    /**
     * A single-thread executor. Only one task runs at a time on it.
     */
    public Executor executor = Executors.newSingleThreadExecutor();
    private final Handler main = new Handler(Looper.getMainLooper());

    public static class Holder {
        public static final DownloadManager INSTANCE = new DownloadManager();
    }

    /**
     * execute() blocks on the network, so this must be called off the main thread.
     */
    public void download(DownloadService service, DownloadRequest request, DownloadListener listener) {
        File file = new File(request.savePath);
        try {
            // When the file exists and overwrite is false, no request is made, and the existing
            // file is reported as finished.
            if (file.exists() && !request.overwrite) {
                main.post(() -> listener.onFinish(file));
                return;
            }
            Response<ResponseBody> response = service.download(request.fileName).execute();
            // A non-2xx code or a missing body becomes an IOException that carries the code. The
            // catch below then turns it into onFailed.
            if (!response.isSuccessful() || response.body() == null) {
                throw new java.io.IOException("下载失败：" + response.code());
            }
            file.getParentFile().mkdirs();
            // Both streams are closed by try-with-resources, even when the copy fails partway
            // through.
            try (InputStream in = response.body().byteStream(); OutputStream out = new FileOutputStream(file)) {
                byte[] buffer = new byte[8192];
                for (int n; (n = in.read(buffer)) != -1; ) out.write(buffer, 0, n);
            }
            main.post(() -> listener.onFinish(file));
        } catch (Exception e) {
            main.post(() -> listener.onFailed(e.getMessage()));
        }
    }
}
