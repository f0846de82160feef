/*
 * Extends BaseModel with an empty inner DataBean and no data field of its own.
 */
package com.valmetec.massage.entity;

import app.user.BaseModel;

public class ZfbPayEntity extends BaseModel {


    public class DataBean {
    }
}
