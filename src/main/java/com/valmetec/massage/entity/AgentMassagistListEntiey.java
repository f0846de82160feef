/*
 * Holds one page of rows in data: pageNum, a long total and a list of ListBean rows with eleven
 * string fields. Every row getter returns its field through PhoneUtil.checkString. Three setters
 * replace feeSplit, phonenumber and userName with raw values, which are checked again on read. The
 * row fields match the agent list rows minus accountId, userIdentity, lowerAgentNums and
 * regionalCode.
 */
package com.valmetec.massage.entity;

import app.user.BaseModel;
import com.example.app.util.PhoneUtil;

import java.util.ArrayList;
import java.util.List;

public class AgentMassagistListEntiey extends BaseModel {
    public DataBean data;

    public DataBean getData() {
        return data;
    }

    public class DataBean{
        public int pageNum;
        public long total;

        public int getPageNum() {
            return pageNum;
        }

        public long getTotal() {
            return total;
        }

        /**
         * Unlike the agent list page, this list starts as an empty ArrayList, so getList returns
         * an empty list instead of null when no rows came in.
         */
        public List<ListBean> list = new ArrayList<>();

        public List<ListBean> getList() {
            return list;
        }
    }
    /**
     * Non-static and declared on the outer class, so each row needs an enclosing
     * AgentMassagistListEntiey instance.
     */
    public class ListBean {

        public String absoluteProfitMargin;
        public String remainingSum;
        public String withdrawalAmount;
        public String accumulatedIncome;
        public String userId;
        public String deptId;
        public String monthDatePrice;
        public String feeSplit;
        public String phonenumber;
        public String userName;
        public String createTime;

        public String getAbsoluteProfitMargin() {
            return PhoneUtil.checkString(absoluteProfitMargin);
        }

        public String getRemainingSum() {
            return PhoneUtil.checkString(remainingSum);
        }

        public String getWithdrawalAmount() {
            return PhoneUtil.checkString(withdrawalAmount);
        }

        public String getAccumulatedIncome() {
            return PhoneUtil.checkString(accumulatedIncome);
        }

        public String getUserId() {
            return PhoneUtil.checkString(userId);
        }

        public String getDeptId() {
            return PhoneUtil.checkString(deptId);
        }

        public String getMonthDatePrice() {
            return PhoneUtil.checkString(monthDatePrice);
        }

        public String getFeeSplit() {
            return PhoneUtil.checkString(feeSplit);
        }

        public String getPhonenumber() {
            return PhoneUtil.checkString(phonenumber);
        }

        public String getUserName() {
            return PhoneUtil.checkString(userName);
        }

        public String getCreateTime() {
            return PhoneUtil.checkString(createTime);
        }

        public void setFeeSplit(String feeSplit) {
            this.feeSplit = feeSplit;
        }

        public void setPhonenumber(String phonenumber) {
            this.phonenumber = phonenumber;
        }

        public void setUserName(String userName) {
            this.userName = userName;
        }
    }
}
