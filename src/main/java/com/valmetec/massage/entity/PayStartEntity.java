/*
 * Wraps a response whose data is an OrderDetailsEntity.DataBean, so the order getters apply.
 */
package com.valmetec.massage.entity;

import app.user.BaseModel;

public class PayStartEntity extends BaseModel {

    public OrderDetailsEntity.DataBean data;

    public OrderDetailsEntity.DataBean getData() {
        return data;
    }

}
