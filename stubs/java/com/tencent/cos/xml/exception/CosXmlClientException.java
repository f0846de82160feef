// Stands in for the Tencent COS XML SDK (com.tencent.cos.xml.exception.CosXmlClientException): an upload failed before or without a server answer.
package com.tencent.cos.xml.exception;

import com.tencent.qcloud.core.common.QCloudClientException;

public class CosXmlClientException extends QCloudClientException {
    public final int errorCode;

    public CosXmlClientException(int errorCode, String message, Throwable cause) {
        super(message, cause);
        this.errorCode = errorCode;
    }

    public CosXmlClientException(int errorCode, String message) {
        this(errorCode, message, null);
    }
}
