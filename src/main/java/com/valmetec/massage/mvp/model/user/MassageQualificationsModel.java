/*
 * Forwards the url and parameter map to APIHost's getMassagistQualifications and returns the
 * resulting Observable of MassageQualificationsEntity without subscribing, scheduling or handling
 * errors.
 */
package com.valmetec.massage.mvp.model.user;

import com.valmetec.massage.api.APIHost;
import com.valmetec.massage.entity.MassageQualificationsEntity;
import com.valmetec.massage.mvp.contract.user.MassageQualificationsContract;

import java.util.HashMap;

import io.reactivex.rxjava3.core.Observable;

public class MassageQualificationsModel implements MassageQualificationsContract.Model {
    @Override
    public Observable<MassageQualificationsEntity> getMassagistQualifications(String url, HashMap<String, Object> map) {
        return APIHost.getHost().getMassagistQualifications(url, map);
    }
}
