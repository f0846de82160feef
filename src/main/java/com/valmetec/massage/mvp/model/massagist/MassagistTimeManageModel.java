package com.valmetec.massage.mvp.model.massagist;

import com.valmetec.massage.api.APIHost;
import com.valmetec.massage.entity.MassagistUserEntity;
import com.valmetec.massage.mvp.contract.massagist.MassagistTimeManageContract;

import app.user.BaseModel;

import java.util.HashMap;

import k.a.p.b.o;

public class MassagistTimeManageModel implements MassagistTimeManageContract.Model {

    /**
     * Time data is read from the full MassagistUserEntity through getMassagistUser, because there
     * is no separate time call.
     */
    @Override
    public o<MassagistUserEntity> getMassagistTime(String url, HashMap<String, Object> hashMap) {
        return APIHost.getHost().getMassagistUser(url, hashMap);
    }

    @Override
    public o<BaseModel> setMassagistTime(String url, HashMap<String, Object> hashMap) {
        return APIHost.getHost().postJsonCommon(url, hashMap);
    }
}
