/*
 * Holds a list of address records in data, each with the same nine fields and the same PhoneUtil
 * routing as the single-record address entity: defaultFlag, latitude and longitude through
 * checkNumber, the rest through checkString. getData hands back the field itself, not a copy.
 */
package com.valmetec.massage.entity;

import app.user.BaseModel;
import com.example.app.util.PhoneUtil;

import java.util.ArrayList;
import java.util.List;

public class AddressListEntity extends BaseModel {
    /**
     * Starts as an empty ArrayList, so getData yields an empty list rather than null when no
     * records are set; assigning null to this public field would undo that.
     */
    public List<DataBean> data=new ArrayList<>();

    public List<DataBean> getData() {
        return data;
    }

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
