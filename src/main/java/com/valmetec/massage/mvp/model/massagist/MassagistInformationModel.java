/*
 * Saves massagist user information by sending url and map through APIHost.postJsonCommon and
 * returning its Observable of BaseModel, without inspecting the map first.
 */
package com.valmetec.massage.mvp.model.massagist;

import com.valmetec.massage.api.APIHost;
import com.valmetec.massage.mvp.contract.massagist.MassagistInformationContract;

import app.user.BaseModel;

import java.util.HashMap;

import io.reactivex.rxjava3.core.Observable;

public class MassagistInformationModel implements MassagistInformationContract.Model {
    @Override
    public Observable<BaseModel> setMassagistUser(String url, HashMap<String, Object> hashMap) {
        return APIHost.getHost().postJsonCommon(url, hashMap);
    }
}
