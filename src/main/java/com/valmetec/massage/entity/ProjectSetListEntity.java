/*
 * Holds one page of project sets. data is a DataBean with total, pageNum and a list of ListBean
 * rows, each carrying userId, userName, id, title1, pics, price, serviceDuration and regionalCode.
 * Every ListBean getter passes its field through checkString. setPrice and setServiceDuration are
 * the only setters.
 */
package com.valmetec.massage.entity;

import app.user.BaseModel;
import com.example.app.util.PhoneUtil;

import java.util.List;

public class ProjectSetListEntity extends BaseModel {


    /**
     * data has no initializer and getData returns it raw, so callers must null-check it.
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
        /**
         * list has no initializer, so it may be null. UserOrderListEntity and
         * WithdrawalRecordEntity start theirs as an empty ArrayList.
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

    /**
     * This class sits beside DataBean rather than inside it. price and serviceDuration are read
     * through checkString here, not checkNumber as in ProjectListEntity.
     */
    public class ListBean {

        public String userId;
        public String userName;
        public String id;
        public String title1;
        public String pics;
        public String price;
        public String serviceDuration;
        public String regionalCode;

        public String getUserId() {
            return PhoneUtil.checkString(userId);
        }

        public String getUserName() {
            return PhoneUtil.checkString(userName);
        }

        public String getId() {
            return PhoneUtil.checkString(id);
        }

        public String getTitle1() {
            return PhoneUtil.checkString(title1);
        }

        public String getPics() {
            return PhoneUtil.checkString(pics);
        }

        public String getPrice() {
            return PhoneUtil.checkString(price);
        }

        public String getServiceDuration() {
            return PhoneUtil.checkString(serviceDuration);
        }

        public String getRegionalCode() {
            return PhoneUtil.checkString(regionalCode);
        }

        /**
         * Price and duration can be overwritten after parsing, and the getters then return the new
         * values through checkString.
         */
        public void setPrice(String price) {
            this.price = price;
        }

        public void setServiceDuration(String serviceDuration) {
            this.serviceDuration = serviceDuration;
        }
    }
}
