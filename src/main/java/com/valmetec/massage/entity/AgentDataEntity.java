/*
 * Holds one summary record in data: three count or sum strings read through PhoneUtil.checkNumber,
 * plus a list of per-date rows. The rows in DateIncomeListBean keep their numbers as int and
 * double and return every field as stored, with no PhoneUtil check.
 */
package com.valmetec.massage.entity;

import app.user.BaseModel;
import com.example.app.util.PhoneUtil;

import java.util.ArrayList;
import java.util.List;

public class AgentDataEntity extends BaseModel {
    public DataBean data;

    public DataBean getData() {
        return data;
    }

    public class DataBean{
        public String orderCount;
        public String orderingCount;
        public String projectSum;

        public String getOrderCount() {
            return PhoneUtil.checkNumber(orderCount);
        }

        public String getOrderingCount() {
            return PhoneUtil.checkNumber(orderingCount);
        }

        public String getProjectSum() {
            return PhoneUtil.checkNumber(projectSum);
        }

        /**
         * Initialised empty, so getDateIncomeList returns an empty list, not null, when no rows
         * were supplied.
         */
        public List<DateIncomeListBean> dateIncomeList=new ArrayList<>();

        public List<DateIncomeListBean> getDateIncomeList() {
            return dateIncomeList;
        }
    }

    public class DateIncomeListBean{
        public int countNum;
        public String dateTime;
        public double income;
        public double orderPrice;

        public int getCountNum() {
            return countNum;
        }

        public String getDateTime() {
            return dateTime;
        }

        public double getIncome() {
            return income;
        }

        public double getOrderPrice() {
            return orderPrice;
        }
    }

}
