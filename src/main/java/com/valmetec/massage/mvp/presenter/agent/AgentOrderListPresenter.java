/*
 * Fetches an order list from "/ou/getlist" as a UserOrderListEntity and delivers it to the view.
 * getAgentOrderList hands the path and params to the model, composes the stream with
 * IoTransformer, binds it through the view's bindAutoDispose, and subscribes a LoadingObserver
 * whose callbacks report to mView.
 */
package com.valmetec.massage.mvp.presenter.agent;

import com.valmetec.massage.entity.UserOrderListEntity;
import com.valmetec.massage.mvp.contract.agent.AgentOrderListContract;
import com.valmetec.massage.mvp.model.agent.AgentOrderListModel;

import app.base.BasePresenter;
import app.network.IoTransformer;
import app.net.observer.LoadingObserver;

import java.util.HashMap;

public class AgentOrderListPresenter extends BasePresenter<AgentOrderListContract.View> implements AgentOrderListContract.Presenter {
    /**
     * Public and not final. It must be non-null when getAgentOrderList runs.
     */
    public AgentOrderListContract.Model model;

    public AgentOrderListPresenter() {
        this.model = new AgentOrderListModel();
    }

    @Override
    public void getAgentOrderList(HashMap<String, Object> params, boolean isShowLoading) {
        model.getAgentOrderList("/ou/getlist", params)
                .compose(new IoTransformer<UserOrderListEntity>())
                .to(mView.bindAutoDispose())
                .subscribe(new LoadingObserver<UserOrderListEntity>(isShowLoading) {
                               // After the base observer's handling, only the possibly-null
                               // message reaches the view.
                               @Override
                               public void onError(Throwable e) {
                                   super.onError(e);
                                   mView.onError(e.getMessage());
                               }

                               @Override
                               public void onNext(UserOrderListEntity entity) {
                                   super.onNext(entity);
                                   mView.onSucGetAgentOrderList(entity);
                               }
                           }
                );
    }
}
