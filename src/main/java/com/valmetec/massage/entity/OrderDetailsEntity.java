/*
 * Holds the parsed detail of one order. The response keeps its payload in data, a DataBean with
 * the order number, times, amounts, status codes and the t-prefixed fields, plus a nested
 * OrderTimeBean with per-stage times, Url fields and remarks. Both beans are non-static inner
 * classes, so creating one needs an enclosing OrderDetailsEntity instance. String getters pass
 * their field through PhoneUtil.checkString or PhoneUtil.checkNumber, while the int fields,
 * orderTime and orderProfitMap come back raw. PayStartEntity reuses the same DataBean type as its
 * payload, and UserOrderListEntity uses it as its list element.
 */
package com.valmetec.massage.entity;

import app.user.BaseModel;
import com.example.app.util.PhoneUtil;

import java.util.HashMap;

public class OrderDetailsEntity extends BaseModel {


    /**
     * The payload has no initializer, so it is null until assigned, and getData returns it
     * unchanged. Callers must null-check it before reading any order field.
     */
    public DataBean data;

    public DataBean getData() {
        return data;
    }

    /**
     * Each String field has a getter that wraps it in a PhoneUtil helper. Reading a public field
     * directly skips that helper, so screens should use the getters to get the same text
     * everywhere.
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
         * orderStatus and payStatus are plain ints with no wrapping. If nothing assigns them they
         * keep the Java default 0, which cannot be told apart from a real code 0.
         */
        public int orderStatus;
        public int payStatus;
        public String payTime;
        public String createTime;
        public String tradeNo;
        /**
         * This is the only nested bean of the order. It is returned as is and may be null, so
         * callers must check it before calling any stage getter.
         */
        public OrderTimeBean orderTime;
        public HashMap<String,Object> orderProfitMap;
        public String taddress;
        public String tevaluationId;
        public String tremark;
        public String projectTitle1;
        /**
         * projectNum is an int read raw, so an unset value reads as 0.
         */
        public int projectNum;
        public String projectPics;

        public String getOrderSn() {
            return PhoneUtil.checkString(orderSn);
        }

        public String getMname() {
            return PhoneUtil.checkString(mname);
        }

        public String getAppointmentTime() {
            return PhoneUtil.checkString(appointmentTime);
        }

        public String getEndTime() {
            return PhoneUtil.checkString(endTime);
        }

        public String getPayMode() {
            return PhoneUtil.checkString(payMode);
        }

        public String getTravelMode() {
            return PhoneUtil.checkString(travelMode);
        }

        /**
         * Prices and durations go through checkNumber, while text fields go through checkString. New
         * amount getters should follow the same split.
         */
        public String getTravelPrice() {
            return PhoneUtil.checkNumber(travelPrice);
        }

        public String getProjectPrice() {
            return PhoneUtil.checkNumber(projectPrice);
        }

        public String getRefundPrice() {
            return PhoneUtil.checkNumber(refundPrice);
        }

        public String getEstimatedPrice() {
            return PhoneUtil.checkNumber(estimatedPrice);
        }

        public String getOrderPrice() {
            return PhoneUtil.checkNumber(orderPrice);
        }

        public String getOrderProfit() {
            return PhoneUtil.checkNumber(orderProfit);
        }

        /**
         * The getter returns the same map object the bean holds, not a copy. Any change a caller
         * makes to it changes this order's state, and the map may be null.
         */
        public HashMap<String, Object> getOrderProfitMap() {
            return orderProfitMap;
        }

        public String getProjectServiceDuration() {
            return PhoneUtil.checkNumber(projectServiceDuration);
        }

        public String getTname() {
            return PhoneUtil.checkString(tname);
        }

        public String getTmobile() {
            return PhoneUtil.checkString(tmobile);
        }

        public int getOrderStatus() {
            return orderStatus;
        }

        public int getPayStatus() {
            return payStatus;
        }

        public String getPayTime() {
            return PhoneUtil.checkString(payTime);
        }

        public String getCreateTime() {
            return PhoneUtil.checkString(createTime);
        }

        public String getTradeNo() {
            return PhoneUtil.checkString(tradeNo);
        }

        public OrderTimeBean getOrderTime() {
            return orderTime;
        }

        public String getTaddress() {
            return PhoneUtil.checkString(taddress);
        }

        public String getTevaluationId() {
            return PhoneUtil.checkString(tevaluationId);
        }

        public String getTremark() {
            return PhoneUtil.checkString(tremark);
        }

        public String getProjectTitle1() {
            return PhoneUtil.checkString(projectTitle1);
        }

        public int getProjectNum() {
            return projectNum;
        }

        public String getProjectPics() {
            return PhoneUtil.checkString(projectPics);
        }
    }

    /**
     * Each service stage has its own Time, Url and Remark field, and all of them are read through
     * checkString.
     */
    public class OrderTimeBean {

        /**
         * This orderSn is separate from DataBean.orderSn. Nothing here checks that the two match;
         * each is read on its own through checkString.
         */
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
            return PhoneUtil.checkString(orderSn);
        }

        public String getAcceptOrderTime() {
            return PhoneUtil.checkString(acceptOrderTime);
        }

        public String getSetOutTime() {
            return PhoneUtil.checkString(setOutTime);
        }

        public String getSetOutUrl() {
            return PhoneUtil.checkString(setOutUrl);
        }

        public String getGetToTime() {
            return PhoneUtil.checkString(getToTime);
        }

        public String getGetToUrl() {
            return PhoneUtil.checkString(getToUrl);
        }

        public String getStartServiceTime() {
            return PhoneUtil.checkString(startServiceTime);
        }

        public String getStartServiceUrl() {
            return PhoneUtil.checkString(startServiceUrl);
        }

        public String getEndServiceTime() {
            return PhoneUtil.checkString(endServiceTime);
        }

        public String getEndServiceUrl() {
            return PhoneUtil.checkString(endServiceUrl);
        }

        public String getGetToRemark() {
            return PhoneUtil.checkString(getToRemark);
        }

        public String getSetOutRemark() {
            return PhoneUtil.checkString(setOutRemark);
        }

        public String getEndServiceRemark() {
            return PhoneUtil.checkString(endServiceRemark);
        }

        public String getStartServiceRemark() {
            return PhoneUtil.checkString(startServiceRemark);
        }
    }
}
