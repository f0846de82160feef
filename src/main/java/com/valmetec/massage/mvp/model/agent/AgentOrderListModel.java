/*
 * Retrieves the agent order list through APIHost.getOrderList, shared with the massagist order
 * list and home models, so all yield UserOrderListEntity and only url and map differ.
 */
package com.valmetec.massage.mvp.model.agent;

import com.valmetec.massage.api.APIHost;
import com.valmetec.massage.entity.UserOrderListEntity;
import com.valmetec.massage.mvp.contract.agent.AgentOrderListContract;

import java.util.HashMap;

import io.reactivex.rxjava3.core.Observable;

public class AgentOrderListModel implements AgentOrderListContract.Model {

    @Override
    public Observable<UserOrderListEntity> getAgentOrderList(String url, HashMap<String, Object> hashMap) {
        return APIHost.getHost().getOrderList(url, hashMap);
    }
}
