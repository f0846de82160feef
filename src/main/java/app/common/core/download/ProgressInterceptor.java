/*
 * An OkHttp interceptor that wraps each response body in a counting source. Progress events arise
 * only as the downstream consumer reads the body, not when the response arrives. Each event is
 * posted to the main looper, so the listener runs on the UI thread.
 */
package app.common.core.download;

import android.os.Handler;
import android.os.Looper;

import java.io.IOException;

import app.download.DownloadListener;
import okhttp3.Interceptor;
import okhttp3.MediaType;
import okhttp3.Response;
import okhttp3.ResponseBody;
import okio.Buffer;
import okio.BufferedSource;
import okio.ForwardingSource;
import okio.Okio;

/**
 * Reports the percentage of a response body read so far to the listener, on the main thread.
 */
public class ProgressInterceptor implements Interceptor {
    private final DownloadListener listener;
    private final Handler main = new Handler(Looper.getMainLooper());

    public ProgressInterceptor(DownloadListener listener) {
        this.listener = listener;
    }

    @Override
    public Response intercept(Chain chain) throws IOException {
        Response response = chain.proceed(chain.request());
        ResponseBody body = response.body();
        // contentLength is -1 when the server sends no length, so progress is then never posted.
        long total = body.contentLength();
        BufferedSource source = Okio.buffer(new ForwardingSource(body.source()) {
            long read;

            @Override
            public long read(Buffer sink, long byteCount) throws IOException {
                long n = super.read(sink, byteCount);
                // read returns -1 at the end of the stream, so only positive counts are added to
                // the running total.
                if (n > 0) read += n;
                // The lambda captures a copy because read keeps changing after the post is queued.
                long done = read;
                // The arithmetic stays in long before the cast. For example, 512 of 2048 bytes
                // gives 51200 / 2048 = 25.
                if (total > 0) main.post(() -> listener.onProgress((int) (done * 100 / total), total, done));
                return n;
            }
        });
        MediaType type = body.contentType();
        // The original length and type are kept, so the body that replaces the old one reports the
        // same contentLength downstream.
        return response.newBuilder().body(ResponseBody.create(source, type, total)).build();
    }
}
