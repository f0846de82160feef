/*
 * Declares the contract for the agent order list. Its response type is the one named
 * UserOrderListEntity, emitted by the Model from a URL and parameters and delivered to
 * onSucGetAgentOrderList.
 */
package com.valmetec.massage.mvp.contract.agent;

import com.valmetec.massage.entity.UserOrderListEntity;

import app.base.BaseView;

import java.util.HashMap;

import io.reactivex.rxjava3.core.Observable;

public interface AgentOrderListContract {
    interface View extends BaseView {
        @Override
        void onError(String msg);
        void onSucGetAgentOrderList(UserOrderListEntity entityList);
    }

    interface Model {
        Observable<UserOrderListEntity> getAgentOrderList(String url, HashMap<String, Object> params);
    }

    interface Presenter {
        void getAgentOrderList(HashMap<String, Object> params, boolean isShowDialog);
    }
}
