/*
 * Groups the calls behind placing an order: fare lookup, order submission, payment start and a
 * follow-up payment post. Each forwards url and map unchanged to the shared APIHost client.
 * Submission goes through postJsonString and comes back as a StringDataIntEntity, while setZfbPay
 * goes through postJsonCommon and yields only a BaseModel.
 */
package com.valmetec.massage.mvp.model.user;

import com.valmetec.massage.api.APIHost;
import com.valmetec.massage.entity.FareEntity;
import com.valmetec.massage.entity.PayStartEntity;
import com.valmetec.massage.entity.StringDataIntEntity;
import com.valmetec.massage.mvp.contract.user.UserAddOrderContract;

import app.user.BaseModel;

import java.util.HashMap;

import io.reactivex.rxjava3.core.Observable;

public class UserAddOrderModel implements UserAddOrderContract.Model {
    @Override
    public Observable<FareEntity> getFare(String url, HashMap<String, Object> map) {
        return APIHost.getHost().getFare(url, map);
    }

    @Override
    public Observable<StringDataIntEntity> submitOrder(String url, HashMap<String, Object> map) {
        return APIHost.getHost().postJsonString(url, map);
    }

    @Override
    public Observable<PayStartEntity> getPayStart(String url, HashMap<String, Object> map) {
        return APIHost.getHost().getPayStart(url, map);
    }

    @Override
    public Observable<BaseModel> setZfbPay(String url, HashMap<String, Object> map) {
        return APIHost.getHost().postJsonCommon(url, map);
    }
}
