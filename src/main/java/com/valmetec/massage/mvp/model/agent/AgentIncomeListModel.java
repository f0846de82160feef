/*
 * Fetches the agent income list by handing url and map to APIHost.getAccountprofit, the same call
 * WalletModel uses, and returning its Observable of massagistIncomeListEntity unchanged.
 */
package com.valmetec.massage.mvp.model.agent;

import com.valmetec.massage.api.APIHost;
import com.valmetec.massage.entity.massagistIncomeListEntity;
import com.valmetec.massage.mvp.contract.agent.AgentIncomeListContract;

import java.util.HashMap;

import io.reactivex.rxjava3.core.Observable;

public class AgentIncomeListModel implements AgentIncomeListContract.Model {

    @Override
    public Observable<massagistIncomeListEntity> getIncomeList(String url, HashMap<String, Object> hashMap) {
        return APIHost.getHost().getAccountprofit(url, hashMap);
    }
}
