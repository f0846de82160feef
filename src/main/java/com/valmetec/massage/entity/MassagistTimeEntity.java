/*
 * Holds a data field of an empty DataBean type and exposes no getter for it.
 */
package com.valmetec.massage.entity;

import app.user.BaseModel;

public class MassagistTimeEntity extends BaseModel {
    public DataBean data;

    public class DataBean{

    }
}
