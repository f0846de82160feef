/*
 * Gives the Tencent Cloud COS SDK one fixed set of temporary credentials. The constructor stores
 * the secret pair, session token and validity window. Whenever the
 * BasicLifecycleCredentialProvider base asks for new credentials, fetchNewCredentials wraps those
 * same stored values. A fresh provider is needed for a new key once the window has passed.
 */
package com.valmetec.massage.utils.cos;

import com.tencent.qcloud.core.auth.BasicLifecycleCredentialProvider;
import com.tencent.qcloud.core.auth.QCloudLifecycleCredentials;
import com.tencent.qcloud.core.auth.SessionQCloudCredentials;
import com.tencent.qcloud.core.common.QCloudClientException;

/**
 * Hands the COS service the temporary key the server gave (GET /tengxun/cos/getTempToKen).
 * startTime and expiredTime are epoch seconds, as the server sends them.
 */
public class MySessionCredentialProvider extends BasicLifecycleCredentialProvider {
    public String tmpSecretId;
    public String tmpSecretKey;
    public String sessionToken;
    public long startTime;
    public long expiredTime;

    public MySessionCredentialProvider(String tmpSecretId, String tmpSecretKey, String sessionToken,
                                       long startTime, long expiredTime) {
        this.tmpSecretId = tmpSecretId;
        this.tmpSecretKey = tmpSecretKey;
        this.sessionToken = sessionToken;
        this.startTime = startTime;
        this.expiredTime = expiredTime;
    }

    @Override
    protected QCloudLifecycleCredentials fetchNewCredentials() throws QCloudClientException {
        // Returns the same values on every call, so a refresh after expiredTime yields the same
        // expired credentials.
        return new SessionQCloudCredentials(tmpSecretId, tmpSecretKey, sessionToken, startTime, expiredTime);
    }
}
