/*
 * Loads the user's order list by forwarding url and map to APIHost's getOrderList and returning
 * the Observable unchanged for the caller to schedule and subscribe.
 */
package com.valmetec.massage.mvp.model.user;

import com.valmetec.massage.api.APIHost;
import com.valmetec.massage.entity.UserOrderListEntity;
import com.valmetec.massage.mvp.contract.user.UserOrderContract;

import java.util.HashMap;

import io.reactivex.rxjava3.core.Observable;

public class UserOrderModel implements UserOrderContract.Model {
    @Override
    public Observable<UserOrderListEntity> getOrderList(String url, HashMap<String, Object> map) {
        return APIHost.getHost().getOrderList(url, map);
    }
}
