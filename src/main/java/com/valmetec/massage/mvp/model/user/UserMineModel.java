/*
 * Holds two pass-through calls for the mine screen. getCosSecretId returns a CosImgerEntity from
 * the client call of the same name, and setHeadPic sends its map through postWithToken, yielding
 * only a BaseModel. Neither adds threading or error handling.
 */
package com.valmetec.massage.mvp.model.user;

import com.valmetec.massage.api.APIHost;
import com.valmetec.massage.entity.CosImgerEntity;
import com.valmetec.massage.mvp.contract.user.UserMineContract;

import app.user.BaseModel;

import java.util.HashMap;

import io.reactivex.rxjava3.core.Observable;

public class UserMineModel implements UserMineContract.Model {
    @Override
    public Observable<CosImgerEntity> getCosSecretId(String url, HashMap<String, Object> map) {
        return APIHost.getHost().getCosSecretId(url, map);
    }

    @Override
    public Observable<BaseModel> setHeadPic(String url, HashMap<String, Object> map) {
        return APIHost.getHost().postWithToken(url, map);
    }
}
