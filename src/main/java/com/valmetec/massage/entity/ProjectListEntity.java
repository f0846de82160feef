/*
 * Holds a list of projects for a list screen. data is a List of DataBean, and each row implements
 * the adapter library's MultiItemEntity with item type 0, so an adapter that picks layouts by type
 * renders every row with one layout. setSelect is the only setter; it lets the screen mark rows
 * while the other fields stay as parsed.
 */
package com.valmetec.massage.entity;

import com.chad.library.adapter.base.entity.MultiItemEntity;
import app.user.BaseModel;
import com.example.app.util.PhoneUtil;

import java.util.List;

public class ProjectListEntity extends BaseModel {


    /**
     * data is a List with no initializer, so it is null until assigned. Callers must check it
     * before iterating.
     */
    public List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public class DataBean implements MultiItemEntity {
        @Override
        public int getItemType() {
            // Every row returns the constant 0. Adding a second row layout means returning
            // different values here.
            return 0;
        }

        public String title1;
        public String pics;
        public String price;
        /**
         * select starts at 0, and its meaning is whatever callers store through setSelect. Nothing
         * in this class limits its values.
         */
        public int select;
        public String id;
        public String serviceDuration;
        public String choiceNum;

        public String getTitle1() {
            return PhoneUtil.checkString(title1);
        }

        public String getPics() {
            return PhoneUtil.checkString(pics);
        }

        public String getPrice() {
            return PhoneUtil.checkNumber(price);
        }

        public int getSelect() {
            return select;
        }

        public String getId() {
            return PhoneUtil.checkString(id);
        }

        public String getServiceDuration() {
            return PhoneUtil.checkNumber(serviceDuration);
        }

        /**
         * Read through checkString here, unlike price and serviceDuration.
         */
        public String getChoiceNum() {
            return PhoneUtil.checkString(choiceNum);
        }

        public void setSelect(int select) {
            this.select = select;
        }
    }
}
