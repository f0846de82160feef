/*
 * Holds one page of withdrawal records. data carries total, pageNum and a list of ListBean rows
 * with account, amount, fee, status, audit and serial-number fields. The list starts as an empty
 * ArrayList, so getList stays non-null unless something assigns null. Because the amounts arrive
 * as text, any sum or comparison needs the caller to parse them first.
 */
package com.valmetec.massage.entity;

import app.user.BaseModel;
import com.example.app.util.PhoneUtil;

import java.util.ArrayList;
import java.util.List;

public class WithdrawalRecordEntity extends BaseModel {


    /**
     * data has no initializer and getData returns it raw, so callers must check it for null before
     * calling getList.
     */
    public DataBean data;

    public DataBean getData() {
        return data;
    }

    public class DataBean {

        /**
         * total is a long and pageNum an int; both are returned raw and read 0 if never assigned.
         */
        public long total;
        public int pageNum;
        public List<ListBean> list = new ArrayList<>();

        public long getTotal() {
            return total;
        }

        public int getPageNum() {
            return pageNum;
        }

        public List<ListBean> getList() {
            return list;
        }
    }

    /**
     * Every field, amounts and status codes included, is a String read through checkString. Nothing
     * here goes through checkNumber.
     */
    public class ListBean {

        public String id;
        public String userId;
        /**
         * userIdentity is a String here but an int in UserInfoEntity.UserEntity. Comparing the two
         * needs a conversion on one side.
         */
        public String userIdentity;
        public String userName;
        public String accountId;
        public String thirdUserId;
        public String realName;
        /**
         * Nothing in this class ties realWithdrawAmount, withdrawAmount, serviceFee and
         * remainderAmount together. Each is returned exactly as parsed, so no relation between
         * them is checked here.
         */
        public String realWithdrawAmount;
        public String withdrawAmount;
        public String serviceFee;
        /**
         * status and withdrawStatus are separate strings, each returned on its own. This class
         * maps neither code to a meaning.
         */
        public String status;
        public String auditBy;
        public String auditTime;
        /**
         * isDispense is text, not a boolean, so callers must compare it as a string.
         */
        public String isDispense;
        public String failedReason;
        public String createTime;
        public String withdrawStatus;
        public String remainderAmount;
        public String withdrawSn;
        /**
         * withdrawSn and thirdWithdrawSn are independent identifiers, and nothing here requires
         * both to be set.
         */
        public String thirdWithdrawSn;
        public String withdrawType;

        public String getId() {
            return PhoneUtil.checkString(id);
        }

        public String getUserId() {
            return PhoneUtil.checkString(userId);
        }

        public String getUserIdentity() {
            return PhoneUtil.checkString(userIdentity);
        }

        public String getUserName() {
            return PhoneUtil.checkString(userName);
        }

        public String getAccountId() {
            return PhoneUtil.checkString(accountId);
        }

        public String getThirdUserId() {
            return PhoneUtil.checkString(thirdUserId);
        }

        public String getRealName() {
            return PhoneUtil.checkString(realName);
        }

        public String getRealWithdrawAmount() {
            return PhoneUtil.checkString(realWithdrawAmount);
        }

        public String getWithdrawAmount() {
            return PhoneUtil.checkString(withdrawAmount);
        }

        public String getServiceFee() {
            return PhoneUtil.checkString(serviceFee);
        }

        public String getStatus() {
            return PhoneUtil.checkString(status);
        }

        public String getAuditBy() {
            return PhoneUtil.checkString(auditBy);
        }

        public String getAuditTime() {
            return PhoneUtil.checkString(auditTime);
        }

        public String getIsDispense() {
            return PhoneUtil.checkString(isDispense);
        }

        public String getFailedReason() {
            return PhoneUtil.checkString(failedReason);
        }

        public String getCreateTime() {
            return PhoneUtil.checkString(createTime);
        }

        public String getWithdrawStatus() {
            return PhoneUtil.checkString(withdrawStatus);
        }

        public String getRemainderAmount() {
            return PhoneUtil.checkString(remainderAmount);
        }

        public String getWithdrawSn() {
            return PhoneUtil.checkString(withdrawSn);
        }

        public String getThirdWithdrawSn() {
            return PhoneUtil.checkString(thirdWithdrawSn);
        }

        public String getWithdrawType() {
            return PhoneUtil.checkString(withdrawType);
        }
    }
}
