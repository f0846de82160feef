/*
 * Holds one profile record in data with twenty-one fields. age, freeDistance, rangeDistance and
 * status are ints, returned as stored and read as 0 when never set. latitude and longitude are
 * strings that are also returned as stored. The remaining fifteen strings all pass through
 * PhoneUtil.checkString, and none pass through checkNumber.
 */
package com.valmetec.massage.entity;

import app.user.BaseModel;
import com.example.app.util.PhoneUtil;

public class MassagistUserEntity extends BaseModel {
    public DataBean data;

    public DataBean getData() {
        return data;
    }

    public class DataBean{
        public String acceptTimes;
        public String address;
        public int age;
        public String avatar;
        public String createTime;
        public int freeDistance;
        public String healthyPic;
        public String idCardNo;
        public String idcardDownPic;
        public String idcardUpPic;
        public String latitude;
        public String longitude;
        public String photosPic;
        public String practicingPic;
        /**
         * An int here, while MassagistExamineEntity keeps rangeDistance as a string, so converting
         * between the two record types needs parsing or formatting.
         */
        public int rangeDistance;
        public String realName;
        public String regionalCode;
        public int status;
        public String updateTime;
        public String userId;
        public String userName;

        public String getAcceptTimes() {
            return PhoneUtil.checkString(acceptTimes);
        }

        public String getAddress() {
            return PhoneUtil.checkString(address);
        }

        public int getAge() {
            return age;
        }

        public String getAvatar() {
            return PhoneUtil.checkString(avatar);
        }

        public String getCreateTime() {
            return PhoneUtil.checkString(createTime);
        }

        public int getFreeDistance() {
            return freeDistance;
        }

        public String getHealthyPic() {
            return PhoneUtil.checkString(healthyPic);
        }

        public String getIdCardNo() {
            return PhoneUtil.checkString(idCardNo);
        }

        public String getIdcardDownPic() {
            return PhoneUtil.checkString(idcardDownPic);
        }

        public String getIdcardUpPic() {
            return PhoneUtil.checkString(idcardUpPic);
        }

        /**
         * Returns the raw field with no PhoneUtil check, so a missing latitude comes back as null;
         * callers parsing it as a number must handle that, and getLongitude behaves the same way.
         */
        public String getLatitude() {
            return latitude;
        }

        public String getLongitude() {
            return longitude;
        }

        public String getPhotosPic() {
            return PhoneUtil.checkString(photosPic);
        }

        public String getPracticingPic() {
            return PhoneUtil.checkString(practicingPic);
        }

        public int getRangeDistance() {
            return rangeDistance;
        }

        public String getRealName() {
            return PhoneUtil.checkString(realName);
        }

        public String getRegionalCode() {
            return PhoneUtil.checkString(regionalCode);
        }

        /**
         * A primitive int, so an absent status cannot be told apart from a status of 0.
         */
        public int getStatus() {
            return status;
        }

        public String getUpdateTime() {
            return PhoneUtil.checkString(updateTime);
        }

        public String getUserId() {
            return PhoneUtil.checkString(userId);
        }

        public String getUserName() {
            return PhoneUtil.checkString(userName);
        }
    }
}
