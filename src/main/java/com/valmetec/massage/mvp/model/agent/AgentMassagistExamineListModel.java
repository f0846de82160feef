/*
 * Loads the massagist examine list for the agent contract by passing url and map unchanged to
 * APIHost.getMassagistExamineList and returning that Observable of MassagistExamineEntity.
 */
package com.valmetec.massage.mvp.model.agent;

import com.valmetec.massage.api.APIHost;
import com.valmetec.massage.entity.MassagistExamineEntity;
import com.valmetec.massage.mvp.contract.agent.AgentMassagistExamineListContract;

import java.util.HashMap;

import io.reactivex.rxjava3.core.Observable;

public class AgentMassagistExamineListModel implements AgentMassagistExamineListContract.Model {

    @Override
    public Observable<MassagistExamineEntity> getMassagistExamineList(String url, HashMap<String, Object> hashMap) {
        return APIHost.getHost().getMassagistExamineList(url, hashMap);
    }
}
