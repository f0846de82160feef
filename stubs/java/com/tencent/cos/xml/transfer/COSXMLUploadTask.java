// Stands in for the Tencent COS XML SDK (com.tencent.cos.xml.transfer.COSXMLUploadTask): one upload (HTTP PUT of the bytes) reporting to a CosXmlResultListener on a background thread.
package com.tencent.cos.xml.transfer;

import com.tencent.cos.xml.CosXmlService;
import com.tencent.cos.xml.exception.CosXmlClientException;
import com.tencent.cos.xml.exception.CosXmlServiceException;
import com.tencent.cos.xml.listener.CosXmlResultListener;
import com.tencent.cos.xml.model.CosXmlRequest;
import com.tencent.cos.xml.model.CosXmlResult;
import com.tencent.qcloud.core.auth.QCloudCredentialProvider;
import com.tencent.qcloud.core.auth.QCloudCredentials;
import com.tencent.qcloud.core.auth.SessionQCloudCredentials;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Locale;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class COSXMLUploadTask {
    // Client-side error codes reported in CosXmlClientException.errorCode.
    static final int INVALID_ARGUMENT = 10000;
    static final int INVALID_CREDENTIALS = 10001;
    static final int SOURCE_NOT_FOUND = 10003;
    static final int IO_ERROR = 20002;

    private static final ExecutorService EXECUTOR = Executors.newCachedThreadPool(r -> {
        Thread t = new Thread(r, "cos-upload");
        t.setDaemon(true);
        return t;
    });

    /** The result of a finished upload. */
    public static class COSXMLUploadTaskResult extends CosXmlResult {
    }

    private final CosXmlService service;
    private final CosXmlRequest request;
    private final String srcPath;
    private final byte[] bytes;

    private CosXmlResultListener listener;
    private boolean finished;
    private CosXmlResult result;
    private CosXmlClientException clientException;
    private CosXmlServiceException serviceException;

    COSXMLUploadTask(CosXmlService service, String bucket, String cosPath, String srcPath, byte[] bytes) {
        this.service = service;
        this.request = new CosXmlRequest(bucket, cosPath);
        this.srcPath = srcPath;
        this.bytes = bytes;
    }

    void start() {
        EXECUTOR.execute(this::run);
    }

    /** The listener hears the end of the upload, on a background thread, even if it already ended. */
    public void setCosXmlResultListener(CosXmlResultListener listener) {
        boolean deliverNow;
        synchronized (this) {
            this.listener = listener;
            deliverNow = finished;
        }
        if (deliverNow && listener != null) EXECUTOR.execute(() -> deliver(listener));
    }

    private void run() {
        try {
            result = upload();
        } catch (CosXmlClientException e) {
            clientException = e;
        } catch (CosXmlServiceException e) {
            serviceException = e;
        } catch (RuntimeException e) {
            clientException = new CosXmlClientException(INVALID_ARGUMENT, String.valueOf(e.getMessage()), e);
        }
        CosXmlResultListener l;
        synchronized (this) {
            finished = true;
            l = listener;
        }
        if (l != null) deliver(l);
    }

    private void deliver(CosXmlResultListener l) {
        if (result != null) l.onSuccess(request, result);
        else l.onFail(request, clientException, serviceException);
    }

    /**
     * Sends the whole body in one PUT that carries only the session token and no Authorization
     * signature; the real SDK signs each request with the secret key and splits large files into a
     * multipart upload.
     */
    private CosXmlResult upload() throws CosXmlClientException, CosXmlServiceException {
        String cosPath = request.getCosPath();
        if (cosPath == null || cosPath.isEmpty()) throw new CosXmlClientException(INVALID_ARGUMENT, "cosPath is empty");

        QCloudCredentials credentials;
        try {
            QCloudCredentialProvider provider = service.getCredentialProvider();
            if (provider == null) throw new CosXmlClientException(INVALID_CREDENTIALS, "no credential provider");
            credentials = provider.getCredentials();
        } catch (CosXmlClientException e) {
            throw e;
        } catch (Exception e) {
            throw new CosXmlClientException(INVALID_CREDENTIALS, "getting credentials failed: " + e.getMessage(), e);
        }
        if (credentials == null) throw new CosXmlClientException(INVALID_CREDENTIALS, "no credentials");

        byte[] body = bytes;
        if (body == null) {
            if (srcPath == null || !new File(srcPath).isFile()) {
                throw new CosXmlClientException(SOURCE_NOT_FOUND, "upload file does not exist: " + srcPath);
            }
            try {
                body = Files.readAllBytes(new File(srcPath).toPath());
            } catch (IOException e) {
                throw new CosXmlClientException(IO_ERROR, "reading " + srcPath + " failed: " + e.getMessage(), e);
            }
        }

        String url = service.getObjectUrl(request.getBucket(), cosPath);
        HttpURLConnection conn = null;
        try {
            conn = (HttpURLConnection) new URL(url).openConnection();
            conn.setConnectTimeout(15000);
            conn.setReadTimeout(30000);
            conn.setRequestMethod("PUT");
            conn.setDoOutput(true);
            conn.setFixedLengthStreamingMode(body.length);
            conn.setRequestProperty("Content-Type", contentType(cosPath));
            if (credentials instanceof SessionQCloudCredentials) {
                SessionQCloudCredentials session = (SessionQCloudCredentials) credentials;
                if (session.getToken() != null) conn.setRequestProperty("x-cos-security-token", session.getToken());
            }
            try (OutputStream out = conn.getOutputStream()) {
                out.write(body);
            }
            int code = conn.getResponseCode();
            String message = conn.getResponseMessage();
            if (code < 200 || code > 299) {
                String detail = readAll(conn.getErrorStream());
                throw new CosXmlServiceException("PUT " + url + " answered " + code + " " + message
                        + (detail.isEmpty() ? "" : ": " + detail));
            }
            readAll(conn.getInputStream());
            COSXMLUploadTaskResult r = new COSXMLUploadTaskResult();
            r.accessUrl = url;
            return r;
        } catch (IOException e) {
            throw new CosXmlClientException(IO_ERROR, "PUT " + url + " failed: " + e, e);
        } finally {
            if (conn != null) conn.disconnect();
        }
    }

    private static String contentType(String key) {
        String k = key.toLowerCase(Locale.ROOT);
        if (k.endsWith(".jpg") || k.endsWith(".jpeg")) return "image/jpeg";
        if (k.endsWith(".png")) return "image/png";
        return "application/octet-stream";
    }

    private static String readAll(InputStream in) throws IOException {
        if (in == null) return "";
        try (InputStream s = in) {
            ByteArrayOutputStream buf = new ByteArrayOutputStream();
            byte[] b = new byte[4096];
            int n;
            while ((n = s.read(b)) > 0) buf.write(b, 0, n);
            return new String(buf.toByteArray(), StandardCharsets.UTF_8);
        }
    }
}
