/*
 * Holds one page of a user's orders. data carries total, pageNum and a list of
 * OrderDetailsEntity.DataBean rows, so each row offers the same getters as the order detail.
 */
package com.valmetec.massage.entity;

import app.user.BaseModel;

import java.util.ArrayList;
import java.util.List;

public class UserOrderListEntity extends BaseModel {


    public DataBean data;

    public DataBean getData() {
        return data;
    }

    public class DataBean {

        public long total;
        public int pageNum;
        /**
         * The list starts as an empty ArrayList, so getList is non-null unless something assigns
         * null to it.
         */
        public List<OrderDetailsEntity.DataBean> list = new ArrayList<>();

        public long getTotal() {
            return total;
        }

        public int getPageNum() {
            return pageNum;
        }

        public List<OrderDetailsEntity.DataBean> getList() {
            return list;
        }
    }

}
