package com.valmetec.massage.mvp.model.massagist;

import com.valmetec.massage.api.APIHost;
import com.valmetec.massage.entity.CosImgerEntity;
import com.valmetec.massage.mvp.contract.massagist.MassagistPetitionContract;

import app.user.BaseModel;

import java.util.HashMap;

import k.a.p.b.o;

public class MassagistPetitionModel implements MassagistPetitionContract.Model {

    /**
     * Shares getCosSecretId with the head and picture models, while addMassagistData posts through
     * postJsonCommon.
     */
    @Override
    public o<CosImgerEntity> getCosSecretId(String url, HashMap<String, Object> hashMap) {
        return APIHost.getHost().getCosSecretId(url, hashMap);
    }

    @Override
    public o<BaseModel> addMassagistData(String url, HashMap<String, Object> hashMap) {
        return APIHost.getHost().postJsonCommon(url, hashMap);
    }
}
