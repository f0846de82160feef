// Stands in for the Tencent COS XML SDK (com.tencent.cos.xml.exception.CosXmlServiceException): the store answered with an error status.
package com.tencent.cos.xml.exception;

public class CosXmlServiceException extends Exception {
    public CosXmlServiceException(String message) {
        super(message);
    }
}
