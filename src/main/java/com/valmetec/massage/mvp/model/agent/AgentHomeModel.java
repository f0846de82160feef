/*
 * Supplies the agent home contract's network calls, each a one-line delegation of url and map to
 * APIHost.getHost(), with no fields, so every call is independent. Some APIHost methods serve more
 * than one purpose: postJsonCommon backs both addMassagist and addAgent2, and getStringData backs
 * the check call.
 */
package com.valmetec.massage.mvp.model.agent;

import com.valmetec.massage.api.APIHost;
import com.valmetec.massage.entity.AgentDataEntity;
import com.valmetec.massage.entity.StringDataIntEntity;
import com.valmetec.massage.entity.WithdrawalMoneryEntity;
import com.valmetec.massage.mvp.contract.agent.AgentHomeContract;

import app.user.BaseModel;

import java.util.HashMap;

import io.reactivex.rxjava3.core.Observable;

public class AgentHomeModel implements AgentHomeContract.Model {

    @Override
    public Observable<BaseModel> getTextCode(String url, HashMap<String, Object> hashMap) {
        return APIHost.getHost().postWithToken(url, hashMap);
    }

    @Override
    public Observable<AgentDataEntity> getAgentData(String url, HashMap<String, Object> hashMap) {
        return APIHost.getHost().getAgentData(url, hashMap);
    }


    @Override
    public Observable<WithdrawalMoneryEntity> getWithdrawalMonery(String url, HashMap<String, Object> map) {
        return APIHost.getHost().getWithdrawalMonery(url, map);
    }

    /**
     * getCheckper maps to APIHost.getStringData, whose result here is a StringDataIntEntity.
     */
    @Override
    public Observable<StringDataIntEntity> getCheckper(String url, HashMap<String, Object> map) {
        return APIHost.getHost().getStringData(url, map);
    }

    @Override
    public Observable<BaseModel> addMassagist(String url, HashMap<String, Object> hashMap) {
        return APIHost.getHost().postJsonCommon(url, hashMap);
    }

    /**
     * Same postJsonCommon path as addMassagist; only the caller's url and map differ.
     */
    @Override
    public Observable<BaseModel> addAgent2(String url, HashMap<String, Object> hashMap) {
        return APIHost.getHost().postJsonCommon(url, hashMap);
    }


}
