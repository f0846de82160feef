// Stands in for the Tencent Cloud core library (com.tencent.qcloud.core.auth.QCloudLifecycleCredentials): credentials valid for a time window.
package com.tencent.qcloud.core.auth;

public interface QCloudLifecycleCredentials extends QCloudCredentials {
    boolean isValid();
}
