package com.valmetec.massage.entity;

import app.user.BaseModel;
import com.example.app.util.PhoneUtil;

/**
 * Response wrapper for one project. The payload is null until assigned.
 */
public class ProjectDetailsEntity extends BaseModel {


    public DataBean data;

    public DataBean getData() {
        return data;
    }

    /**
     * price, serviceDuration and choiceNum go through safeNumber. Every other getter here goes
     * through safeText.
     */
    public class DataBean {

        public String id;
        public String title1;
        public String title2;
        public String pics;
        public String project1;
        public String project2;
        public String project3;
        public String price;
        public String serviceDuration;
        public String taboo1;
        public String taboo2;
        public String order1;
        public String choiceNum;

        public String getId() {
            return PhoneUtil.safeText(id);
        }

        public String getTitle1() {
            return PhoneUtil.safeText(title1);
        }

        public String getTitle2() {
            return PhoneUtil.safeText(title2);
        }

        public String getPics() {
            return PhoneUtil.safeText(pics);
        }

        public String getProject1() {
            return PhoneUtil.safeText(project1);
        }

        public String getProject2() {
            return PhoneUtil.safeText(project2);
        }

        public String getProject3() {
            return PhoneUtil.safeText(project3);
        }

        public String getPrice() {
            return PhoneUtil.safeNumber(price);
        }

        public String getServiceDuration() {
            return PhoneUtil.safeNumber(serviceDuration);
        }

        public String getTaboo1() {
            return PhoneUtil.safeText(taboo1);
        }

        public String getTaboo2() {
            return PhoneUtil.safeText(taboo2);
        }

        public String getOrder1() {
            return PhoneUtil.safeText(order1);
        }

        /**
         * ProjectListEntity reads its choiceNum field through safeText instead, so the two getters
         * can return different text for the same input.
         */
        public String getChoiceNum() {
            return PhoneUtil.safeNumber(choiceNum);
        }
    }
}
