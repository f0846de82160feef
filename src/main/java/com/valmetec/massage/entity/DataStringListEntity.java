/*
 * Carries a list of strings in data, starting empty, so getData returns an empty list rather than
 * null unless the field is reassigned.
 */
package com.valmetec.massage.entity;

import app.user.BaseModel;

import java.util.ArrayList;
import java.util.List;

public class DataStringListEntity extends BaseModel {
    public List<String> data=new ArrayList<>();

    public List<String> getData() {
        return data;
    }
}
