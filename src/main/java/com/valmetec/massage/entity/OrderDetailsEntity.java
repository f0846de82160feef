package com.valmetec.massage.entity;

import app.user.BaseModel;
import com.example.app.util.PhoneUtil;

import java.util.HashMap;

/**
 * Response wrapper for one order. The payload sits under data, which is null until assigned.
 */
public class OrderDetailsEntity extends BaseModel {


    public DataBean data;

    public DataBean getData() {
        return data;
    }

    /**
     * This is a non-static inner class, so each instance is tied to an enclosing
     * OrderDetailsEntity. PayStartEntity and UserOrderListEntity reuse this type, so field changes
     * here reshape all three payloads.
     */
    public class DataBean {

        public String orderSn;
        public String mname;
        public String appointmentTime;
        public String endTime;
        public String payMode;
        public String travelMode;
        public String travelPrice;
        public String projectPrice;
        public String refundPrice;
        public String estimatedPrice;
        public String orderPrice;
        public String orderProfit;
        public String projectServiceDuration;
        public String tname;
        public String tmobile;
        /**
         * Status codes are primitive ints and read as 0 when never set, so 0 cannot be told apart
         * from a missing value.
         */
        public int orderStatus;
        public int payStatus;
        public String payTime;
        public String createTime;
        public String tradeNo;
        public OrderTimeBean orderTime;
        /**
         * Its getter returns it without wrapping, so it may be null. Values are typed as Object
         * and must be cast by the reader.
         */
        public HashMap<String,Object> orderProfitMap;
        public String taddress;
        public String tevaluationId;
        public String tremark;
        public String projectTitle1;
        /**
         * Reads as 0 when never set.
         */
        public int projectNum;
        public String projectPics;

        public String getOrderSn() {
            return PhoneUtil.safeText(orderSn);
        }

        public String getMname() {
            return PhoneUtil.safeText(mname);
        }

        public String getAppointmentTime() {
            return PhoneUtil.safeText(appointmentTime);
        }

        public String getEndTime() {
            return PhoneUtil.safeText(endTime);
        }

        public String getPayMode() {
            return PhoneUtil.safeText(payMode);
        }

        public String getTravelMode() {
            return PhoneUtil.safeText(travelMode);
        }

        /**
         * Prices and durations go through safeNumber, while text fields go through safeText. New
         * amount getters should follow the same split.
         */
        public String getTravelPrice() {
            return PhoneUtil.safeNumber(travelPrice);
        }

        public String getProjectPrice() {
            return PhoneUtil.safeNumber(projectPrice);
        }

        public String getRefundPrice() {
            return PhoneUtil.safeNumber(refundPrice);
        }

        public String getEstimatedPrice() {
            return PhoneUtil.safeNumber(estimatedPrice);
        }

        public String getOrderPrice() {
            return PhoneUtil.safeNumber(orderPrice);
        }

        public String getOrderProfit() {
            return PhoneUtil.safeNumber(orderProfit);
        }

        public HashMap<String, Object> getOrderProfitMap() {
            return orderProfitMap;
        }

        public String getProjectServiceDuration() {
            return PhoneUtil.safeNumber(projectServiceDuration);
        }

        public String getTname() {
            return PhoneUtil.safeText(tname);
        }

        public String getTmobile() {
            return PhoneUtil.safeText(tmobile);
        }

        public int getOrderStatus() {
            return orderStatus;
        }

        public int getPayStatus() {
            return payStatus;
        }

        public String getPayTime() {
            return PhoneUtil.safeText(payTime);
        }

        public String getCreateTime() {
            return PhoneUtil.safeText(createTime);
        }

        public String getTradeNo() {
            return PhoneUtil.safeText(tradeNo);
        }

        /**
         * May be null, so check it before reading any stage time.
         */
        public OrderTimeBean getOrderTime() {
            return orderTime;
        }

        public String getTaddress() {
            return PhoneUtil.safeText(taddress);
        }

        public String getTevaluationId() {
            return PhoneUtil.safeText(tevaluationId);
        }

        public String getTremark() {
            return PhoneUtil.safeText(tremark);
        }

        public String getProjectTitle1() {
            return PhoneUtil.safeText(projectTitle1);
        }

        public int getProjectNum() {
            return projectNum;
        }

        public String getProjectPics() {
            return PhoneUtil.safeText(projectPics);
        }
    }

    /**
     * Each service stage has its own Time, Url and Remark field, and all of them are read through
     * safeText.
     */
    public class OrderTimeBean {

        public String orderSn;
        public String acceptOrderTime;
        public String setOutTime;
        public String setOutUrl;
        public String getToTime;
        public String getToUrl;
        public String startServiceTime;
        public String startServiceUrl;
        public String endServiceTime;
        public String endServiceUrl;
        public String getToRemark;
        public String setOutRemark;
        public String endServiceRemark;
        public String startServiceRemark;

        public String getOrderSn() {
            return PhoneUtil.safeText(orderSn);
        }

        public String getAcceptOrderTime() {
            return PhoneUtil.safeText(acceptOrderTime);
        }

        public String getSetOutTime() {
            return PhoneUtil.safeText(setOutTime);
        }

        public String getSetOutUrl() {
            return PhoneUtil.safeText(setOutUrl);
        }

        public String getGetToTime() {
            return PhoneUtil.safeText(getToTime);
        }

        public String getGetToUrl() {
            return PhoneUtil.safeText(getToUrl);
        }

        public String getStartServiceTime() {
            return PhoneUtil.safeText(startServiceTime);
        }

        public String getStartServiceUrl() {
            return PhoneUtil.safeText(startServiceUrl);
        }

        public String getEndServiceTime() {
            return PhoneUtil.safeText(endServiceTime);
        }

        public String getEndServiceUrl() {
            return PhoneUtil.safeText(endServiceUrl);
        }

        public String getGetToRemark() {
            return PhoneUtil.safeText(getToRemark);
        }

        public String getSetOutRemark() {
            return PhoneUtil.safeText(setOutRemark);
        }

        public String getEndServiceRemark() {
            return PhoneUtil.safeText(endServiceRemark);
        }

        public String getStartServiceRemark() {
            return PhoneUtil.safeText(startServiceRemark);
        }
    }
}
