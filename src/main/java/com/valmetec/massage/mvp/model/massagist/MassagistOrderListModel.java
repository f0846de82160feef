/*
 * Lists massagist orders via APIHost.getOrderList, the same call the agent order list uses, so the
 * response is a UserOrderListEntity and only url and map set the two apart.
 */
package com.valmetec.massage.mvp.model.massagist;

import com.valmetec.massage.api.APIHost;
import com.valmetec.massage.entity.UserOrderListEntity;
import com.valmetec.massage.mvp.contract.massagist.MassagistOrderListContract;

import java.util.HashMap;

import io.reactivex.rxjava3.core.Observable;

public class MassagistOrderListModel implements MassagistOrderListContract.Model {
    @Override
    public Observable<UserOrderListEntity> getOrderList(String url, HashMap<String, Object> hashMap) {
        return APIHost.getHost().getOrderList(url, hashMap);
    }
}
