/*
 * The Model's getAgentOrderDetails takes a URL and a parameter map and emits its result through an
 * Observable. The Presenter method of the same name takes only the map and an isShowDialog flag,
 * and the View also has onError.
 */
package com.valmetec.massage.mvp.contract.agent;

import com.valmetec.massage.entity.OrderDetailsEntity;

import app.base.BaseView;

import java.util.HashMap;

import io.reactivex.rxjava3.core.Observable;

/**
 * Contract for agent order details. The View callback receives one OrderDetailsEntity.
 */
public interface AgentOrderDetailsContract {
    interface View extends BaseView {
        @Override
        void onError(String msg);
        void onSucGetAgentOrderDetails(OrderDetailsEntity entity);
    }

    interface Model {
        Observable<OrderDetailsEntity> getAgentOrderDetails(String url, HashMap<String, Object> params);
    }

    interface Presenter {
        void getAgentOrderDetails(HashMap<String, Object> params, boolean isShowDialog);
    }
}
