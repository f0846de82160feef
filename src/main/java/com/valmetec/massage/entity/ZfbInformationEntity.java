/*
 * Response wrapper whose data is a DataBean that declares no fields.
 */
package com.valmetec.massage.entity;

import app.user.BaseModel;

public class ZfbInformationEntity extends BaseModel {

    public DataBean data;

    public DataBean getData() {
        return data;
    }

    public class DataBean {
    }
}
