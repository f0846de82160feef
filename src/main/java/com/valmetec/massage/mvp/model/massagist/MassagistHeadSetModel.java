/*
 * Pairs two calls for the head-picture contract: getCosSecretId reads a CosImgerEntity through its
 * own APIHost method, and setHeadPic sends the caller's params through postWithToken, returning
 * only a BaseModel. Neither call keeps state.
 */
package com.valmetec.massage.mvp.model.massagist;

import com.valmetec.massage.api.APIHost;
import com.valmetec.massage.entity.CosImgerEntity;
import com.valmetec.massage.mvp.contract.massagist.MassagistHeadSetContract;

import app.user.BaseModel;

import java.util.HashMap;

import io.reactivex.rxjava3.core.Observable;

public class MassagistHeadSetModel implements MassagistHeadSetContract.Model {
    @Override
    public Observable<CosImgerEntity> getCosSecretId(String url, HashMap<String, Object> hashMap) {
        return APIHost.getHost().getCosSecretId(url, hashMap);
    }

    @Override
    public Observable<BaseModel> setHeadPic(String url, HashMap<String, Object> params) {
        return APIHost.getHost().postWithToken(url, params);
    }
}
