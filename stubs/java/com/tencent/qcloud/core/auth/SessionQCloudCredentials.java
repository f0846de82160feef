// Stands in for the Tencent Cloud core library (com.tencent.qcloud.core.auth.SessionQCloudCredentials): temporary id, key and session token.
package com.tencent.qcloud.core.auth;

public class SessionQCloudCredentials implements QCloudLifecycleCredentials {
    private final String token;
    private final long expiredTime;

    /** Times are epoch seconds. */
    public SessionQCloudCredentials(String secretId, String secretKey, String token, long startTime, long expiredTime) {
        if (secretId == null || secretKey == null) throw new IllegalArgumentException("secretId and secretKey cannot be null");
        this.token = token;
        this.expiredTime = expiredTime;
    }

    public String getToken() { return token; }

    @Override
    public boolean isValid() {
        return System.currentTimeMillis() / 1000 < expiredTime;
    }
}
