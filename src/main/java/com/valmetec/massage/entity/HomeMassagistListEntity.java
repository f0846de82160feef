/*
 * Holds a list of records in data, each with thirteen string fields read back through
 * PhoneUtil.checkString or checkNumber, except distance, which getDistance parses and reformats.
 * The list itself is not initialised, so getData returns null when no list was set.
 */
package com.valmetec.massage.entity;

import app.user.BaseModel;
import com.example.app.util.PhoneUtil;

import java.text.DecimalFormat;
import java.util.List;

public class HomeMassagistListEntity extends BaseModel {
    public List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public class DataBean {
        public String acceptTimes;
        public String avatar;
        public String distance;
        public String latitude;
        public String userName;
        public String longitude;
        public String photosPic;
        public String orderNum;
        public String rangeDistance;
        public String scoreNum;
        public String collectionNum;
        public String userId;
        public String freeDistance;

        public String getAcceptTimes() {
            return PhoneUtil.checkString(acceptTimes);
        }

        public String getAvatar() {
            return PhoneUtil.checkNumber(avatar);
        }

        /**
         * Parses the raw string as a double and formats it with two decimals: for example,
         * "3.14159" gives "3.14" and "2" gives "2.00". The separator follows the default locale,
         * so some locales print "3,14". There is no PhoneUtil check here: a null distance makes
         * Double.valueOf throw NullPointerException, and a non-numeric one makes it throw
         * NumberFormatException.
         */
        public String getDistance() {
            DecimalFormat decimalFormat=new DecimalFormat("0.00");//构造方法的字符格式这里如果小数不足2位,会以0补足.
            return decimalFormat.format(Double.valueOf(distance));//format 返回的是字符串
        }

        public String getLatitude() {
            return PhoneUtil.checkNumber(latitude);
        }

        public String getUserName() {
            return PhoneUtil.checkString(userName);
        }

        public String getLongitude() {
            return PhoneUtil.checkNumber(longitude);
        }

        public String getPhotosPic() {
            return PhoneUtil.checkString(photosPic);
        }

        public String getOrderNum() {
            return PhoneUtil.checkNumber(orderNum);
        }

        public String getRangeDistance() {
            return PhoneUtil.checkNumber(rangeDistance);
        }

        public String getScoreNum() {
            return PhoneUtil.checkNumber(scoreNum);
        }

        public String getCollectionNum() {
            return PhoneUtil.checkNumber(collectionNum);
        }

        public String getUserId() {
            return PhoneUtil.checkString(userId);
        }

        public String getFreeDistance() {
            return PhoneUtil.checkNumber(freeDistance);
        }
    }
}
