/*
 * Sends the set-examine request for a massagist by passing url and map to APIHost.postWithToken
 * and returning the resulting Observable of BaseModel, with no other state or logic.
 */
package com.valmetec.massage.mvp.model.agent;

import com.valmetec.massage.api.APIHost;
import com.valmetec.massage.mvp.contract.agent.MassagistExamineContract;

import app.user.BaseModel;

import java.util.HashMap;

import io.reactivex.rxjava3.core.Observable;

public class MassagistExamineModel implements MassagistExamineContract.Model {

    @Override
    public Observable<BaseModel> setMassagistExamine(String url, HashMap<String, Object> map) {
        return APIHost.getHost().postWithToken(url, map);
    }
}
