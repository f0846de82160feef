/*
 * Gathers the calls the subordinate-list contract needs, each forwarding url and map to
 * APIHost.getHost() with no local state. The agent and massagist lists use their own typed APIHost
 * reads, while addMassagist, addAgent2 and setAgent2 all share postJsonCommon and differ only by
 * the url and map the caller passes.
 */
package com.valmetec.massage.mvp.model.agent;

import com.valmetec.massage.api.APIHost;
import com.valmetec.massage.entity.AgentListEntity;
import com.valmetec.massage.entity.AgentMassagistListEntiey;
import com.valmetec.massage.entity.StringDataIntEntity;
import com.valmetec.massage.mvp.contract.agent.AgentSubordinateListContract;

import app.user.BaseModel;

import java.util.HashMap;

import io.reactivex.rxjava3.core.Observable;

public class AgentSubordinateListModel implements AgentSubordinateListContract.Model {


    /**
     * The only call in this class routed through postWithToken rather than a typed read or
     * postJsonCommon.
     */
    @Override
    public Observable<BaseModel> getTextCode(String url, HashMap<String, Object> hashMap) {
        return APIHost.getHost().postWithToken(url, hashMap);
    }

    @Override
    public Observable<AgentListEntity> getAgentList(String url, HashMap<String, Object> hashMap) {
        return APIHost.getHost().getAgentList(url, hashMap);
    }

    /**
     * The APIHost method is getAgentMassagistList, not getMassagistList, and it yields
     * AgentMassagistListEntiey.
     */
    @Override
    public Observable<AgentMassagistListEntiey> getMassagistList(String url, HashMap<String, Object> hashMap) {
        return APIHost.getHost().getAgentMassagistList(url, hashMap);
    }

    @Override
    public Observable<BaseModel> addMassagist(String url, HashMap<String, Object> hashMap) {
        return APIHost.getHost().postJsonCommon(url, hashMap);
    }

    @Override
    public Observable<BaseModel> addAgent2(String url, HashMap<String, Object> hashMap) {
        return APIHost.getHost().postJsonCommon(url, hashMap);
    }

    @Override
    public Observable<BaseModel> setAgent2(String url, HashMap<String, Object> hashMap) {
        return APIHost.getHost().postJsonCommon(url, hashMap);
    }

    /**
     * Same getStringData path as AgentHomeModel.getCheckper, returning a StringDataIntEntity.
     */
    @Override
    public Observable<StringDataIntEntity> getCheckper(String url, HashMap<String, Object> hashMap) {
        return APIHost.getHost().getStringData(url, hashMap);
    }


}
