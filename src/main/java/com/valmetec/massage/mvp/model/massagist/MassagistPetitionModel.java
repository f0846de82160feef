/*
 * Supports the petition contract with two independent pass-throughs: getCosSecretId fetches a
 * CosImgerEntity via its own APIHost method, and addMassagistData sends the map via
 * postJsonCommon. This class enforces no order between them.
 */
package com.valmetec.massage.mvp.model.massagist;

import com.valmetec.massage.api.APIHost;
import com.valmetec.massage.entity.CosImgerEntity;
import com.valmetec.massage.mvp.contract.massagist.MassagistPetitionContract;

import app.user.BaseModel;

import java.util.HashMap;

import io.reactivex.rxjava3.core.Observable;

public class MassagistPetitionModel implements MassagistPetitionContract.Model {

    @Override
    public Observable<CosImgerEntity> getCosSecretId(String url, HashMap<String, Object> hashMap) {
        return APIHost.getHost().getCosSecretId(url, hashMap);
    }

    @Override
    public Observable<BaseModel> addMassagistData(String url, HashMap<String, Object> hashMap) {
        return APIHost.getHost().postJsonCommon(url, hashMap);
    }
}
