// Stands in for the Tencent COS XML SDK (com.tencent.cos.xml.CosXmlService): the object-store client; it knows where objects go and whose credentials to use.
package com.tencent.cos.xml;

import android.content.Context;

import com.tencent.qcloud.core.auth.QCloudCredentialProvider;

public class CosXmlService {
    /** System property naming the store's base address (e.g. http://127.0.0.1:8080/cos); objects go to <that>/<bucket>/<cosPath>. */
    public static final String ENDPOINT_PROPERTY = "cos.endpoint";

    private final CosXmlServiceConfig config;
    private final QCloudCredentialProvider credentialProvider;

    public CosXmlService(Context context, CosXmlServiceConfig config, QCloudCredentialProvider credentialProvider) {
        this.config = config;
        this.credentialProvider = credentialProvider;
    }

    public QCloudCredentialProvider getCredentialProvider() { return credentialProvider; }

    /**
     * The address of an object: with -Dcos.endpoint set, <endpoint>/<bucket>/<cosPath>; otherwise the
     * real service's host form <protocol>://<bucket>.cos.<region>.myqcloud.com/<cosPath>.
     */
    public String getObjectUrl(String bucket, String cosPath) {
        String key = cosPath == null ? "" : cosPath;
        while (key.startsWith("/")) key = key.substring(1);
        String b = bucket == null ? "" : bucket;
        String endpoint = System.getProperty(ENDPOINT_PROPERTY);
        if (endpoint != null && !endpoint.trim().isEmpty()) {
            String base = endpoint.trim();
            while (base.endsWith("/")) base = base.substring(0, base.length() - 1);
            return base + "/" + b + "/" + key;
        }
        return config.getProtocol() + "://" + b + ".cos." + config.getRegion() + ".myqcloud.com/" + key;
    }
}
