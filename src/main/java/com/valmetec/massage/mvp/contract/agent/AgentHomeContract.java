/*
 * Declares the contract for the agent home screen. Each Model method takes a URL and a parameter
 * map and emits its response through an Observable. The Presenter method of the same name takes
 * only the map and an isShowDialog flag, and the View gets a matching onSuc callback for the same
 * type. getTextCode, getCheckper, addMassagist and addAgent2 have the same signatures as in
 * AgentSubordinateListContract, and three of them return a plain BaseModel rather than a specific
 * entity.
 */
package com.valmetec.massage.mvp.contract.agent;

import com.valmetec.massage.entity.AgentDataEntity;
import com.valmetec.massage.entity.StringDataIntEntity;
import com.valmetec.massage.entity.WithdrawalMoneryEntity;

import app.base.BaseView;
import app.user.BaseModel;

import java.util.HashMap;

import io.reactivex.rxjava3.core.Observable;

public interface AgentHomeContract {
    interface View extends BaseView {
        @Override
        void onError(String msg);
        void onSucGetAgentData(AgentDataEntity entity);
        void onSucGetTextCode(BaseModel entity);
        void onSucGetCheckper(StringDataIntEntity entity);
        void onSucAddMassagist(BaseModel entity);
        void onSucGetWithdrawalMonery(WithdrawalMoneryEntity entity);
        void onSucAddAgent2(BaseModel entity);
    }

    interface Model {
        Observable<AgentDataEntity> getAgentData(String url, HashMap<String, Object> params);
        Observable<BaseModel> getTextCode(String url, HashMap<String, Object> params);
        Observable<StringDataIntEntity> getCheckper(String url, HashMap<String, Object> params);
        Observable<BaseModel> addMassagist(String url, HashMap<String, Object> params);
        Observable<WithdrawalMoneryEntity> getWithdrawalMonery(String url, HashMap<String, Object> params);
        Observable<BaseModel> addAgent2(String url, HashMap<String, Object> params);
    }

    interface Presenter {
        void getAgentData(HashMap<String, Object> params,boolean isShowDialog);
        void getTextCode(HashMap<String, Object> params,boolean isShowDialog);
        void getCheckper(HashMap<String, Object> params,boolean isShowDialog);
        void addMassagist(HashMap<String, Object> params,boolean isShowDialog);
        void getWithdrawalMonery(HashMap<String, Object> params,boolean isShowDialog);
        void addAgent2(HashMap<String, Object> params,boolean isShowDialog);
    }
}
