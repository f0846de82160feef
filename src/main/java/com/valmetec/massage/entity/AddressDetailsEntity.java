/*
 * Holds one address record under the data field, on top of whatever BaseModel supplies. The fields
 * are public and nothing here assigns them, so they hold whatever the creating code put in. Every
 * DataBean getter returns its value through a PhoneUtil check: defaultFlag, latitude and longitude
 * go to checkNumber, and the other six go to checkString.
 */
package com.valmetec.massage.entity;

import app.user.BaseModel;
import com.example.app.util.PhoneUtil;

public class AddressDetailsEntity extends BaseModel {
    public DataBean data;

    public DataBean getData() {
        return data;
    }

    /**
     * Non-static inner class, so a DataBean can only be built with an enclosing
     * AddressDetailsEntity instance.
     */
    public class DataBean{
        public String address;
        public String defaultFlag;
        public String id;
        public String latitude;
        public String longitude;
        public String mobile;
        public String regionalCode;
        public String tname;
        public String userId;

        public String getAddress() {
            return PhoneUtil.checkString(address);
        }

        public String getDefaultFlag() {
            return PhoneUtil.checkNumber(defaultFlag);
        }

        public String getId() {
            return PhoneUtil.checkString(id);
        }

        public String getLatitude() {
            return PhoneUtil.checkNumber(latitude);
        }

        public String getLongitude() {
            return PhoneUtil.checkNumber(longitude);
        }

        public String getMobile() {
            return PhoneUtil.checkString(mobile);
        }

        public String getRegionalCode() {
            return PhoneUtil.checkString(regionalCode);
        }

        public String getTname() {
            return PhoneUtil.checkString(tname);
        }

        public String getUserId() {
            return PhoneUtil.checkString(userId);
        }
    }
}
