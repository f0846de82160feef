/*
 * Keeps the token as a top-level field rather than under data; getToken applies
 * PhoneUtil.checkString to it.
 */
package com.valmetec.massage.entity;

import app.user.BaseModel;
import com.example.app.util.PhoneUtil;

public class LoginEntity extends BaseModel {
    public String token;

    public String getToken() {
        return PhoneUtil.checkString(token);
    }
}
