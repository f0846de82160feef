/*
 * Holds a data field of an empty DataBean type, with no getter.
 */
package com.valmetec.massage.entity;

import app.user.BaseModel;

public class NameInformationEntity extends BaseModel {
    public DataBean data;

    public class DataBean{

    }
}
