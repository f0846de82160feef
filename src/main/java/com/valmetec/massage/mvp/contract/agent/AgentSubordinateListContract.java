/*
 * Declares the contract for an agent's subordinate lists, covering both agents and massagists.
 * Every Model method takes a URL and a parameter map and emits its response through an Observable.
 * The Presenter mirrors each method without the URL and adds an isShowDialog flag, and the View
 * has a matching onSuc callback for each. The two list calls return their own entities,
 * getCheckper returns StringDataIntEntity, and getTextCode, addMassagist, setAgent2 and addAgent2
 * all return a plain BaseModel.
 */
package com.valmetec.massage.mvp.contract.agent;

import com.valmetec.massage.entity.AgentListEntity;
import com.valmetec.massage.entity.AgentMassagistListEntiey;
import com.valmetec.massage.entity.StringDataIntEntity;

import app.base.BaseView;
import app.user.BaseModel;

import java.util.HashMap;

import io.reactivex.rxjava3.core.Observable;

public interface AgentSubordinateListContract {
    interface View extends BaseView {
        @Override
        void onError(String msg);
        void onSucGetTextCode(BaseModel entity);
        void onSucGetCheckper(StringDataIntEntity entity);
        void onSucAddMassagist(BaseModel entity);
        void onSucGetAgentList(AgentListEntity entityList);
        void onSucSetAgent2(BaseModel model);
        void onSucGetMassagistList(AgentMassagistListEntiey entityList);
        void onSucAddAgent2(BaseModel entity);
    }

    interface Model {
        Observable<BaseModel> getTextCode(String url, HashMap<String, Object> params);
        Observable<StringDataIntEntity> getCheckper(String url, HashMap<String, Object> params);
        Observable<BaseModel> addMassagist(String url, HashMap<String, Object> params);
        Observable<AgentListEntity> getAgentList(String url, HashMap<String, Object> params);
        Observable<BaseModel> setAgent2(String url, HashMap<String, Object> params);
        Observable<AgentMassagistListEntiey> getMassagistList(String url, HashMap<String, Object> params);
        Observable<BaseModel> addAgent2(String url, HashMap<String, Object> params);
    }

    interface Presenter {
        void getTextCode(HashMap<String, Object> params,boolean isShowDialog);
        void getCheckper(HashMap<String, Object> params,boolean isShowDialog);
        void addMassagist(HashMap<String, Object> params,boolean isShowDialog);
        void getAgentList(HashMap<String, Object> params,boolean isShowDialog);
        void setAgent2(HashMap<String, Object> params,boolean isShowDialog);
        void getMassagistList(HashMap<String, Object> params,boolean isShowDialog);
        void addAgent2(HashMap<String, Object> params,boolean isShowDialog);
    }
}
