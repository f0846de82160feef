// Stands in for the Tencent COS XML SDK (com.tencent.cos.xml.model.CosXmlResult): the server's answer; accessUrl is where the object can be read.
package com.tencent.cos.xml.model;

public class CosXmlResult {
    public String accessUrl;
}
