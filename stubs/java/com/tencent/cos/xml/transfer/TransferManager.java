// Stands in for the Tencent COS XML SDK (com.tencent.cos.xml.transfer.TransferManager): starts uploads; each runs at once on a background thread.
package com.tencent.cos.xml.transfer;

import com.tencent.cos.xml.CosXmlService;

public class TransferManager {
    private final CosXmlService service;

    public TransferManager(CosXmlService cosXmlService, TransferConfig transferConfig) {
        this.service = cosXmlService;
    }

    /** Uploads the file at srcPath as bucket/cosPath. uploadId (resuming a multipart upload) is not supported and may be null. */
    public COSXMLUploadTask upload(String bucket, String cosPath, String srcPath, String uploadId) {
        COSXMLUploadTask task = new COSXMLUploadTask(service, bucket, cosPath, srcPath, null);
        task.start();
        return task;
    }

    /** Uploads these bytes as bucket/cosPath. */
    public COSXMLUploadTask upload(String bucket, String cosPath, byte[] bytes) {
        COSXMLUploadTask task = new COSXMLUploadTask(service, bucket, cosPath, null, bytes);
        task.start();
        return task;
    }
}
