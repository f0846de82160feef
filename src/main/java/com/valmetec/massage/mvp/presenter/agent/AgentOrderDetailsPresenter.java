/*
 * Fetches one order's details from "/ou/getorderdetail" and passes the resulting
 * OrderDetailsEntity to the view. getAgentOrderDetails hands the path and params to the model,
 * composes the stream with IoTransformer, binds it through the view's bindAutoDispose, and
 * subscribes a LoadingObserver whose callbacks report to mView.
 */
package com.valmetec.massage.mvp.presenter.agent;

import com.valmetec.massage.entity.OrderDetailsEntity;
import com.valmetec.massage.mvp.contract.agent.AgentOrderDetailsContract;
import com.valmetec.massage.mvp.model.agent.AgentOrderDetailsModel;

import app.base.BasePresenter;
import app.network.IoTransformer;
import app.net.observer.LoadingObserver;

import java.util.HashMap;

public class AgentOrderDetailsPresenter extends BasePresenter<AgentOrderDetailsContract.View> implements AgentOrderDetailsContract.Presenter {
    /**
     * Public and replaceable, so it must be non-null before a request is made.
     */
    public AgentOrderDetailsContract.Model model;

    public AgentOrderDetailsPresenter() {
        this.model = new AgentOrderDetailsModel();
    }

    @Override
    public void getAgentOrderDetails(HashMap<String, Object> params, boolean isShowLoading) {
        model.getAgentOrderDetails("/ou/getorderdetail", params)
                .compose(new IoTransformer<OrderDetailsEntity>())
                .to(mView.bindAutoDispose())
                .subscribe(new LoadingObserver<OrderDetailsEntity>(isShowLoading) {
                               // super.onError runs first. The message passed to the view may be
                               // null.
                               @Override
                               public void onError(Throwable e) {
                                   super.onError(e);
                                   mView.onError(e.getMessage());
                               }

                               @Override
                               public void onNext(OrderDetailsEntity entity) {
                                   super.onNext(entity);
                                   mView.onSucGetAgentOrderDetails(entity);
                               }
                           }
                );
    }
}
