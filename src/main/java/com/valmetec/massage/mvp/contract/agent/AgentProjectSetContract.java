/*
 * Declares the contract for the agent's project settings, with one request that fetches the
 * project list and one that submits a change. The submit request returns a plain BaseModel, and
 * each request has its own View success callback.
 */
package com.valmetec.massage.mvp.contract.agent;

import com.valmetec.massage.entity.ProjectSetListEntity;

import app.base.BaseView;
import app.user.BaseModel;

import java.util.HashMap;

import io.reactivex.rxjava3.core.Observable;

public interface AgentProjectSetContract {
    interface View extends BaseView {
        @Override
        void onError(String msg);
        void onSucGetProjectList(ProjectSetListEntity entity);
        void onSucUpProject(BaseModel entity);
    }

    interface Model {
        Observable<ProjectSetListEntity> getProjectList(String url, HashMap<String, Object> params);
        Observable<BaseModel> upProject(String url, HashMap<String, Object> params);
    }

    interface Presenter {
        void getProjectList(HashMap<String, Object> params,boolean isShowDialog);
        void upProject(HashMap<String, Object> params,boolean isShowDialog);
    }
}
