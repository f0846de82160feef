// Stands in for the Tencent Cloud core library (com.tencent.qcloud.core.auth.QCloudCredentials): a key pair.
package com.tencent.qcloud.core.auth;

public interface QCloudCredentials {
}
