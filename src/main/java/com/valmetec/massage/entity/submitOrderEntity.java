/*
 * Extends BaseModel with an empty inner DataBean and no data field.
 */
package com.valmetec.massage.entity;

import app.user.BaseModel;

public class submitOrderEntity extends BaseModel {


    public class DataBean {
    }
}
