/*
 * Holds the parsed detail of one project. The response keeps a single DataBean in data, with an
 * id, two titles, a picture string, three project text fields, price, duration, two taboo fields,
 * order1 and choiceNum. The getters pass each field through a PhoneUtil helper, while getData
 * returns the bean itself.
 */
package com.valmetec.massage.entity;

import app.user.BaseModel;
import com.example.app.util.PhoneUtil;

public class ProjectDetailsEntity extends BaseModel {


    /**
     * data has no initializer, so it is null until assigned. Callers must check it before calling
     * any DataBean getter.
     */
    public DataBean data;

    public DataBean getData() {
        return data;
    }

    /**
     * price, serviceDuration and choiceNum go through checkNumber. Every other getter here goes
     * through checkString.
     */
    public class DataBean {

        public String id;
        public String title1;
        public String title2;
        public String pics;
        public String project1;
        public String project2;
        public String project3;
        /**
         * price and serviceDuration are held as String even though their getters use checkNumber.
         * Any sum or comparison still needs the caller to parse the returned text.
         */
        public String price;
        public String serviceDuration;
        public String taboo1;
        public String taboo2;
        public String order1;
        /**
         * choiceNum is kept as a String. ProjectListEntity.DataBean has a field of the same name,
         * and the same raw value read through the two classes can differ in form.
         */
        public String choiceNum;

        public String getId() {
            return PhoneUtil.checkString(id);
        }

        public String getTitle1() {
            return PhoneUtil.checkString(title1);
        }

        public String getTitle2() {
            return PhoneUtil.checkString(title2);
        }

        public String getPics() {
            return PhoneUtil.checkString(pics);
        }

        public String getProject1() {
            return PhoneUtil.checkString(project1);
        }

        public String getProject2() {
            return PhoneUtil.checkString(project2);
        }

        public String getProject3() {
            return PhoneUtil.checkString(project3);
        }

        public String getPrice() {
            return PhoneUtil.checkNumber(price);
        }

        public String getServiceDuration() {
            return PhoneUtil.checkNumber(serviceDuration);
        }

        public String getTaboo1() {
            return PhoneUtil.checkString(taboo1);
        }

        public String getTaboo2() {
            return PhoneUtil.checkString(taboo2);
        }

        public String getOrder1() {
            return PhoneUtil.checkString(order1);
        }

        /**
         * ProjectListEntity reads its choiceNum field through checkString instead, so the two getters
         * can return different text for the same input.
         */
        public String getChoiceNum() {
            return PhoneUtil.checkNumber(choiceNum);
        }
    }
}
