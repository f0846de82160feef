/*
 * Holds two picture fields, businessLicensePic and practicingPic, inside data. Both getters pass
 * through PhoneUtil.checkString, and getData returns null until data is set.
 */
package com.valmetec.massage.entity;

import app.user.BaseModel;
import com.example.app.util.PhoneUtil;

public class MassageQualificationsEntity extends BaseModel {
    public DataBean data;

    public DataBean getData() {
        return data;
    }

    public class DataBean {
        public String businessLicensePic;
        public String practicingPic;

        public String getBusinessLicensePic() {
            return PhoneUtil.checkString(businessLicensePic);
        }

        public String getPracticingPic() {
            return PhoneUtil.checkString(practicingPic);
        }
    }
}
