/*
 * Fetches massagist data via APIHost.getMassagistData, the same call MassagistHomeModel makes,
 * forwarding url and map unchanged and returning the Observable of MassagistDataEntity as is.
 */
package com.valmetec.massage.mvp.model.massagist;

import com.valmetec.massage.api.APIHost;
import com.valmetec.massage.entity.MassagistDataEntity;
import com.valmetec.massage.mvp.contract.massagist.MassagistDataContract;

import java.util.HashMap;

import io.reactivex.rxjava3.core.Observable;

public class MassagistDataModel implements MassagistDataContract.Model {
    @Override
    public Observable<MassagistDataEntity> getMassagistData(String url, HashMap<String, Object> hashMap) {
        return APIHost.getHost().getMassagistData(url, hashMap);
    }
}
