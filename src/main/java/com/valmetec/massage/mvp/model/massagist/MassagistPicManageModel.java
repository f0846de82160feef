/*
 * Fetches a CosImgerEntity and reads and saves massagist pictures for the picture-management
 * contract, each by forwarding url and map to APIHost. No state is kept between calls.
 */
package com.valmetec.massage.mvp.model.massagist;

import com.valmetec.massage.api.APIHost;
import com.valmetec.massage.entity.CosImgerEntity;
import com.valmetec.massage.entity.MassagistUserEntity;
import com.valmetec.massage.mvp.contract.massagist.MassagistPicManageContract;

import app.user.BaseModel;

import java.util.HashMap;

import io.reactivex.rxjava3.core.Observable;

public class MassagistPicManageModel implements MassagistPicManageContract.Model {

    @Override
    public Observable<CosImgerEntity> getCosSecretId(String url, HashMap<String, Object> hashMap) {
        return APIHost.getHost().getCosSecretId(url, hashMap);
    }

    /**
     * There is no picture-specific read: this goes through getMassagistUser, so the result is a
     * MassagistUserEntity, the same type as the user lookup.
     */
    @Override
    public Observable<MassagistUserEntity> getMassagistPic(String url, HashMap<String, Object> hashMap) {
        return APIHost.getHost().getMassagistUser(url, hashMap);
    }

    @Override
    public Observable<BaseModel> setMassagistPic(String url, HashMap<String, Object> hashMap) {
        return APIHost.getHost().postJsonCommon(url, hashMap);
    }
}
