/*
 * Reads order details through APIHost.getOrderDetails and sends uptOrderStart through
 * postJsonCommon; each method is a single pass-through of url and map. The read is shared with
 * AgentOrderDetailsModel, so both yield the same OrderDetailsEntity.
 */
package com.valmetec.massage.mvp.model.massagist;

import com.valmetec.massage.api.APIHost;
import com.valmetec.massage.entity.OrderDetailsEntity;
import com.valmetec.massage.mvp.contract.massagist.MassagistOrderDetailsContract;

import app.user.BaseModel;

import java.util.HashMap;

import io.reactivex.rxjava3.core.Observable;

public class MassagistOrderDetailsModel implements MassagistOrderDetailsContract.Model {


    @Override
    public Observable<OrderDetailsEntity> getOrderDetails(String url, HashMap<String, Object> hashMap) {
        return APIHost.getHost().getOrderDetails(url, hashMap);
    }

    @Override
    public Observable<BaseModel> uptOrderStart(String url, HashMap<String, Object> hashMap) {
        return APIHost.getHost().postJsonCommon(url, hashMap);
    }

}
