package com.valmetec.massage.entity;

import app.user.BaseModel;
import com.example.app.util.PhoneUtil;

/**
 * The whole payload is one string under data, read through checkNumber.
 */
public class StringDataIntEntity extends BaseModel {

    public String data;

    public String getData() {
        return PhoneUtil.checkNumber(data);
    }
}
