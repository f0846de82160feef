/*
 * Holds one version record in data. The two primitive fields, isUpt and version, are returned as
 * stored and default to 0, while url and versionIn pass through PhoneUtil.checkString.
 */
package com.valmetec.massage.entity;

import app.user.BaseModel;
import com.example.app.util.PhoneUtil;

public class AppVersionEntity extends BaseModel {
    public DataBean data;
    public DataBean getData() {
        return data;
    }

    public class DataBean{
        public int isUpt;
        public String url;
        public long version;
        public String versionIn;

        public int getIsUpt() {
            return isUpt;
        }

        public String getUrl() {
            return PhoneUtil.checkString(url);
        }

        public long getVersion() {
            return version;
        }

        public String getVersionIn() {
            return PhoneUtil.checkString(versionIn);
        }
    }
}
