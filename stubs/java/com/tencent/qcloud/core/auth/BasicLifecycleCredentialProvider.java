// Stands in for the Tencent Cloud core library (com.tencent.qcloud.core.auth.BasicLifecycleCredentialProvider): caches credentials and fetches new ones when they expire.
package com.tencent.qcloud.core.auth;

import com.tencent.qcloud.core.common.QCloudClientException;

public abstract class BasicLifecycleCredentialProvider implements QCloudCredentialProvider {
    private QCloudLifecycleCredentials credentials;

    protected abstract QCloudLifecycleCredentials fetchNewCredentials() throws QCloudClientException;

    @Override
    public synchronized QCloudCredentials getCredentials() throws QCloudClientException {
        if (credentials == null || !credentials.isValid()) refresh();
        return credentials;
    }

    @Override
    public synchronized void refresh() throws QCloudClientException {
        QCloudLifecycleCredentials fresh;
        try {
            fresh = fetchNewCredentials();
        } catch (QCloudClientException e) {
            throw e;
        } catch (RuntimeException e) {
            throw new QCloudClientException("fetching credentials failed: " + e, e);
        }
        if (fresh == null) throw new QCloudClientException("fetchNewCredentials returned null");
        credentials = fresh;
    }
}
