/*
 * Holds one temporary credential response in data: a nested Credentials object with a session
 * token, secret id and secret key, plus an expiration string, two long time values and a request
 * id. No getter uses PhoneUtil, so each returns its field as stored. Callers reach the keys
 * through getData().getCredentials(), which is null if no credentials were set.
 */
package com.valmetec.massage.entity;

import app.user.BaseModel;

public class CosImgerEntity extends BaseModel {
    public DataBean data;

    public DataBean getData() {
        return data;
    }

    public class DataBean{

        public Credentials credentials;
        public String expiration;
        public long expiredTime;
        public String requestId;
        public long startTime;

        public Credentials getCredentials() {
            return credentials;
        }

        public String getExpiration() {
            return expiration;
        }

        public long getExpiredTime() {
            return expiredTime;
        }

        public String getRequestId() {
            return requestId;
        }

        public long getStartTime() {
            return startTime;
        }
    }
    public class Credentials{
        public String sessionToken;
        public String tmpSecretId;
        public String tmpSecretKey;

        public String getSessionToken() {
            return sessionToken;
        }

        public String getTmpSecretId() {
            return tmpSecretId;
        }

        public String getTmpSecretKey() {
            return tmpSecretKey;
        }
    }
}
