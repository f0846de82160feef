/*
 * Holds one daily summary record in data with five string fields. dateTime passes through
 * PhoneUtil.checkString and the other four through checkNumber. Unlike the int and double rows in
 * AgentDataEntity, the figures stay strings here, so any parsing falls to the caller.
 */
package com.valmetec.massage.entity;

import app.user.BaseModel;
import com.example.app.util.PhoneUtil;

public class MassagistData2Entity extends BaseModel {
    public DataBean data;

    public DataBean getData() {
        return data;
    }

    public class DataBean{
        public String countNum;
        public String dateTime;
        public String income;
        public String orderPrice;
        public String travelPrice;

        public String getCountNum() {
            return PhoneUtil.checkNumber(countNum);
        }

        public String getDateTime() {
            return PhoneUtil.checkString(dateTime);
        }

        public String getIncome() {
            return PhoneUtil.checkNumber(income);
        }

        public String getOrderPrice() {
            return PhoneUtil.checkNumber(orderPrice);
        }

        public String getTravelPrice() {
            return PhoneUtil.checkNumber(travelPrice);
        }
    }
}
