/*
 * Holds one page of income entries. data carries total, pageNum and a list of ListBean rows. Each
 * row is an adapter item of type 0 with an order number, price, type codes, remark, remaining sum
 * and time. Amounts go through checkNumber and text through checkString.
 */
package com.valmetec.massage.entity;

import com.chad.library.adapter.base.entity.MultiItemEntity;
import app.user.BaseModel;
import com.example.app.util.PhoneUtil;

import java.util.List;

public class massagistIncomeListEntity extends BaseModel {


    public DataBean data;

    public DataBean getData() {
        return data;
    }

    public class DataBean {

        public long total;
        public int pageNum;
        /**
         * list has no initializer, so it may be null. Callers must check it before iterating.
         */
        public List<ListBean> list;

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

    public class ListBean implements MultiItemEntity {

        public String userId;
        public String orderSn;
        public String price;
        /**
         * type and priceType are ints returned raw, so an unset value reads 0.
         */
        public int type;
        public String remark;
        public int priceType;
        public String remainingSum;
        public String createTime;

        /**
         * Unlike the other String getters in this row, getUserId returns the raw field without a
         * PhoneUtil helper, so it may return null.
         */
        public String getUserId() {
            return userId;
        }

        public String getOrderSn() {
            return PhoneUtil.checkString(orderSn);
        }

        public String getPrice() {
            return PhoneUtil.checkNumber(price);
        }

        public int getType() {
            return type;
        }

        public String getRemark() {
            return PhoneUtil.checkString(remark);
        }

        public int getPriceType() {
            return priceType;
        }

        public String getRemainingSum() {
            return PhoneUtil.checkNumber(remainingSum);
        }

        public String getCreateTime() {
            return PhoneUtil.checkString(createTime);
        }

        @Override
        public int getItemType() {
            return 0;
        }
    }
}
