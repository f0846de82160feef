/*
 * Reads and updates project settings for the agent contract: getProjectList uses the dedicated
 * APIHost.getProjectList call, while upProject sends its map through the general postJsonCommon
 * call and yields only a BaseModel.
 */
package com.valmetec.massage.mvp.model.agent;

import com.valmetec.massage.api.APIHost;
import com.valmetec.massage.entity.ProjectSetListEntity;
import com.valmetec.massage.mvp.contract.agent.AgentProjectSetContract;

import app.user.BaseModel;

import java.util.HashMap;

import io.reactivex.rxjava3.core.Observable;

public class AgentProjectSetModel implements AgentProjectSetContract.Model {


    @Override
    public Observable<ProjectSetListEntity> getProjectList(String url, HashMap<String, Object> hashMap) {
        return APIHost.getHost().getProjectList(url, hashMap);
    }

    @Override
    public Observable<BaseModel> upProject(String url, HashMap<String, Object> hashMap) {
        return APIHost.getHost().postJsonCommon(url, hashMap);
    }
}
