/*
 * Holds one block of totals in data as eleven string fields, grouped as last-period values,
 * today's values and three unprefixed sums. Each of the eleven getters passes its field through
 * PhoneUtil.checkNumber and none through checkString, so all the figures are read back the same
 * way and kept as strings.
 */
package com.valmetec.massage.entity;

import app.user.BaseModel;
import com.example.app.util.PhoneUtil;

public class MassagistDataEntity extends BaseModel {
    public DataBean data;

    public DataBean getData() {
        return data;
    }

    /**
     * Non-static inner class: an instance can only exist with an enclosing MassagistDataEntity,
     * and getData returns null until one is assigned.
     */
    public class DataBean{
        public String lastDataSum;
        public String lastOrderNum;
        public String lastProjectSum;
        public String lastTravelSum;
        public String nowDataSum;
        public String projectSum;
        public String todayDataSum;
        public String todayOrderNum;
        public String todayProjectSum;
        public String todayTravelSum;
        public String travelSum;

        public String getLastDataSum() {
            return PhoneUtil.checkNumber(lastDataSum);
        }

        public String getLastOrderNum() {
            return PhoneUtil.checkNumber(lastOrderNum);
        }

        public String getLastProjectSum() {
            return PhoneUtil.checkNumber(lastProjectSum);
        }

        public String getLastTravelSum() {
            return PhoneUtil.checkNumber(lastTravelSum);
        }

        public String getNowDataSum() {
            return PhoneUtil.checkNumber(nowDataSum);
        }

        public String getProjectSum() {
            return PhoneUtil.checkNumber(projectSum);
        }

        public String getTodayDataSum() {
            return PhoneUtil.checkNumber(todayDataSum);
        }

        public String getTodayOrderNum() {
            return PhoneUtil.checkNumber(todayOrderNum);
        }

        public String getTodayProjectSum() {
            return PhoneUtil.checkNumber(todayProjectSum);
        }

        public String getTodayTravelSum() {
            return PhoneUtil.checkNumber(todayTravelSum);
        }

        public String getTravelSum() {
            return PhoneUtil.checkNumber(travelSum);
        }
    }
}
