/*
 * Holds one binding record in data with nine string fields. Five getters, for id, source, type,
 * userId and userIdentity, pass through PhoneUtil.checkNumber; the other four, createTime and the
 * three third-party fields, pass through checkString. The fields are public and nothing here
 * assigns them.
 */
package com.valmetec.massage.entity;

import app.user.BaseModel;
import com.example.app.util.PhoneUtil;

public class BindingEntity extends BaseModel {
    public DataBean data;
    public DataBean getData() {
        return data;
    }

    /**
     * Non-static inner class, so it can only be built with an enclosing BindingEntity instance.
     */
    public class DataBean{
        public String createTime;
        public String id;
        public String source;
        public String thirdHeadingImg;
        public String thirdNickName;
        public String thirdUserId;
        public String type;
        public String userId;
        public String userIdentity;

        public String getCreateTime() {
            return PhoneUtil.checkString(createTime);
        }

        public String getId() {
            return PhoneUtil.checkNumber(id);
        }

        public String getSource() {
            return PhoneUtil.checkNumber(source);
        }

        public String getThirdHeadingImg() {
            return PhoneUtil.checkString(thirdHeadingImg);
        }

        public String getThirdNickName() {
            return PhoneUtil.checkString(thirdNickName);
        }

        public String getThirdUserId() {
            return PhoneUtil.checkString(thirdUserId);
        }

        public String getType() {
            return PhoneUtil.checkNumber(type);
        }

        /**
         * userId goes through checkNumber here, whereas the address and user entities read it
         * through checkString.
         */
        public String getUserId() {
            return PhoneUtil.checkNumber(userId);
        }

        public String getUserIdentity() {
            return PhoneUtil.checkNumber(userIdentity);
        }
    }
}
