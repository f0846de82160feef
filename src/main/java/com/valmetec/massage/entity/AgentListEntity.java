/*
 * Holds one page of agent account rows: data carries pageNum, the total count and the row list,
 * and each ListBean row keeps all fifteen fields as strings. Every row getter passes its field
 * through PhoneUtil.checkString and none through checkNumber, so even amounts and margins come
 * back as checked strings. Three setters let callers overwrite feeSplit, phonenumber and userName
 * after loading; the new values still go through checkString when read.
 */
package com.valmetec.massage.entity;

import app.user.BaseModel;
import com.example.app.util.PhoneUtil;

import java.util.List;

public class AgentListEntity extends BaseModel {
    public DataBean data;

    public DataBean getData() {
        return data;
    }

    public class DataBean {
        public int pageNum;
        /**
         * long rather than int, so the total is not capped at Integer.MAX_VALUE; it is 0 if never
         * set.
         */
        public long total;

        public int getPageNum() {
            return pageNum;
        }

        public long getTotal() {
            return total;
        }

        /**
         * Not initialised, so getList returns null until a list is assigned; callers iterating it
         * must check for null first.
         */
        public List<ListBean> list;

        public List<ListBean> getList() {
            return list;
        }
    }

    /**
     * Declared on the outer class, not inside DataBean, and non-static, so creating a row needs an
     * AgentListEntity instance.
     */
    public class ListBean {
        public String accountId;
        public String remainingSum;
        public String withdrawalAmount;
        public String accumulatedIncome;
        public String userId;
        public String deptId;
        public String monthDatePrice;
        public String phonenumber;
        public String userName;
        public String createTime;
        public String absoluteProfitMargin;
        public String feeSplit;
        public String userIdentity;
        public String lowerAgentNums;
        public String regionalCode;

        public String getAccountId() {
            return PhoneUtil.checkString(accountId);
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

        public String getPhonenumber() {
            return PhoneUtil.checkString(phonenumber);
        }

        public String getUserName() {
            return PhoneUtil.checkString(userName);
        }

        public String getCreateTime() {
            return PhoneUtil.checkString(createTime);
        }

        public String getAbsoluteProfitMargin() {
            return PhoneUtil.checkString(absoluteProfitMargin);
        }

        public String getFeeSplit() {
            return PhoneUtil.checkString(feeSplit);
        }

        public String getUserIdentity() {
            return PhoneUtil.checkString(userIdentity);
        }

        public String getLowerAgentNums() {
            return PhoneUtil.checkString(lowerAgentNums);
        }

        public String getRegionalCode() {
            return PhoneUtil.checkString(regionalCode);
        }

        /**
         * Stores the raw value; getFeeSplit still runs it through checkString when it is read.
         */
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
