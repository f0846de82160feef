/*
 * Gets order details for the agent side through APIHost.getOrderDetails, the same call
 * MassagistOrderDetailsModel uses; url and map pass straight through and the Observable returns
 * untouched.
 */
package com.valmetec.massage.mvp.model.agent;

import com.valmetec.massage.api.APIHost;
import com.valmetec.massage.entity.OrderDetailsEntity;
import com.valmetec.massage.mvp.contract.agent.AgentOrderDetailsContract;

import java.util.HashMap;

import io.reactivex.rxjava3.core.Observable;

public class AgentOrderDetailsModel implements AgentOrderDetailsContract.Model {

    @Override
    public Observable<OrderDetailsEntity> getAgentOrderDetails(String url, HashMap<String, Object> hashMap) {
        return APIHost.getHost().getOrderDetails(url, hashMap);
    }
}
