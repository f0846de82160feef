/*
 * Declares the contract for the agent income list. The Model fetches a massagistIncomeListEntity
 * from a URL and a parameter map, and the View receives it in onSucGetIncomeList or gets onError.
 */
package com.valmetec.massage.mvp.contract.agent;

import com.valmetec.massage.entity.massagistIncomeListEntity;

import app.base.BaseView;

import java.util.HashMap;

import io.reactivex.rxjava3.core.Observable;

public interface AgentIncomeListContract {
    interface View extends BaseView {
        @Override
        void onError(String msg);
        void onSucGetIncomeList(massagistIncomeListEntity entity);
    }

    interface Model {
        Observable<massagistIncomeListEntity> getIncomeList(String url, HashMap<String, Object> params);
    }

    interface Presenter {
        void getIncomeList(HashMap<String, Object> params,boolean isShowDialog);
    }
}
