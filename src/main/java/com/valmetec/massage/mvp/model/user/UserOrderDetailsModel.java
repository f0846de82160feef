/*
 * Covers actions on a single order: loading its details, deleting it, completing it, starting
 * payment and posting a payment follow-up. Details and payment start use typed client calls.
 * Delete, complete and setZfbPay all go through postWithToken, so they differ only in the url and
 * map the caller passes, and each returns a plain BaseModel. Unlike UserAddOrderModel, setZfbPay
 * here uses postWithToken rather than postJsonCommon.
 */
package com.valmetec.massage.mvp.model.user;

import com.valmetec.massage.api.APIHost;
import com.valmetec.massage.entity.OrderDetailsEntity;
import com.valmetec.massage.entity.PayStartEntity;
import com.valmetec.massage.mvp.contract.user.UserOrderDetailsContract;

import app.user.BaseModel;

import java.util.HashMap;

import io.reactivex.rxjava3.core.Observable;

public class UserOrderDetailsModel implements UserOrderDetailsContract.Model {
    @Override
    public Observable<OrderDetailsEntity> getOrderDetails(String url, HashMap<String, Object> map) {
        return APIHost.getHost().getOrderDetails(url, map);
    }

    @Override
    public Observable<BaseModel> delOrder(String url, HashMap<String, Object> map) {
        return APIHost.getHost().postWithToken(url,map);
    }

    @Override
    public Observable<BaseModel> endOrderComplete(String url, HashMap<String, Object> map) {
        return APIHost.getHost().postWithToken(url,map);
    }

    @Override
    public Observable<PayStartEntity> getPayStart(String url, HashMap<String, Object> map) {
        return APIHost.getHost().getPayStart(url, map);
    }

    @Override
    public Observable<BaseModel> setZfbPay(String url, HashMap<String, Object> map) {
        return APIHost.getHost().postWithToken(url, map);
    }
}
