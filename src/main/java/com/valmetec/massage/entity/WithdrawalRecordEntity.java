package com.valmetec.massage.entity;

import app.user.BaseModel;
import com.example.app.util.PhoneUtil;

import java.util.ArrayList;
import java.util.List;

public class WithdrawalRecordEntity extends BaseModel {


    public DataBean data;

    public DataBean getData() {
        return data;
    }

    /**
     * Paged result. list starts empty, so getList returns non-null unless the list is replaced
     * with null.
     */
    public class DataBean {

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
     * Every field, amounts and status codes included, is a String read through safeText. Nothing
     * here goes through safeNumber.
     */
    public class ListBean {

        public String id;
        public String userId;
        /**
         * userIdentity is a String here but an int in UserInfoEntity.UserEntity, so convert before
         * comparing the two.
         */
        public String userIdentity;
        public String userName;
        public String accountId;
        public String thirdUserId;
        public String realName;
        public String realWithdrawAmount;
        public String withdrawAmount;
        public String serviceFee;
        public String status;
        public String auditBy;
        public String auditTime;
        /**
         * status, withdrawStatus and isDispense are separate text fields, and this class does not
         * relate them to each other.
         */
        public String isDispense;
        public String failedReason;
        public String createTime;
        public String withdrawStatus;
        public String remainderAmount;
        /**
         * withdrawSn and thirdWithdrawSn are distinct identifiers, so keep them apart when
         * matching records.
         */
        public String withdrawSn;
        public String thirdWithdrawSn;
        public String withdrawType;

        public String getId() {
            return PhoneUtil.safeText(id);
        }

        public String getUserId() {
            return PhoneUtil.safeText(userId);
        }

        public String getUserIdentity() {
            return PhoneUtil.safeText(userIdentity);
        }

        public String getUserName() {
            return PhoneUtil.safeText(userName);
        }

        public String getAccountId() {
            return PhoneUtil.safeText(accountId);
        }

        public String getThirdUserId() {
            return PhoneUtil.safeText(thirdUserId);
        }

        public String getRealName() {
            return PhoneUtil.safeText(realName);
        }

        public String getRealWithdrawAmount() {
            return PhoneUtil.safeText(realWithdrawAmount);
        }

        public String getWithdrawAmount() {
            return PhoneUtil.safeText(withdrawAmount);
        }

        public String getServiceFee() {
            return PhoneUtil.safeText(serviceFee);
        }

        public String getStatus() {
            return PhoneUtil.safeText(status);
        }

        public String getAuditBy() {
            return PhoneUtil.safeText(auditBy);
        }

        public String getAuditTime() {
            return PhoneUtil.safeText(auditTime);
        }

        public String getIsDispense() {
            return PhoneUtil.safeText(isDispense);
        }

        public String getFailedReason() {
            return PhoneUtil.safeText(failedReason);
        }

        public String getCreateTime() {
            return PhoneUtil.safeText(createTime);
        }

        public String getWithdrawStatus() {
            return PhoneUtil.safeText(withdrawStatus);
        }

        public String getRemainderAmount() {
            return PhoneUtil.safeText(remainderAmount);
        }

        public String getWithdrawSn() {
            return PhoneUtil.safeText(withdrawSn);
        }

        public String getThirdWithdrawSn() {
            return PhoneUtil.safeText(thirdWithdrawSn);
        }

        public String getWithdrawType() {
            return PhoneUtil.safeText(withdrawType);
        }
    }
}
