/*
 * Pairs the massagist list with the city list, and both calls return the shared APIHost client's
 * Observable as is. The list call takes a parameter map, while the city list is requested by url
 * alone.
 */
package com.valmetec.massage.mvp.model.user;

import com.valmetec.massage.api.APIHost;
import com.valmetec.massage.entity.DataStringListEntity;
import com.valmetec.massage.entity.HomeMassagistListEntity;
import com.valmetec.massage.mvp.contract.user.UserMassagistContract;

import java.util.HashMap;

import io.reactivex.rxjava3.core.Observable;

public class UserMassagistModel implements UserMassagistContract.Model {
    @Override
    public Observable<HomeMassagistListEntity> getMassagistList(String url, HashMap<String, Object> map) {
        return APIHost.getHost().getHomeMassagistList(url, map);
    }

    @Override
    public Observable<DataStringListEntity> getCityList(String url) {
        return APIHost.getHost().getDataStringList(url);
    }
}
