/*
 * Backs the login contract by forwarding each url and parameter map straight to APIHost.getHost()
 * and returning its Observable untouched, with no state of its own. The caller's url picks the
 * endpoint; the APIHost method chosen fixes the call style and the entity type.
 */
package com.valmetec.massage.mvp.model;

import com.valmetec.massage.api.APIHost;
import com.valmetec.massage.entity.LoginEntity;
import com.valmetec.massage.entity.MassagistUserEntity;
import com.valmetec.massage.entity.UserInfoEntity;
import com.valmetec.massage.mvp.contract.LoginContract;

import app.user.BaseModel;

import java.util.HashMap;

import io.reactivex.rxjava3.core.Observable;

public class LoginModel implements LoginContract.Model {


    /**
     * Goes through the same postWithToken call as upTextCode, so only the url and map tell the two
     * apart.
     */
    @Override
    public Observable<BaseModel> getTextCode(String url, HashMap<String, Object> params) {
        return APIHost.getHost().postWithToken(url, params);
    }

    @Override
    public Observable<BaseModel> upTextCode(String url, HashMap<String, Object> hashMap) {
        return APIHost.getHost().postWithToken(url, hashMap);
    }

    @Override
    public Observable<LoginEntity> getLogin(String url, HashMap<String, Object> hashMap) {
        return APIHost.getHost().postLogin(url, hashMap);
    }

    /**
     * Uses postLogin just as getLogin does, so a registration reply is typed as a LoginEntity.
     */
    @Override
    public Observable<LoginEntity> getRegister(String url, HashMap<String, Object> hashMap) {
        return APIHost.getHost().postLogin(url, hashMap);
    }

    @Override
    public Observable<UserInfoEntity> getUserInfo(String url, HashMap<String, Object> hashMap) {
        return APIHost.getHost().getUserInfo(url, hashMap);
    }

    @Override
    public Observable<MassagistUserEntity> getMassagistUser(String url, HashMap<String, Object> hashMap) {
        return APIHost.getHost().getMassagistUser(url, hashMap);
    }
}
