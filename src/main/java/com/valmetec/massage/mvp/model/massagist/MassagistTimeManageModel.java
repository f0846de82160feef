/*
 * Reads and writes massagist time settings for the time-management contract. The read reuses
 * APIHost.getMassagistUser, so its result is a MassagistUserEntity, and the write goes through
 * postJsonCommon like MassagistHomeModel.setMassagistTime.
 */
package com.valmetec.massage.mvp.model.massagist;

import com.valmetec.massage.api.APIHost;
import com.valmetec.massage.entity.MassagistUserEntity;
import com.valmetec.massage.mvp.contract.massagist.MassagistTimeManageContract;

import app.user.BaseModel;

import java.util.HashMap;

import io.reactivex.rxjava3.core.Observable;

public class MassagistTimeManageModel implements MassagistTimeManageContract.Model {

    @Override
    public Observable<MassagistUserEntity> getMassagistTime(String url, HashMap<String, Object> hashMap) {
        return APIHost.getHost().getMassagistUser(url, hashMap);
    }

    @Override
    public Observable<BaseModel> setMassagistTime(String url, HashMap<String, Object> hashMap) {
        return APIHost.getHost().postJsonCommon(url, hashMap);
    }
}
