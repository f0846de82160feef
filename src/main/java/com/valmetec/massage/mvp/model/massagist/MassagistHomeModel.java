/*
 * Collects the four calls the massagist home contract declares, each forwarding url and map to
 * APIHost.getHost(). Three are reads reused by other models: getMassagistData, getMassagistUser
 * and getOrderList; setMassagistTime writes through postJsonCommon, the same path
 * MassagistTimeManageModel uses.
 */
package com.valmetec.massage.mvp.model.massagist;

import com.valmetec.massage.api.APIHost;
import com.valmetec.massage.entity.MassagistDataEntity;
import com.valmetec.massage.entity.MassagistUserEntity;
import com.valmetec.massage.entity.UserOrderListEntity;
import com.valmetec.massage.mvp.contract.massagist.MassagistHomeContract;

import app.user.BaseModel;

import java.util.HashMap;

import io.reactivex.rxjava3.core.Observable;

public class MassagistHomeModel implements MassagistHomeContract.Model {
    @Override
    public Observable<MassagistDataEntity> getMassagistData(String url, HashMap<String, Object> hashMap) {
        return APIHost.getHost().getMassagistData(url, hashMap);
    }

    @Override
    public Observable<MassagistUserEntity> getMassagistUser(String url, HashMap<String, Object> hashMap) {
        return APIHost.getHost().getMassagistUser(url, hashMap);
    }

    /**
     * Only the url and map set this write apart from other postJsonCommon calls; the reply is a
     * bare BaseModel.
     */
    @Override
    public Observable<BaseModel> setMassagistTime(String url, HashMap<String, Object> hashMap) {
        return APIHost.getHost().postJsonCommon(url, hashMap);
    }

    @Override
    public Observable<UserOrderListEntity> getOrderList(String url, HashMap<String, Object> hashMap) {
        return APIHost.getHost().getOrderList(url, hashMap);
    }
}
