/*
 * Holds one page of profile rows in data: pageNum, a long total and a list of ListBean rows, each
 * with twenty-three string fields. Six getters, for latitude, longitude, rangeDistance, status,
 * age and freeDistance, pass through PhoneUtil.checkNumber; the other seventeen pass through
 * checkString. The rows carry the same fields as MassagistUserEntity's record plus phonenumber and
 * personalRemark, but keep age, freeDistance, rangeDistance and status as strings instead of ints.
 */
package com.valmetec.massage.entity;

import app.user.BaseModel;
import com.example.app.util.PhoneUtil;

import java.util.List;

public class MassagistExamineEntity extends BaseModel {
    public DataBean data;

    public DataBean getData() {
        return data;
    }

    public class DataBean{
        public int pageNum;
        /**
         * Typed long, so the total can count past Integer.MAX_VALUE; it is 0 when unset.
         */
        public long total;

        public int getPageNum() {
            return pageNum;
        }

        public long getTotal() {
            return total;
        }

        /**
         * Not initialised, so getList returns null until a list is assigned; guard for null before
         * iterating.
         */
        public List<ListBean> list;

        public List<ListBean> getList() {
            return list;
        }
    }
    /**
     * Declared on the outer class, not inside DataBean, and non-static, so each row needs an
     * enclosing MassagistExamineEntity instance.
     */
    public class ListBean{
        public String address;
        public String latitude;
        public String userName;
        public String phonenumber;
        public String longitude;
        public String photosPic;
        public String practicingPic;
        public String rangeDistance;
        public String regionalCode;
        public String updateTime;
        public String status;
        public String idcardUpPic;
        public String realName;
        public String idcardDownPic;
        public String createTime;
        public String acceptTimes;
        public String personalRemark;
        public String age;
        public String userId;
        public String avatar;
        public String freeDistance;
        public String idCardNo;
        public String healthyPic;

        public String getAddress() {
            return PhoneUtil.checkString(address);
        }

        public String getLatitude() {
            return PhoneUtil.checkNumber(latitude);
        }

        public String getUserName() {
            return PhoneUtil.checkString(userName);
        }

        public String getPhonenumber() {
            return PhoneUtil.checkString(phonenumber);
        }

        public String getLongitude() {
            return PhoneUtil.checkNumber(longitude);
        }

        public String getPhotosPic() {
            return PhoneUtil.checkString(photosPic);
        }

        public String getPracticingPic() {
            return PhoneUtil.checkString(practicingPic);
        }

        public String getRangeDistance() {
            return PhoneUtil.checkNumber(rangeDistance);
        }

        public String getRegionalCode() {
            return PhoneUtil.checkString(regionalCode);
        }

        public String getUpdateTime() {
            return PhoneUtil.checkString(updateTime);
        }

        /**
         * status is a string here, routed through checkNumber, whereas MassagistUserEntity keeps
         * it as an int with no check; code comparing the two must convert one side.
         */
        public String getStatus() {
            return PhoneUtil.checkNumber(status);
        }

        public String getIdcardUpPic() {
            return PhoneUtil.checkString(idcardUpPic);
        }

        public String getRealName() {
            return PhoneUtil.checkString(realName);
        }

        public String getIdcardDownPic() {
            return PhoneUtil.checkString(idcardDownPic);
        }

        public String getCreateTime() {
            return PhoneUtil.checkString(createTime);
        }

        public String getAcceptTimes() {
            return PhoneUtil.checkString(acceptTimes);
        }

        public String getPersonalRemark() {
            return PhoneUtil.checkString(personalRemark);
        }

        /**
         * age likewise stays a string after checkNumber; parse it before doing arithmetic.
         */
        public String getAge() {
            return PhoneUtil.checkNumber(age);
        }

        public String getUserId() {
            return PhoneUtil.checkString(userId);
        }

        public String getAvatar() {
            return PhoneUtil.checkString(avatar);
        }

        public String getFreeDistance() {
            return PhoneUtil.checkNumber(freeDistance);
        }

        public String getIdCardNo() {
            return PhoneUtil.checkString(idCardNo);
        }

        public String getHealthyPic() {
            return PhoneUtil.checkString(healthyPic);
        }
    }
}
