/*
 * Posts the caller's map through postWithToken on the shared APIHost client and returns the
 * BaseModel Observable as is, adding no threading or error handling.
 */
package com.valmetec.massage.mvp.model.withdrawal;

import com.valmetec.massage.api.APIHost;
import com.valmetec.massage.mvp.contract.withdrawal.NameAddContract;

import app.user.BaseModel;

import java.util.HashMap;

import io.reactivex.rxjava3.core.Observable;

public class NameAddModel implements NameAddContract.Model {
    @Override
    public Observable<BaseModel> addName(String url, HashMap<String, Object> map) {
        return APIHost.getHost().postWithToken(url, map);
    }
}
